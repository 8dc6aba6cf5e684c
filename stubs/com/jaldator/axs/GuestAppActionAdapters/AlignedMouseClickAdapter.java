// Replacement for the framework's aligned clicker: a click near the last one lands on its spot.
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.GestureStateMachine.PointerContext;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

public class AlignedMouseClickAdapter implements MousePointAndClickAdapter {
	private final MouseMoveAdapter mover;
	private final MouseClickAdapter alignedClicker;
	private final MouseClickAdapter clicker;
	private final PointerContext pointerContext;
	private final float threshold;

	/** Coordinates are view pixels throughout, so the view is not needed here. */
	public AlignedMouseClickAdapter(MouseMoveAdapter mover, MouseClickAdapter alignedClicker, MouseClickAdapter clicker,
			ViewOfXServer view, PointerContext pointerContext, float threshold) {
		this.mover = mover;
		this.alignedClicker = alignedClicker;
		this.clicker = clicker;
		this.pointerContext = pointerContext;
		this.threshold = threshold;
	}

	@Override
	public void click(float x, float y) {
		float lx = pointerContext.getLastClickX();
		float ly = pointerContext.getLastClickY();
		boolean aligned = Math.hypot(x - lx, y - ly) < threshold;
		mover.moveTo(aligned ? lx : x, aligned ? ly : y);
		(aligned ? alignedClicker : clicker).click();
		pointerContext.clicked(aligned ? lx : x, aligned ? ly : y);
	}
}
