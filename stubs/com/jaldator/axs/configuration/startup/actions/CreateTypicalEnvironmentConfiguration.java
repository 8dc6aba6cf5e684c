// Replacement for the framework's environment set-up: an environment with an X server of the executable's screen size.
package com.jaldator.axs.configuration.startup.actions;

import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.EnvironmentConfigurationAware;
import com.jaldator.axs.applicationState.SelectedExecutableFileAware;
import com.jaldator.axs.environmentService.EnvironmentConfiguration;
import com.jaldator.axs.environmentService.components.XServerComponent;

public class CreateTypicalEnvironmentConfiguration<T extends ApplicationStateBase<T> & EnvironmentConfigurationAware & SelectedExecutableFileAware<T>>
		extends AbstractStartupAction<T> {
	private final int displayNumber;

	public CreateTypicalEnvironmentConfiguration(int displayNumber) {
		this.displayNumber = displayNumber;
	}

	@Override
	public void execute() {
		EnvironmentConfiguration environment = new EnvironmentConfiguration();
		environment.addComponent(new XServerComponent(displayNumber,
				getApplicationState().getSelectedExecutableFile().getParameters().getScreenInfo()));
		getApplicationState().setEnvironmentConfiguration(environment);
		sendDone();
	}
}
