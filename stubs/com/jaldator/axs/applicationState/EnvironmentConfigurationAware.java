// Replacement for the framework's application state part: the environment configuration.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.environmentService.EnvironmentConfiguration;

public interface EnvironmentConfigurationAware {
	EnvironmentConfiguration getEnvironmentConfiguration();

	void setEnvironmentConfiguration(EnvironmentConfiguration value);
}
