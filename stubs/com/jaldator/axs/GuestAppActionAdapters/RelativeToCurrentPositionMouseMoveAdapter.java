// Replacement for the framework's relative mover: the pointer moves by the finger's motion.
package com.jaldator.axs.GuestAppActionAdapters;

import android.graphics.PointF;

import com.jaldator.axs.geom.Point;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;
import com.jaldator.axs.xserver.ViewFacade;

public class RelativeToCurrentPositionMouseMoveAdapter implements MouseMoveAdapter {
	private final MouseMoveAdapter mover;
	private final ViewFacade facade;
	private final ViewOfXServer view;
	private float dx;
	private float dy;

	public RelativeToCurrentPositionMouseMoveAdapter(MouseMoveAdapter mover, ViewFacade facade, ViewOfXServer view) {
		this.mover = mover;
		this.facade = facade;
		this.view = view;
	}

	@Override
	public void prepareMoving(float x, float y) {
		Point pointer = facade.getPointerLocation();
		PointF p = view.xServerToView(pointer.x, pointer.y);
		dx = p.x - x;
		dy = p.y - y;
	}

	@Override
	public void moveTo(float x, float y) {
		mover.moveTo(x + dx, y + dy);
	}
}
