// Stand-in for the GL renderer's scene setup: hands out rectangle and texture ids.
package com.jaldator.axs.graphicsScene;

public class GraphicsSceneConfigurer {
	private int rectangles;
	private int textures;

	public void setSceneViewport(float x, float y, float width, float height) {
	}

	public int addRectangle() {
		return rectangles++;
	}

	public int addTexture() {
		return textures++;
	}
}
