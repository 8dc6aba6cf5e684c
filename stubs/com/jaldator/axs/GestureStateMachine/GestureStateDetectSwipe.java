// Replacement for the framework's swipe state: one axis beats the other by the ratio.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

public class GestureStateDetectSwipe extends AbstractGestureFSMState {
	public static final FSMEvent NOT_SWIPE = new FSMEvent() {};
	public static final FSMEvent SWIPE_UP = new FSMEvent() {};
	public static final FSMEvent SWIPE_DOWN = new FSMEvent() {};
	public static final FSMEvent SWIPE_LEFT = new FSMEvent() {};
	public static final FSMEvent SWIPE_RIGHT = new FSMEvent() {};

	private final float xToYRatio;

	public GestureStateDetectSwipe(GestureContext context, float xToYRatio) {
		super(context);
		this.xToYRatio = xToYRatio;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		float dx = finger.getX() - finger.getFirstX();
		float dy = finger.getY() - finger.getFirstY();
		if (Math.abs(dx) > xToYRatio * Math.abs(dy)) {
			sendEvent(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
		} else if (Math.abs(dy) > xToYRatio * Math.abs(dx)) {
			sendEvent(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
		} else {
			sendEvent(NOT_SWIPE);
		}
	}
}
