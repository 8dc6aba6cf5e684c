// Stand-in for the X server: a screen, its windows, the pointer location and the input injected into it.
package com.jaldator.axs.xserver;

import android.util.Log;

import com.jaldator.axs.geom.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the windows it creates, passes each content change to every registered listener, and
 * tracks the pointer location; key and button injections are only logged, and only a pointer move
 * changes any state.
 */
public class XServer {
	private final ScreenInfo screenInfo;
	private final List<Window> windows = new CopyOnWriteArrayList<Window>();
	private final List<WindowContentModificationListener> listeners = new CopyOnWriteArrayList<WindowContentModificationListener>();
	private Point pointer = new Point(0, 0);

	public XServer(ScreenInfo screenInfo) {
		this.screenInfo = screenInfo;
	}

	public ScreenInfo getScreenInfo() {
		return screenInfo;
	}

	/**
	 * The guest's side: opens a window of the given size.
	 */
	public Window createWindow(int width, int height) {
		Window window = new Window(this, width, height);
		windows.add(window);
		return window;
	}

	public List<Window> getWindows() {
		return new ArrayList<Window>(windows);
	}

	void contentChanged(Window window, int x, int y, int width, int height) {
		for (WindowContentModificationListener listener : listeners) {
			listener.contentChanged(window, x, y, width, height);
		}
	}

	public void addWindowContentModificationListener(WindowContentModificationListener listener) {
		listeners.add(listener);
	}

	public void removeWindowContentModificationListener(WindowContentModificationListener listener) {
		listeners.remove(listener);
	}

	public synchronized Point getPointerLocation() {
		return pointer;
	}

	public void injectKeyType(byte keycode) {
		Log.i("XServer", "key " + keycode);
	}

	public synchronized void injectPointerMove(int x, int y) {
		pointer = new Point(x, y);
		Log.i("XServer", "move " + x + "," + y);
	}

	public void injectPointerButtonPress(int button) {
		Log.i("XServer", "press " + button);
	}

	public void injectPointerButtonRelease(int button) {
		Log.i("XServer", "release " + button);
	}
}
