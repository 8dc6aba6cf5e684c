// Replacement for the framework's image state: sends IMAGE_MATCHED when a window of the size shows both patterns.
package com.jaldator.axs.helpers.imageDetector;

import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.xserver.ViewFacade;

import java.util.List;

public class FSMStateWaitForImageMatchOnWindow extends AbstractWaitForImagesOnWindow {
	public static final FSMEvent IMAGE_MATCHED = new FSMEvent() {};

	public FSMStateWaitForImageMatchOnWindow(int width, int height, Rectangle rectangle1, Rectangle rectangle2,
			byte[] pattern1, byte[] pattern2, ViewFacade facade) {
		super(width, height, rectangle1, rectangle2, pattern1, pattern2, facade);
	}

	@Override
	void check(List<Boolean> windowsShowBoth) {
		if (windowsShowBoth.contains(true)) {
			sendEventIfActive(IMAGE_MATCHED);
		}
	}
}
