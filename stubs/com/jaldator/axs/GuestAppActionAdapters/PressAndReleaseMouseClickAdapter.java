// Replacement for the framework's click adapter: press, release sleepMs later.
package com.jaldator.axs.GuestAppActionAdapters;

import android.os.Handler;
import android.os.Looper;

import com.jaldator.axs.PointerEventReporter;

public class PressAndReleaseMouseClickAdapter implements MouseClickAdapter {
	protected final PointerEventReporter reporter;
	protected final int button;
	protected final int sleepMs;
	protected final Handler handler = new Handler(Looper.getMainLooper());

	public PressAndReleaseMouseClickAdapter(PointerEventReporter reporter, int button, int sleepMs) {
		this.reporter = reporter;
		this.button = button;
		this.sleepMs = sleepMs;
	}

	@Override
	public void click() {
		reporter.buttonPressed(button);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				reporter.buttonReleased(button);
			}
		}, sleepMs);
	}
}
