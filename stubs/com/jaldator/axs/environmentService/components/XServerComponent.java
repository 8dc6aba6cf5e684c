// Stand-in for the framework's X server component: holds the stand-in X server of the screen's size.
package com.jaldator.axs.environmentService.components;

import com.jaldator.axs.xserver.ScreenInfo;
import com.jaldator.axs.xserver.XServer;

public class XServerComponent {
	private final int displayNumber;
	private final XServer xServer;

	public XServerComponent(int displayNumber, ScreenInfo screenInfo) {
		this.displayNumber = displayNumber;
		this.xServer = new XServer(screenInfo);
	}

	public XServer getXServer() {
		return xServer;
	}

	@Override
	public String toString() {
		return "X server :" + displayNumber;
	}
}
