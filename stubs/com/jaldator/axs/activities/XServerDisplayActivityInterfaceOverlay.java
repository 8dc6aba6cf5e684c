// Replacement for the framework's in-game interface overlay.
package com.jaldator.axs.activities;

import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

public interface XServerDisplayActivityInterfaceOverlay {
	void attach(XServerDisplayActivity host, ViewOfXServer viewOfXServer);

	void detach();
}
