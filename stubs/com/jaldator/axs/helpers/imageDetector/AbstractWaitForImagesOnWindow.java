// Replacement for the framework's image states' common part: checks the windows of one size for two patterns, at once and on each content change.
package com.jaldator.axs.helpers.imageDetector;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.helpers.UiThread;
import com.jaldator.axs.xserver.ViewFacade;
import com.jaldator.axs.xserver.Window;
import com.jaldator.axs.xserver.WindowContentModificationListener;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractWaitForImagesOnWindow extends AbstractFSMState {
	private final int width;
	private final int height;
	private final ImageDetector detector1;
	private final ImageDetector detector2;
	private final ViewFacade facade;
	private final WindowContentModificationListener listener = new WindowContentModificationListener() {
		@Override
		public void frontBufferReplaced(Window window) {
		}

		@Override
		public void contentChanged(Window window, int x, int y, int width, int height) {
			UiThread.post(new Runnable() {
				@Override
				public void run() {
					check();
				}
			});
		}
	};

	AbstractWaitForImagesOnWindow(int width, int height, Rectangle rectangle1, Rectangle rectangle2,
			byte[] pattern1, byte[] pattern2, ViewFacade facade) {
		this.width = width;
		this.height = height;
		this.detector1 = new ImageDetector(pattern1, rectangle1);
		this.detector2 = new ImageDetector(pattern2, rectangle2);
		this.facade = facade;
	}

	/**
	 * Called on activation and after content changes with the windows of the size, and for each
	 * whether it shows both patterns.
	 */
	abstract void check(List<Boolean> windowsShowBoth);

	private void check() {
		List<Boolean> shown = new ArrayList<Boolean>();
		for (Window window : facade.getWindows()) {
			if (window.getActiveBackingStore().getWidth() == width && window.getActiveBackingStore().getHeight() == height) {
				shown.add(detector1.isSamplePresentInDrawable(window.getActiveBackingStore())
						&& detector2.isSamplePresentInDrawable(window.getActiveBackingStore()));
			}
		}
		check(shown);
	}

	@Override
	public void notifyBecomeActive() {
		facade.addWindowContentModificationListner(listener);
		check();
	}

	@Override
	public void notifyBecomeInactive() {
		facade.removeWindowContentModificationListner(listener);
	}
}
