// Replacement for the framework's scroll adapter interface: one step of finger motion.
package com.jaldator.axs.GuestAppActionAdapters;

public interface ScrollAdapter {
	void scroll(float dx, float dy);
}
