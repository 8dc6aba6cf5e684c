// Replacement for the framework's image finder: the named image folder in the app's files.
package com.jaldator.axs;

import android.content.Context;

import java.io.File;

public final class ExagearImageFinder {
	private ExagearImageFinder() {
	}

	public static ExagearImageConfiguration.ExagearImage find(Context context, String name) {
		return new ExagearImageConfiguration.ExagearImage(new File(context.getFilesDir(), name));
	}
}
