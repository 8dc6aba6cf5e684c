// Stand-in for the framework's environment service: logs the components that it would start.
package com.jaldator.axs.configuration.startup.actions;

import android.util.Log;

import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.EnvironmentConfigurationAware;
import com.jaldator.axs.environmentService.TrayConfigurationNext;

public class StartEnvironmentService extends AbstractStartupAction<ApplicationStateBase<?>> {
	private final TrayConfigurationNext trayConfiguration;

	public StartEnvironmentService(TrayConfigurationNext trayConfiguration) {
		this.trayConfiguration = trayConfiguration;
	}

	@Override
	public void execute() {
		Log.i("EnvironmentService", "starting " + ((EnvironmentConfigurationAware) getApplicationState())
				.getEnvironmentConfiguration().getComponents());
		sendDone();
	}
}
