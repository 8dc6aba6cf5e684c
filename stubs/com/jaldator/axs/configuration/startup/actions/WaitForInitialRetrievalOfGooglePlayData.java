// Stand-in for the framework's purchase retrieval: nothing is bought, so startup goes on only for an available component.
package com.jaldator.axs.configuration.startup.actions;

import android.util.Log;

import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.SelectedExecutableFileAware;

public class WaitForInitialRetrievalOfGooglePlayData extends AbstractStartupAction<ApplicationStateBase<?>> {
	@Override
	public void execute() {
		if (((SelectedExecutableFileAware<?>) getApplicationState()).getSelectedExecutableFile().getComponent().isAvailable()) {
			sendDone();
		} else {
			Log.w("Payments", "the selected executable is not purchased");
		}
	}
}
