// Replacement for the framework's image detector: compares a rectangle of a backing store with a pattern of the same bytes.
package com.jaldator.axs.helpers.imageDetector;

import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.xserver.Drawable;

public class ImageDetector {
	private final byte[] pattern;
	private final Rectangle rectangle;

	public ImageDetector(byte[] pattern, Rectangle rectangle) {
		this.pattern = pattern;
		this.rectangle = rectangle;
	}

	public boolean isSamplePresentInDrawable(Drawable drawable) {
		if (rectangle.x + rectangle.width > drawable.getWidth() || rectangle.y + rectangle.height > drawable.getHeight()) {
			return false;
		}
		int rowBytes = rectangle.width * 2;
		for (int row = 0; row < rectangle.height; row++) {
			int offset = ((rectangle.y + row) * drawable.getWidth() + rectangle.x) * 2;
			for (int i = 0; i < rowBytes; i++) {
				if (drawable.getData()[offset + i] != pattern[row * rowBytes + i]) {
					return false;
				}
			}
		}
		return true;
	}
}
