// Replacement for the framework's zoom state: zoom follows the distance of two fingers.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

import java.util.List;

public class GestureState2FingersToZoom extends AbstractGestureFSMState {
	public static final FSMEvent FINGER_RELEASED = new FSMEvent() {};

	private float startDistance;
	private float startZoom;

	public GestureState2FingersToZoom(GestureContext context) {
		super(context);
	}

	@Override
	public void notifyBecomeActive() {
		if (context.getFingers().size() < 2) {
			sendEvent(FINGER_RELEASED);
			return;
		}
		startDistance = distance();
		startZoom = context.getHostView().getZoom();
	}

	@Override
	public void fingerMoved(Finger finger) {
		if (startDistance > 0) {
			context.getHostView().setZoom(Math.max(1.0f, startZoom * distance() / startDistance));
		}
	}

	@Override
	public void fingerReleased(Finger finger) {
		sendEvent(FINGER_RELEASED);
	}

	private float distance() {
		List<Finger> fingers = context.getFingers();
		return (float) Math.hypot(fingers.get(0).getX() - fingers.get(1).getX(), fingers.get(0).getY() - fingers.get(1).getY());
	}
}
