// Replacement for the framework's touch multiplexor: passes each touch to every listener.
package com.jaldator.axs;

import java.util.ArrayList;
import java.util.List;

public class TouchEventMultiplexor implements TouchEventListener {
	private final List<TouchEventListener> listeners = new ArrayList<>();

	public void addListener(TouchEventListener listener) {
		listeners.add(listener);
	}

	@Override
	public void fingerPressed(Finger finger) {
		for (TouchEventListener listener : listeners) {
			listener.fingerPressed(finger);
		}
	}

	@Override
	public void fingerMoved(Finger finger) {
		for (TouchEventListener listener : listeners) {
			listener.fingerMoved(finger);
		}
	}

	@Override
	public void fingerReleased(Finger finger) {
		for (TouchEventListener listener : listeners) {
			listener.fingerReleased(finger);
		}
	}
}
