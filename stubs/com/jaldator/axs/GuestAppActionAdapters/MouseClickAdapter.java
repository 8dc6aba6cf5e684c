// Replacement for the framework's mouse click adapter interface.
package com.jaldator.axs.GuestAppActionAdapters;

public interface MouseClickAdapter {
	void click();
}
