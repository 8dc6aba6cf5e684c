// Replacement for the framework's backing store: 16-bit pixels, 2 bytes each, row by row.
package com.jaldator.axs.xserver;

public class Drawable {
	private final int width;
	private final int height;
	private final byte[] data;

	Drawable(int width, int height) {
		this.width = width;
		this.height = height;
		this.data = new byte[width * height * 2];
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public byte[] getData() {
		return data;
	}
}
