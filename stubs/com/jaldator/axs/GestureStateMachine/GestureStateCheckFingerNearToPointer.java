// Replacement for the framework's check state: NEAR when the finger touched within the threshold of the pointer, in view pixels.
package com.jaldator.axs.GestureStateMachine;

import android.graphics.PointF;

import com.jaldator.axs.Finger;
import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.geom.Point;

public class GestureStateCheckFingerNearToPointer extends AbstractGestureFSMState {
	public static final FSMEvent NEAR = new FSMEvent() {};
	public static final FSMEvent FAR = new FSMEvent() {};

	private final float threshold;
	private final boolean useLastCoords;

	public GestureStateCheckFingerNearToPointer(GestureContext context, float threshold, boolean useLastCoords) {
		super(context);
		this.threshold = threshold;
		this.useLastCoords = useLastCoords;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		Point pointer = context.getViewFacade().getPointerLocation();
		PointF p = context.getHostView().xServerToView(pointer.x, pointer.y);
		float x = useLastCoords ? finger.getX() : finger.getFirstX();
		float y = useLastCoords ? finger.getY() : finger.getFirstY();
		sendEvent(Math.hypot(x - p.x, y - p.y) < threshold ? NEAR : FAR);
	}
}
