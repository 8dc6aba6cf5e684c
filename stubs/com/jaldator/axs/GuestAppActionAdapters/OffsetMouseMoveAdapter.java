// Replacement for the framework's offset mover: the finger plus a fixed offset.
package com.jaldator.axs.GuestAppActionAdapters;

public class OffsetMouseMoveAdapter implements MouseMoveAdapter {
	private final MouseMoveAdapter mover;
	private final float offsetX;
	private final float offsetY;

	public OffsetMouseMoveAdapter(MouseMoveAdapter mover, float offsetX, float offsetY) {
		this.mover = mover;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void prepareMoving(float x, float y) {
	}

	@Override
	public void moveTo(float x, float y) {
		mover.moveTo(x + offsetX, y + offsetY);
	}
}
