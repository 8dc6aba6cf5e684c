// Replacement for the framework's application state part: the purchasable components.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.payments.PurchasableComponentsCollection;

public interface PurchasableComponentsCollectionAware {
	PurchasableComponentsCollection getPurchasableComponentsCollection();

	void setPurchasableComponentsCollection(PurchasableComponentsCollection value);
}
