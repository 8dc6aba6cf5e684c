// Replacement for the framework's touch input configuration: what Back does.
package com.jaldator.axs.configuration;

public class TouchScreenControlsInputConfiguration {
	public enum BackKeyAction {
		SHOW_POPUP_MENU
	}

	private final BackKeyAction backKeyAction;

	public TouchScreenControlsInputConfiguration(BackKeyAction backKeyAction) {
		this.backKeyAction = backKeyAction;
	}

	public BackKeyAction getBackKeyAction() {
		return backKeyAction;
	}
}
