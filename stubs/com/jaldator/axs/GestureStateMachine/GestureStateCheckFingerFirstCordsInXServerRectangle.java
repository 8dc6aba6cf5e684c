// Replacement for the framework's check state: the first touch inside an X screen rectangle?
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.geom.Point;
import com.jaldator.axs.geom.Rectangle;

public class GestureStateCheckFingerFirstCordsInXServerRectangle extends AbstractGestureFSMState {
	public static final FSMEvent INSIDE = new FSMEvent() {};
	public static final FSMEvent OUTSIDE = new FSMEvent() {};

	private final Rectangle rectangle;

	public GestureStateCheckFingerFirstCordsInXServerRectangle(GestureContext context, Rectangle rectangle) {
		super(context);
		this.rectangle = rectangle;
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		Point p = context.getHostView().viewToXServer(finger.getFirstX(), finger.getFirstY());
		sendEvent(rectangle.contains(p.x, p.y) ? INSIDE : OUTSIDE);
	}
}
