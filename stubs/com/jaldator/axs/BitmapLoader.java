// Replacement for the framework's bitmap loader: decodes a drawable resource.
package com.jaldator.axs;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
	private final Resources resources;

	public BitmapLoader(Resources resources) {
		this.resources = resources;
	}

	public Bitmap loadBitmap(int id) {
		return BitmapFactory.decodeResource(resources, id);
	}
}
