// Replacement for the framework's startup action: execute() starts it, sendDone() lets the next one run.
package com.jaldator.axs.configuration.startup.actions;

import com.jaldator.axs.Globals;

public abstract class AbstractStartupAction<T> {
	public abstract void execute();

	@SuppressWarnings("unchecked")
	protected T getApplicationState() {
		return (T) Globals.getApplicationState();
	}

	protected void sendDone() {
		Globals.getApplicationState().getStartupActionsCollection().actionDone(this);
	}
}
