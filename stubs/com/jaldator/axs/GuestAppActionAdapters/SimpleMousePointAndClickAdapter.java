// Replacement for the framework's point-and-click adapter: move, click, record the click.
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.GestureStateMachine.PointerContext;

public class SimpleMousePointAndClickAdapter implements MousePointAndClickAdapter {
	private final MouseMoveAdapter mover;
	private final MouseClickAdapter clicker;
	private final PointerContext pointerContext;

	public SimpleMousePointAndClickAdapter(MouseMoveAdapter mover, MouseClickAdapter clicker, PointerContext pointerContext) {
		this.mover = mover;
		this.clicker = clicker;
		this.pointerContext = pointerContext;
	}

	@Override
	public void click(float x, float y) {
		mover.moveTo(x, y);
		clicker.click();
		pointerContext.clicked(x, y);
	}
}
