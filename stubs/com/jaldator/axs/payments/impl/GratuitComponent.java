// Replacement for the framework's free component: always available, nothing to buy.
package com.jaldator.axs.payments.impl;

import com.jaldator.axs.payments.PurchasableComponent;

public class GratuitComponent implements PurchasableComponent {
	private final String name;

	public GratuitComponent(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}
}
