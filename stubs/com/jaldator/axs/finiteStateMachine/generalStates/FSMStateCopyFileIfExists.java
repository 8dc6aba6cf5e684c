// Replacement for the framework's general state: copies a file when it exists; COMPLETED, or FAILED when the copy throws.
package com.jaldator.axs.finiteStateMachine.generalStates;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FSMStateCopyFileIfExists extends AbstractFSMState {
	public static final FSMEvent COMPLETED = new FSMEvent() {};
	public static final FSMEvent FAILED = new FSMEvent() {};
	private final File source;
	private final File destination;

	public FSMStateCopyFileIfExists(File source, File destination) {
		this.source = source;
		this.destination = destination;
	}

	@Override
	public void notifyBecomeActive() {
		try {
			if (source.exists()) {
				Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			sendEvent(FAILED);
			return;
		}
		sendEvent(COMPLETED);
	}

	@Override
	public void notifyBecomeInactive() {
	}
}
