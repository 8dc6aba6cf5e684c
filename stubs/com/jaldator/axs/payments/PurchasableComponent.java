// Replacement for the framework's purchasable component.
package com.jaldator.axs.payments;

public interface PurchasableComponent {
	boolean isAvailable();
}
