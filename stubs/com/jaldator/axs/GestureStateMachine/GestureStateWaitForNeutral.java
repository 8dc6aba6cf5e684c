// Replacement for the framework's revert gesture state: GESTURE_COMPLETED once no finger is down.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;

public class GestureStateWaitForNeutral extends AbstractGestureFSMState {
	public GestureStateWaitForNeutral(GestureContext context) {
		super(context);
	}

	@Override
	public void notifyBecomeActive() {
		if (context.getFingers().isEmpty()) {
			sendEvent(GESTURE_COMPLETED);
		}
	}

	@Override
	public void fingerReleased(Finger finger) {
		notifyBecomeActive();
	}
}
