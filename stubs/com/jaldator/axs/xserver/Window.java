// Stand-in for an X server window: a backing store that the guest draws into.
package com.jaldator.axs.xserver;

public class Window {
	private final XServer xServer;
	private final Drawable backingStore;

	Window(XServer xServer, int width, int height) {
		this.xServer = xServer;
		this.backingStore = new Drawable(width, height);
	}

	public Drawable getActiveBackingStore() {
		return backingStore;
	}

	/**
	 * The guest's side: writes the rectangle's pixels (2 bytes each, row by row) and tells the
	 * content listeners.
	 */
	public void draw(int x, int y, int width, int height, byte[] pixels) {
		for (int row = 0; row < height; row++) {
			System.arraycopy(pixels, row * width * 2, backingStore.getData(),
					((y + row) * backingStore.getWidth() + x) * 2, width * 2);
		}
		xServer.contentChanged(this, x, y, width, height);
	}
}
