// Replacement for the framework's image state: IMAGE_UNMATCHED when no window of the size shows both patterns, TARGET_NOT_FOUND when there is no such window.
package com.jaldator.axs.helpers.imageDetector;

import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.xserver.ViewFacade;

import java.util.List;

public class FSMStateWaitForImageUnmatchOnWindow extends AbstractWaitForImagesOnWindow {
	public static final FSMEvent IMAGE_UNMATCHED = new FSMEvent() {};
	public static final FSMEvent TARGET_NOT_FOUND = new FSMEvent() {};

	public FSMStateWaitForImageUnmatchOnWindow(int width, int height, Rectangle rectangle1, Rectangle rectangle2,
			byte[] pattern1, byte[] pattern2, ViewFacade facade) {
		super(width, height, rectangle1, rectangle2, pattern1, pattern2, facade);
	}

	@Override
	void check(List<Boolean> windowsShowBoth) {
		if (windowsShowBoth.isEmpty()) {
			sendEventIfActive(TARGET_NOT_FOUND);
		} else if (!windowsShowBoth.contains(true)) {
			sendEventIfActive(IMAGE_UNMATCHED);
		}
	}
}
