// Replacement for the framework's finger: first and last view coordinates of one pointer.
package com.jaldator.axs;

import android.os.SystemClock;

public class Finger {
	private final float firstX;
	private final float firstY;
	private final long downTime = SystemClock.uptimeMillis();
	private float x;
	private float y;

	public Finger(float x, float y) {
		firstX = this.x = x;
		firstY = this.y = y;
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getFirstX() {
		return firstX;
	}

	public float getFirstY() {
		return firstY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public long getDownTime() {
		return downTime;
	}

	public float getDistanceFromStart() {
		return (float) Math.hypot(x - firstX, y - firstY);
	}
}
