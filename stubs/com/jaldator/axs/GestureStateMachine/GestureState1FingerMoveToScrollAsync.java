// Replacement for the framework's scroll state: each period, the finger's motion scrolls.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.GuestAppActionAdapters.ScrollAdapter;
import com.jaldator.axs.helpers.OneShotTimer;

/**
 * A step scrolls when it exceeds minStepX or minStepY; each axis is capped at maxStep. With
 * fromFirstCoords the first step counts the motion made before this state.
 */
public class GestureState1FingerMoveToScrollAsync extends AbstractGestureFSMState {
	private final ScrollAdapter adapter;
	private final float maxStep;
	private final float minStepX;
	private final float minStepY;
	private final boolean horizontalOnly;
	private final boolean fromFirstCoords;
	private final OneShotTimer timer;
	private float lastX;
	private float lastY;

	public GestureState1FingerMoveToScrollAsync(GestureContext context, ScrollAdapter adapter, float maxStep,
			float minStepX, float minStepY, boolean horizontalOnly, int periodMs, boolean fromFirstCoords) {
		super(context);
		this.adapter = adapter;
		this.maxStep = maxStep;
		this.minStepX = minStepX;
		this.minStepY = minStepY;
		this.horizontalOnly = horizontalOnly;
		this.fromFirstCoords = fromFirstCoords;
		timer = new OneShotTimer(periodMs) {
			@Override
			public void onFinish() {
				step();
			}
		};
	}

	@Override
	public void notifyBecomeActive() {
		Finger finger = context.getFirstFinger();
		lastX = fromFirstCoords ? finger.getFirstX() : finger.getX();
		lastY = fromFirstCoords ? finger.getFirstY() : finger.getY();
		step();
	}

	@Override
	public void notifyBecomeInactive() {
		timer.cancel();
	}

	@Override
	public void fingerReleased(Finger finger) {
		if (finger == context.getFirstFinger()) {
			timer.cancel();
			step();
		}
	}

	private void step() {
		Finger finger = context.getFirstFinger();
		float dx = finger.getX() - lastX;
		float dy = horizontalOnly ? 0 : finger.getY() - lastY;
		if (Math.abs(dx) > minStepX || Math.abs(dy) > minStepY) {
			lastX = finger.getX();
			lastY = finger.getY();
			adapter.scroll(Math.max(-maxStep, Math.min(maxStep, dx)), Math.max(-maxStep, Math.min(maxStep, dy)));
		}
		if (context.getFingers().contains(finger)) {
			timer.start();
		} else {
			sendEvent(GESTURE_COMPLETED);
		}
	}
}
