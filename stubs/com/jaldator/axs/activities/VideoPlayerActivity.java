// Stand-in for the framework's video player: names the raw resource that it would play and finishes at once.
package com.jaldator.axs.activities;

import android.os.Bundle;
import android.util.Log;

public class VideoPlayerActivity extends FrameworkActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int rawId = (Integer) getIntent().getSerializableExtra(EXTRA_PARAMETER);
		Log.i("VideoPlayer", "playing " + getResources().getResourceEntryName(rawId));
		setResult(RESULT_OK);
		finish();
	}
}
