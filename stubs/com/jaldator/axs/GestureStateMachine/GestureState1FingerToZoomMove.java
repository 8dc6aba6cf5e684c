// Replacement for the framework's after-zoom state: a touch zooms again, the last release ends.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureState1FingerToZoomMove extends GestureStateWaitForNeutral {
	public GestureState1FingerToZoomMove(GestureContext context) {
		super(context);
	}

	@Override
	public void fingerPressed(Finger finger) {
		sendEvent(FINGER_TOUCHED);
	}
}
