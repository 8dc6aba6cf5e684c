// Replacement for the framework's window content listener.
package com.jaldator.axs.xserver;

public interface WindowContentModificationListener {
	void frontBufferReplaced(Window window);

	void contentChanged(Window window, int x, int y, int width, int height);
}
