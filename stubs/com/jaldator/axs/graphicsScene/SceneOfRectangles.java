// Stand-in for the GL renderer's scene: keeps textures and placed rectangles, draws nothing.
package com.jaldator.axs.graphicsScene;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

public class SceneOfRectangles {
	private final Map<Integer, Bitmap> textures = new HashMap<>();
	private final Map<Integer, RectF> rectangles = new HashMap<>();

	public void setTextureFromBitmap(int textureId, Bitmap bitmap) {
		textures.put(textureId, bitmap);
	}

	public void placeRectangle(int id, float x, float y, float width, float height, float z, int textureId,
			float alpha, boolean flipped) {
		rectangles.put(id, new RectF(x, y, x + width, y + height));
	}

	public RectF getPlacedRectangle(int id) {
		return rectangles.get(id);
	}
}
