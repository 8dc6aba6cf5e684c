// Replacement for the framework's gesture state base: told about fingers by the gesture context.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

public abstract class AbstractGestureFSMState extends AbstractFSMState {
	/** Sent by a state whose part of the gesture is done; only the revert state lists a transition for it. */
	public static final FSMEvent GESTURE_COMPLETED = new FSMEvent() {};
	/** Sent when another finger touches the screen. */
	public static final FSMEvent FINGER_TOUCHED = new FSMEvent() {};

	protected final GestureContext context;

	protected AbstractGestureFSMState(GestureContext context) {
		this.context = context;
	}

	@Override
	public void notifyBecomeInactive() {
	}

	public void fingerPressed(Finger finger) {
	}

	public void fingerMoved(Finger finger) {
	}

	public void fingerReleased(Finger finger) {
	}
}
