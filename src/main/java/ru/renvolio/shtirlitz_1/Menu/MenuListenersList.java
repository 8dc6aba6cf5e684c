package ru.renvolio.shtirlitz_1.Menu;

import java.util.ArrayList;
import java.util.List;

public class MenuListenersList {
	final List<MenuListener> list = new ArrayList<MenuListener>();

	public void add(MenuListener listener) {
		list.add(listener);
	}

	public void remove(MenuListener listener) {
		list.remove(listener);
	}

	/**
	 * Calls every registered listener in the order added; a listener added twice is called twice.
	 * A listener may remove itself while it is called.
	 */
	public void reportStateChange(boolean isVisibleNow) {
		for (MenuListener listener : new ArrayList<MenuListener>(list)) {
			listener.menuVisibilityChanged(isVisibleNow);
		}
	}
}
