// Replacement for the framework's timer: calls onFinish once on the main looper after the delay, unless cancelled.
package com.jaldator.axs.helpers;

import android.os.Handler;
import android.os.Looper;

public abstract class OneShotTimer {
	private final long delayMs;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finish = new Runnable() {
		@Override
		public void run() {
			onFinish();
		}
	};

	public OneShotTimer(long delayMs) {
		this.delayMs = delayMs;
	}

	public abstract void onFinish();

	public void start() {
		handler.postDelayed(finish, delayMs);
	}

	public void cancel() {
		handler.removeCallbacks(finish);
	}
}
