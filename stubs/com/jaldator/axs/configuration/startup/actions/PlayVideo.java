// Stand-in for the framework's video step: starts the video player for the raw resource and goes on.
package com.jaldator.axs.configuration.startup.actions;

import com.jaldator.axs.activities.FrameworkActivity;
import com.jaldator.axs.activities.VideoPlayerActivity;
import com.jaldator.axs.applicationState.ApplicationStateBase;

public class PlayVideo extends AbstractStartupAction<ApplicationStateBase<?>> {
	private final int rawId;

	public PlayVideo(int rawId) {
		this.rawId = rawId;
	}

	@Override
	public void execute() {
		FrameworkActivity activity = getApplicationState().getCurrentActivity();
		activity.startActivity(FrameworkActivity.createIntent(activity, VideoPlayerActivity.class, rawId));
		sendDone();
	}
}
