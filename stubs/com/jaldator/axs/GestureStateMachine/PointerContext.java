// Replacement for the framework's pointer context: the last click, and a move since it.
package com.jaldator.axs.GestureStateMachine;

import android.os.SystemClock;

public class PointerContext {
	private long lastClickTime = Long.MIN_VALUE / 2;
	private float lastClickX;
	private float lastClickY;
	private boolean movedSinceClick;

	public void clicked(float x, float y) {
		lastClickTime = SystemClock.uptimeMillis();
		lastClickX = x;
		lastClickY = y;
		movedSinceClick = false;
	}

	public void moved() {
		movedSinceClick = true;
	}

	public long getLastClickTime() {
		return lastClickTime;
	}

	public float getLastClickX() {
		return lastClickX;
	}

	public float getLastClickY() {
		return lastClickY;
	}

	public boolean isMovedSinceClick() {
		return movedSinceClick;
	}
}
