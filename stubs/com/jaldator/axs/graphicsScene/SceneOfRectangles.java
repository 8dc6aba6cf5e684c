// Stand-in for the GL renderer's scene: keeps the textures and placed rectangles, draws nothing.
package com.jaldator.axs.graphicsScene;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.jaldator.axs.helpers.Assert;

import java.util.HashMap;
import java.util.Map;

public class SceneOfRectangles {
	private final GraphicsSceneConfigurer configurer;
	private final Map<Integer, Bitmap> textures = new HashMap<Integer, Bitmap>();
	private final Map<Integer, RectF> rectangles = new HashMap<Integer, RectF>();

	public SceneOfRectangles(GraphicsSceneConfigurer configurer) {
		this.configurer = configurer;
	}

	public void setTextureFromBitmap(int textureId, Bitmap bitmap) {
		Assert.state(configurer.hasTexture(textureId), "Unknown texture " + textureId);
		textures.put(textureId, bitmap);
	}

	public void placeRectangle(int id, float x, float y, float width, float height, float z, int textureId,
			float alpha, boolean flipped) {
		Assert.state(configurer.hasRectangle(id) && textures.containsKey(textureId), "Unknown rectangle or texture");
		rectangles.put(id, new RectF(x, y, x + width, y + height));
	}

	public RectF getPlacedRectangle(int id) {
		return rectangles.get(id);
	}
}
