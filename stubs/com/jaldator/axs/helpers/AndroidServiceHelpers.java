// Replacement for the framework's Android service helper: the display metrics.
package com.jaldator.axs.helpers;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AndroidServiceHelpers {
	private AndroidServiceHelpers() {
	}

	public static DisplayMetrics getDisplayMetrics() {
		return Resources.getSystem().getDisplayMetrics();
	}
}
