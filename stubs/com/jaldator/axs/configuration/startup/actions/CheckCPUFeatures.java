// Stand-in for the framework's CPU check: the host runs no x86 code, so it only logs what is required.
package com.jaldator.axs.configuration.startup.actions;

import android.util.Log;

import com.jaldator.axs.applicationState.ApplicationStateBase;

public class CheckCPUFeatures extends AbstractStartupAction<ApplicationStateBase<?>> {
	public static class RequiredCPUFeatures {
		final boolean vfp;

		public RequiredCPUFeatures(boolean vfp) {
			this.vfp = vfp;
		}
	}

	private final RequiredCPUFeatures required;

	public CheckCPUFeatures(RequiredCPUFeatures required) {
		this.required = required;
	}

	@Override
	public void execute() {
		Log.i("CheckCPUFeatures", "required floating point: " + required.vfp);
		sendDone();
	}
}
