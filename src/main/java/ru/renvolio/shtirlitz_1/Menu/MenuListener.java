/*
 * Callback that receives the new menu visibility whenever the detector reports a change.
 */
package ru.renvolio.shtirlitz_1.Menu;

public interface MenuListener {
	public void menuVisibilityChanged(boolean isVisible);
}
