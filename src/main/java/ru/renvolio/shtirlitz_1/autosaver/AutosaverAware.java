/*
 * Gives an object a settable reference to the shared autosaver.
 */
package ru.renvolio.shtirlitz_1.autosaver;

public interface AutosaverAware {
	public Autosaver getAutosaver();

	public void setAutosaver(Autosaver a);
}
