// Replacement for the framework's controls factory interface: builds the controls for a sized view.
package com.jaldator.axs;

import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

public interface TouchScreenControlsFactory {
	TouchScreenControls create(ViewOfXServer viewOfXServer);

	boolean hasVisibleControls();
}
