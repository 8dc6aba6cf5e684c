// Replacement for the framework's application state part: the guest launch configuration.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.configuration.UBTLaunchConfiguration;

public interface UBTLaunchConfigurationAware {
	UBTLaunchConfiguration getUBTLaunchConfiguration();

	void setUBTLaunchConfiguration(UBTLaunchConfiguration value);
}
