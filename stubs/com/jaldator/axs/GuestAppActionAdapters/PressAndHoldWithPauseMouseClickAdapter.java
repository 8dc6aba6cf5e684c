// Replacement for the framework's click adapter: pause sleepMs, press, release sleepMs later.
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.PointerEventReporter;

public class PressAndHoldWithPauseMouseClickAdapter extends PressAndReleaseMouseClickAdapter {
	public PressAndHoldWithPauseMouseClickAdapter(PointerEventReporter reporter, int button, int sleepMs) {
		super(reporter, button, sleepMs);
	}

	@Override
	public void click() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				PressAndHoldWithPauseMouseClickAdapter.super.click();
			}
		}, sleepMs);
	}
}
