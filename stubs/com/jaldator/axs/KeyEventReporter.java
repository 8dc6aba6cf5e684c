// Replacement for the framework's key reporter: types each key into the X server.
package com.jaldator.axs;

import com.jaldator.axs.xserver.ViewFacade;

public class KeyEventReporter {
	private final ViewFacade facade;

	public KeyEventReporter(ViewFacade facade) {
		this.facade = facade;
	}

	public void reportKeys(KeyCodesX... keys) {
		for (KeyCodesX key : keys) {
			facade.injectKeyType((byte) key.getValue());
		}
	}
}
