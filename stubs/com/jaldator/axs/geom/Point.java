// Replacement for the framework's integer point.
package com.jaldator.axs.geom;

public class Point {
	public final int x;
	public final int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
