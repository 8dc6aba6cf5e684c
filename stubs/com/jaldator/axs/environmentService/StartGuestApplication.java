// Stand-in for the x86 emulator running the guest: logs the command line it would run and shows the in-game screen.
package com.jaldator.axs.environmentService;

import android.util.Log;

import com.jaldator.axs.activities.XServerDisplayActivity;
import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.UBTLaunchConfigurationAware;
import com.jaldator.axs.configuration.UBTLaunchConfiguration;
import com.jaldator.axs.configuration.startup.actions.AbstractStartupAction;

import android.content.Intent;

import java.util.Arrays;

public class StartGuestApplication<T extends ApplicationStateBase<T> & UBTLaunchConfigurationAware> extends AbstractStartupAction<T> {
	private final boolean showDisplay;

	public StartGuestApplication(boolean showDisplay) {
		this.showDisplay = showDisplay;
	}

	@Override
	public void execute() {
		UBTLaunchConfiguration lc = getApplicationState().getUBTLaunchConfiguration();
		Log.i("StartGuestApplication", "root " + lc.getFsRoot() + " cwd " + lc.getGuestExecutablePath()
				+ " exec " + lc.getGuestExecutable() + " argv " + Arrays.toString(lc.getGuestArguments())
				+ " env " + Arrays.toString(lc.getGuestEnvironmentVariables()));
		if (showDisplay) {
			getApplicationState().getCurrentActivity().startActivity(
					new Intent(getApplicationState().getCurrentActivity(), XServerDisplayActivity.class));
		}
		sendDone();
	}
}
