// Stand-in for the framework's image unpacker: creates the image folder; the game files are not shipped here.
package com.jaldator.axs.configuration.startup.actions;

import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.ExagearImageAware;

public class UnpackExagearImageObb extends AbstractStartupAction<ApplicationStateBase<?>> {
	private final boolean checkImage;

	public UnpackExagearImageObb(boolean checkImage) {
		this.checkImage = checkImage;
	}

	@Override
	public void execute() {
		((ExagearImageAware) getApplicationState()).getExagearImage().getPath().mkdirs();
		sendDone();
	}
}
