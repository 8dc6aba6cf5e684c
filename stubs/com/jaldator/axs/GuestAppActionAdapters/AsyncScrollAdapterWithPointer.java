// Replacement for the framework's pointer scroller: pointer to its rectangle's edge.
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.geom.Point;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.xserver.ViewFacade;

public class AsyncScrollAdapterWithPointer implements ScrollAdapter {
	private final ViewFacade facade;
	private final Rectangle area;

	public AsyncScrollAdapterWithPointer(ViewFacade facade, Rectangle area) {
		this.facade = facade;
		this.area = area;
	}

	@Override
	public void scroll(float dx, float dy) {
		Point p = facade.getPointerLocation();
		int right = area.x + area.width - 1;
		int bottom = area.y + area.height - 1;
		int x = dx < 0 ? area.x : dx > 0 ? right : Math.max(area.x, Math.min(right, p.x));
		int y = dy < 0 ? area.y : dy > 0 ? bottom : Math.max(area.y, Math.min(bottom, p.y));
		facade.injectPointerMove(x, y);
	}
}
