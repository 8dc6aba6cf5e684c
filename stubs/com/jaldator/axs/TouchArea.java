// Replacement for the framework's touch area: a rectangle whose touches go to its multiplexor.
package com.jaldator.axs;

public class TouchArea implements TouchEventListener {
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private final TouchEventMultiplexor multiplexor;

	public TouchArea(float x, float y, float width, float height, TouchEventMultiplexor multiplexor) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.multiplexor = multiplexor;
	}

	public boolean contains(float px, float py) {
		return px >= x && py >= y && px < x + width && py < y + height;
	}

	@Override
	public void fingerPressed(Finger finger) {
		multiplexor.fingerPressed(finger);
	}

	@Override
	public void fingerMoved(Finger finger) {
		multiplexor.fingerMoved(finger);
	}

	@Override
	public void fingerReleased(Finger finger) {
		multiplexor.fingerReleased(finger);
	}
}
