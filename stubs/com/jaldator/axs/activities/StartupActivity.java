// Replacement for the framework's startup activity: creates the application state and runs the startup actions in order.
package com.jaldator.axs.activities;

import android.os.Bundle;

import com.jaldator.axs.Globals;
import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.configuration.startup.StartupActionsCollection;

public abstract class StartupActivity<T extends ApplicationStateBase<T>> extends FrameworkActivity {
	private final Class<T> stateInterface;

	protected StartupActivity(Class<T> stateInterface) {
		this.stateInterface = stateInterface;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		T state = Globals.createApplicationState(stateInterface);
		state.setStartupActionsCollection(new StartupActionsCollection<T>());
		state.setCurrentActivity(this);
		initialiseStartupActions();
		state.getStartupActionsCollection().start();
	}

	@SuppressWarnings("unchecked")
	protected T getApplicationState() {
		return (T) Globals.getApplicationState();
	}

	protected abstract void initialiseStartupActions();
}
