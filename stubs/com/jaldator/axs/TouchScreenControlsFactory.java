// Replacement for the framework's controls factory interface.
package com.jaldator.axs;

import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

public interface TouchScreenControlsFactory {
	TouchScreenControls create(ViewOfXServer viewOfXServer);

	boolean hasVisibleControls();
}
