// Replacement for the framework's point-and-click adapter interface (view coordinates).
package com.jaldator.axs.GuestAppActionAdapters;

public interface MousePointAndClickAdapter {
	void click(float x, float y);
}
