// Replacement for the framework's overlay step: the in-game screen shows the selected executable's overlay.
package com.jaldator.axs.configuration.startup.actions;

import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.SelectedExecutableFileAware;
import com.jaldator.axs.applicationState.XServerDisplayActivityConfigurationAware;

public class SetUIOverlay<T extends ApplicationStateBase<T> & SelectedExecutableFileAware<T> & XServerDisplayActivityConfigurationAware>
		extends AbstractStartupAction<T> {
	@Override
	public void execute() {
		getApplicationState().setXServerDisplayActivityInterfaceOverlay(
				getApplicationState().getSelectedExecutableFile().getInterfaceOverlay());
		sendDone();
	}
}
