// Replacement for the framework's move state: the pointer follows the finger until it leaves.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.MouseMoveAdapter;

public class GestureState1FingerMoveToMouseMove extends AbstractGestureFSMState {
	private final PointerContext pointerContext;
	private final MouseMoveAdapter adapter;

	public GestureState1FingerMoveToMouseMove(GestureContext context, PointerContext pointerContext, MouseMoveAdapter adapter) {
		super(context);
		this.pointerContext = pointerContext;
		this.adapter = adapter;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		adapter.prepareMoving(finger.getFirstX(), finger.getFirstY());
		adapter.moveTo(finger.getX(), finger.getY());
		pointerContext.moved();
		if (!context.getFingers().contains(finger)) {
			sendEvent(GESTURE_COMPLETED);
		}
	}

	@Override
	public void fingerMoved(Finger finger) {
		if (finger == context.getFirstFinger()) {
			adapter.moveTo(finger.getX(), finger.getY());
		}
	}

	@Override
	public void fingerReleased(Finger finger) {
		if (finger == context.getFirstFinger()) {
			sendEvent(GESTURE_COMPLETED);
		}
	}
}
