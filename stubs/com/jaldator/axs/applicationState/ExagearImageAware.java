// Replacement for the framework's application state part: the x86 image.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.ExagearImageConfiguration.ExagearImage;

public interface ExagearImageAware {
	ExagearImage getExagearImage();

	void setExagearImage(ExagearImage value);
}
