// Stand-in for the GL renderer's scene setup: keeps the viewport and hands out rectangle and texture ids.
package com.jaldator.axs.graphicsScene;

import android.graphics.RectF;

public class GraphicsSceneConfigurer {
	private final RectF viewport = new RectF();
	private int rectangles;
	private int textures;

	public void setSceneViewport(float x, float y, float width, float height) {
		viewport.set(x, y, x + width, y + height);
	}

	public int addRectangle() {
		return rectangles++;
	}

	public int addTexture() {
		return textures++;
	}

	boolean hasRectangle(int id) {
		return id >= 0 && id < rectangles;
	}

	boolean hasTexture(int id) {
		return id >= 0 && id < textures;
	}
}
