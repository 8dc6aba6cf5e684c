// Replacement for the framework's touch listener: told when a finger touches, moves and leaves.
package com.jaldator.axs;

public interface TouchEventListener {
	void fingerPressed(Finger finger);

	void fingerMoved(Finger finger);

	void fingerReleased(Finger finger);
}
