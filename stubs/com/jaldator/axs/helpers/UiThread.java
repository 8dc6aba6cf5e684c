// Replacement for the framework's UI thread helper: posts to the main looper and checks the current thread.
package com.jaldator.axs.helpers;

import android.os.Handler;
import android.os.Looper;

public final class UiThread {
	private UiThread() {
	}

	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void check() {
		Assert.state(Looper.myLooper() == Looper.getMainLooper(), "Not on the UI thread");
	}
}
