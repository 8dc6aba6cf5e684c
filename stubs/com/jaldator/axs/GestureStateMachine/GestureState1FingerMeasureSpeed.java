// Replacement for the framework's speed gesture state: tap, standing, walking or flashing finger.
package com.jaldator.axs.GestureStateMachine;

import android.os.SystemClock;

import com.jaldator.axs.Finger;
import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.helpers.OneShotTimer;

/**
 * Moving walkMaxMove or more before checkTimeMs (or leaving after moving tapMaxMove or more) is a
 * flash. At checkTimeMs a finger still down stands below standingMaxMove, else walks. Leaving
 * within tapMaxTimeMs below tapMaxMove is a tap. A second finger sends FINGER_TOUCHED.
 */
public class GestureState1FingerMeasureSpeed extends AbstractGestureFSMState {
	public static final FSMEvent FINGER_STANDING = new FSMEvent() {};
	public static final FSMEvent FINGER_WALKED = new FSMEvent() {};
	public static final FSMEvent FINGER_FLASHED = new FSMEvent() {};
	public static final FSMEvent FINGER_TAPPED = new FSMEvent() {};

	private final float standingMaxMove;
	private final float walkMaxMove;
	private final float tapMaxMove;
	private final float tapMaxTimeMs;
	private final OneShotTimer timer;

	public GestureState1FingerMeasureSpeed(GestureContext context, int checkTimeMs, float standingMaxMove,
			float walkMaxMove, float tapMaxMove, float tapMaxTimeMs) {
		super(context);
		this.standingMaxMove = standingMaxMove;
		this.walkMaxMove = walkMaxMove;
		this.tapMaxMove = tapMaxMove;
		this.tapMaxTimeMs = tapMaxTimeMs;
		timer = new OneShotTimer(checkTimeMs) {
			@Override
			public void onFinish() {
				float moved = GestureState1FingerMeasureSpeed.this.context.getFirstFinger().getDistanceFromStart();
				sendEventIfActive(moved < standingMaxMove ? FINGER_STANDING : FINGER_WALKED);
			}
		};
	}

	@Override
	public void notifyBecomeActive() {
		timer.start();
	}

	@Override
	public void notifyBecomeInactive() {
		timer.cancel();
	}

	@Override
	public void fingerPressed(Finger finger) {
		sendEvent(FINGER_TOUCHED);
	}

	@Override
	public void fingerMoved(Finger finger) {
		if (finger.getDistanceFromStart() >= walkMaxMove) {
			sendEvent(FINGER_FLASHED);
		}
	}

	@Override
	public void fingerReleased(Finger finger) {
		if (finger.getDistanceFromStart() >= tapMaxMove) {
			sendEvent(FINGER_FLASHED);
		} else if (SystemClock.uptimeMillis() - finger.getDownTime() <= tapMaxTimeMs) {
			sendEvent(FINGER_TAPPED);
		} else {
			sendEvent(GESTURE_COMPLETED);
		}
	}
}
