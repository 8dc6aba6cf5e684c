// Replacement for the framework's key scroller: one key for a step right, another for left.
package com.jaldator.axs.GuestAppActionAdapters;

import com.jaldator.axs.KeyCodesX;
import com.jaldator.axs.xserver.ViewFacade;

public class AsyncScrollAdapterWithKeys implements ScrollAdapter {
	private final ViewFacade facade;
	private final KeyCodesX forwardKey;
	private final KeyCodesX backwardKey;

	public AsyncScrollAdapterWithKeys(ViewFacade facade, KeyCodesX forwardKey, KeyCodesX backwardKey) {
		this.facade = facade;
		this.forwardKey = forwardKey;
		this.backwardKey = backwardKey;
	}

	@Override
	public void scroll(float dx, float dy) {
		if (dx != 0) {
			facade.injectKeyType((byte) (dx > 0 ? forwardKey : backwardKey).getValue());
		}
	}
}
