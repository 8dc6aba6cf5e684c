// Replacement for the framework's general state: runs its runnable, then sends COMPLETED.
package com.jaldator.axs.finiteStateMachine.generalStates;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

public class FSMStateRunRunnable extends AbstractFSMState {
	public static final FSMEvent COMPLETED = new FSMEvent() {};
	private final Runnable runnable;

	public FSMStateRunRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void notifyBecomeActive() {
		runnable.run();
		sendEventIfActive(COMPLETED);
	}

	@Override
	public void notifyBecomeInactive() {
	}
}
