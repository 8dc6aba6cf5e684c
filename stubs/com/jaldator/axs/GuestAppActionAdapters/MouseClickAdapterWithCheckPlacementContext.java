// Replacement for the framework's click chooser: by the time since, and a move since, the last click.
package com.jaldator.axs.GuestAppActionAdapters;

import android.os.SystemClock;

import com.jaldator.axs.GestureStateMachine.PointerContext;

public class MouseClickAdapterWithCheckPlacementContext implements MousePointAndClickAdapter {
	private final MousePointAndClickAdapter first;
	private final MousePointAndClickAdapter repeated;
	private final MousePointAndClickAdapter repeatedAfterMove;
	private final PointerContext pointerContext;
	private final int intervalMs;

	public MouseClickAdapterWithCheckPlacementContext(MousePointAndClickAdapter first, MousePointAndClickAdapter repeated,
			MousePointAndClickAdapter repeatedAfterMove, PointerContext pointerContext, int intervalMs) {
		this.first = first;
		this.repeated = repeated;
		this.repeatedAfterMove = repeatedAfterMove;
		this.pointerContext = pointerContext;
		this.intervalMs = intervalMs;
	}

	@Override
	public void click(float x, float y) {
		if (SystemClock.uptimeMillis() - pointerContext.getLastClickTime() >= intervalMs) {
			first.click(x, y);
		} else {
			(pointerContext.isMovedSinceClick() ? repeatedAfterMove : repeated).click(x, y);
		}
	}
}
