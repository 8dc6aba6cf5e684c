// Replacement for the framework's touch listener: a finger touched, moved, left.
package com.jaldator.axs;

public interface TouchEventListener {
	void fingerPressed(Finger finger);

	void fingerMoved(Finger finger);

	void fingerReleased(Finger finger);
}
