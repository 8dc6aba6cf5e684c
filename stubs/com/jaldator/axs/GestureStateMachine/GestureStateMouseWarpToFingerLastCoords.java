// Replacement for the framework's warp state: pointer to the finger's last coordinates.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.MouseMoveAdapter;

public class GestureStateMouseWarpToFingerLastCoords extends AbstractGestureFSMState {
	private final MouseMoveAdapter mover;
	private final PointerContext pointerContext;

	public GestureStateMouseWarpToFingerLastCoords(GestureContext context, MouseMoveAdapter mover, PointerContext pointerContext) {
		super(context);
		this.mover = mover;
		this.pointerContext = pointerContext;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		mover.moveTo(finger.getX(), finger.getY());
		pointerContext.moved();
		sendEvent(GESTURE_COMPLETED);
	}
}
