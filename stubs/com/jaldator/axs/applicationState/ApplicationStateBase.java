// Replacement for the framework's application state base: the startup actions and the current activity.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.activities.FrameworkActivity;
import com.jaldator.axs.configuration.startup.StartupActionsCollection;

public interface ApplicationStateBase<T extends ApplicationStateBase<T>> {
	StartupActionsCollection<T> getStartupActionsCollection();

	void setStartupActionsCollection(StartupActionsCollection<T> collection);

	FrameworkActivity getCurrentActivity();

	void setCurrentActivity(FrameworkActivity activity);
}
