// Replacement for the framework's screen description: size in pixels and millimetres, colour depth.
package com.jaldator.axs.xserver;

public class ScreenInfo {
	public final int widthInPixels;
	public final int heightInPixels;
	public final int widthInMm;
	public final int heightInMm;
	public final int depth;

	public ScreenInfo(int widthInPixels, int heightInPixels, int widthInMm, int heightInMm, int depth) {
		this.widthInPixels = widthInPixels;
		this.heightInPixels = heightInPixels;
		this.widthInMm = widthInMm;
		this.heightInMm = heightInMm;
		this.depth = depth;
	}
}
