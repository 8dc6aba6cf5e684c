// Replacement for the framework's activity: becomes the application state's current activity when it resumes.
package com.jaldator.axs.activities;

import android.content.Context;
import android.content.Intent;

import com.jaldator.axs.Globals;

import java.io.Serializable;

public class FrameworkActivity extends AxsActivity {
	public static final String EXTRA_PARAMETER = "com.jaldator.axs.PARAMETER";

	public static Intent createIntent(Context context, Class<? extends FrameworkActivity> activity, Serializable parameter) {
		return new Intent(context, activity).putExtra(EXTRA_PARAMETER, parameter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Globals.getApplicationState() != null) {
			Globals.getApplicationState().setCurrentActivity(this);
		}
	}
}
