// Replacement for the framework's general state: sends EXISTS or NOT_EXISTS for its file.
package com.jaldator.axs.finiteStateMachine.generalStates;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

import java.io.File;

public class FSMStateCheckFileExists extends AbstractFSMState {
	public static final FSMEvent EXISTS = new FSMEvent() {};
	public static final FSMEvent NOT_EXISTS = new FSMEvent() {};
	private final File file;

	public FSMStateCheckFileExists(File file) {
		this.file = file;
	}

	@Override
	public void notifyBecomeActive() {
		sendEvent(file.exists() ? EXISTS : NOT_EXISTS);
	}

	@Override
	public void notifyBecomeInactive() {
	}
}
