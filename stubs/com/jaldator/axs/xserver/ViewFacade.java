// Replacement for the framework's facade over the X server: input injection, pointer, windows and their listeners.
package com.jaldator.axs.xserver;

import com.jaldator.axs.geom.Point;

import java.util.List;

public class ViewFacade {
	private final XServer xServer;

	public ViewFacade(XServer xServer) {
		this.xServer = xServer;
	}

	public ScreenInfo getScreenInfo() {
		return xServer.getScreenInfo();
	}

	public List<Window> getWindows() {
		return xServer.getWindows();
	}

	public void addWindowContentModificationListner(WindowContentModificationListener listener) {
		xServer.addWindowContentModificationListener(listener);
	}

	public void removeWindowContentModificationListner(WindowContentModificationListener listener) {
		xServer.removeWindowContentModificationListener(listener);
	}

	public Point getPointerLocation() {
		return xServer.getPointerLocation();
	}

	/**
	 * A key press followed by its release.
	 */
	public void injectKeyType(byte keycode) {
		xServer.injectKeyType(keycode);
	}

	public void injectPointerMove(int x, int y) {
		xServer.injectPointerMove(x, y);
	}

	public void injectPointerButtonPress(int button) {
		xServer.injectPointerButtonPress(button);
	}

	public void injectPointerButtonRelease(int button) {
		xServer.injectPointerButtonRelease(button);
	}
}
