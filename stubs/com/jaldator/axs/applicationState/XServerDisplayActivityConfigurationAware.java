// Replacement for the framework's application state part: the overlay that the in-game screen shows.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.activities.XServerDisplayActivityInterfaceOverlay;

public interface XServerDisplayActivityConfigurationAware {
	XServerDisplayActivityInterfaceOverlay getXServerDisplayActivityInterfaceOverlay();

	void setXServerDisplayActivityInterfaceOverlay(XServerDisplayActivityInterfaceOverlay value);
}
