// Replacement for the framework's long click state: clicks where the standing finger is.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.MousePointAndClickAdapter;

public class GestureState1FingerToLongClick extends AbstractGestureFSMState {
	private final MousePointAndClickAdapter adapter;

	public GestureState1FingerToLongClick(GestureContext context, MousePointAndClickAdapter adapter) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		adapter.click(finger.getX(), finger.getY());
		sendEvent(GESTURE_COMPLETED);
	}
}
