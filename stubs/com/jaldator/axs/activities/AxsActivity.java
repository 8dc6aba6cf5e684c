// Replacement for the framework's base activity: routes each activity result to the handler that owns its request code.
package com.jaldator.axs.activities;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class AxsActivity extends Activity {
	public interface ActivityResultHandler {
		boolean handleActivityResult(int requestCode, int resultCode, Intent data);
	}

	private final Map<Integer, ActivityResultHandler> handlers = new HashMap<Integer, ActivityResultHandler>();
	private int nextRequestCode = 1000;

	/**
	 * Reserves count consecutive request codes for the handler and returns the first.
	 */
	public int registerActivityResultHandler(ActivityResultHandler handler, int count) {
		int first = nextRequestCode;
		for (int i = 0; i < count; i++) {
			handlers.put(nextRequestCode++, handler);
		}
		return first;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ActivityResultHandler handler = handlers.get(requestCode);
		if (handler == null || !handler.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
