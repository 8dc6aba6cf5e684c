// Replacement for the framework's control visualizer: draws a control while a scene is attached.
package com.jaldator.axs;

import com.jaldator.axs.graphicsScene.SceneOfRectangles;

public interface TouchScreenControlVisualizer {
	void attachedToGLContext(SceneOfRectangles scene);

	void detachedFromGLContext();
}
