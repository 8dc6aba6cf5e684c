// Replacement for the framework's environment settings: screen and locale.
package com.jaldator.axs.configuration.startup;

import com.jaldator.axs.xserver.ScreenInfo;

public class EnvironmentCustomisationParameters {
	private ScreenInfo screenInfo;
	private String localeName;

	public ScreenInfo getScreenInfo() {
		return screenInfo;
	}

	public void setScreenInfo(ScreenInfo screenInfo) {
		this.screenInfo = screenInfo;
	}

	public void setLocaleName(String localeName) {
		this.localeName = localeName;
	}
}
