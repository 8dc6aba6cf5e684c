// Replacement for the framework's general state: sends TIMEOUT after its delay; the timer is cancelled when left.
package com.jaldator.axs.helpers.FSM;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.helpers.OneShotTimer;

public class FSMStateWaitForTimeout extends AbstractFSMState {
	public static final FSMEvent TIMEOUT = new FSMEvent() {};
	private final OneShotTimer timer;

	public FSMStateWaitForTimeout(int timeoutMs) {
		timer = new OneShotTimer(timeoutMs) {
			@Override
			public void onFinish() {
				sendEventIfActive(TIMEOUT);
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
}
