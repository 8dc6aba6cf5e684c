// Replacement for the framework's click state: clicks where the finger first touched.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.MousePointAndClickAdapter;

public class GestureStateClickToFingerFirstCoords extends AbstractGestureFSMState {
	private final MousePointAndClickAdapter adapter;

	public GestureStateClickToFingerFirstCoords(GestureContext context, MousePointAndClickAdapter adapter) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		adapter.click(finger.getFirstX(), finger.getFirstY());
		sendEvent(GESTURE_COMPLETED);
	}
}
