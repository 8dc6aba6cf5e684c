// Replacement for the framework's neutral gesture state: a touch sends FINGER_TOUCHED.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureStateNeutral extends AbstractGestureFSMState {
	public GestureStateNeutral(GestureContext context) {
		super(context);
	}

	@Override
	public void notifyBecomeActive() {
	}

	@Override
	public void fingerPressed(Finger finger) {
		sendEvent(FINGER_TOUCHED);
	}
}
