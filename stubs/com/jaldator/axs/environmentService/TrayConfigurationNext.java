// Stand-in for the framework's tray notification settings: keeps its values.
package com.jaldator.axs.environmentService;

public class TrayConfigurationNext {
	public final int iconId;
	public final int titleId;
	public final int textId;
	public final Class<?> activityClass;

	public TrayConfigurationNext(int iconId, int titleId, int textId, Class<?> activityClass) {
		this.iconId = iconId;
		this.titleId = titleId;
		this.textId = textId;
		this.activityClass = activityClass;
	}
}
