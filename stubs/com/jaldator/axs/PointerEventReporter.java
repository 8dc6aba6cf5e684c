// Replacement for the framework's pointer reporter: mouse buttons into the X server.
package com.jaldator.axs;

import com.jaldator.axs.xserver.ViewFacade;

public class PointerEventReporter {
	private final ViewFacade facade;

	public PointerEventReporter(ViewFacade facade) {
		this.facade = facade;
	}

	public void buttonPressed(int button) {
		facade.injectPointerButtonPress(button);
	}

	public void buttonReleased(int button) {
		facade.injectPointerButtonRelease(button);
	}
}
