// Replacement for the framework's mouse move adapter interface (view coordinates).
package com.jaldator.axs.GuestAppActionAdapters;

public interface MouseMoveAdapter {
	/** Called once when a finger starts moving the pointer, with where it started. */
	void prepareMoving(float x, float y);

	void moveTo(float x, float y);
}
