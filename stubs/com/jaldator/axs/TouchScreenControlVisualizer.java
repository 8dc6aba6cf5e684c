// Replacement for the framework's control visualizer interface: draws into an attached scene.
package com.jaldator.axs;

import com.jaldator.axs.graphicsScene.SceneOfRectangles;

public interface TouchScreenControlVisualizer {
	void attachedToGLContext(SceneOfRectangles scene);

	void detachedFromGLContext();
}
