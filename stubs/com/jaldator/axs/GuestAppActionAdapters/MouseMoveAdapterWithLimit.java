// Replacement for the framework's limited mover: view to X screen, clamped, injected.
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.geom.Point;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;
import com.jaldator.axs.xserver.ViewFacade;

public class MouseMoveAdapterWithLimit implements MouseMoveAdapter {
	private final ViewOfXServer view;
	private final ViewFacade facade;
	private final int maxX;
	private final int maxY;

	public MouseMoveAdapterWithLimit(ViewOfXServer view, int maxX, int maxY) {
		this.view = view;
		this.facade = new ViewFacade(view.getXServer());
		this.maxX = maxX;
		this.maxY = maxY;
	}

	@Override
	public void prepareMoving(float x, float y) {
	}

	@Override
	public void moveTo(float x, float y) {
		Point p = view.viewToXServer(x, y);
		facade.injectPointerMove(Math.max(0, Math.min(maxX - 1, p.x)), Math.max(0, Math.min(maxY - 1, p.y)));
	}
}
