// Replacement for the framework's controls collection: the area under a finger, the visualizers.
package com.jaldator.axs;

import com.jaldator.axs.graphicsScene.GraphicsSceneConfigurer;
import com.jaldator.axs.graphicsScene.SceneOfRectangles;

import java.util.ArrayList;
import java.util.List;

public class TouchScreenControls {
	private final List<SimpleTouchScreenControl> controls = new ArrayList<>();

	public TouchScreenControls(GraphicsSceneConfigurer configurer) {
	}

	public void add(SimpleTouchScreenControl control) {
		controls.add(control);
	}

	public TouchArea findArea(float x, float y) {
		for (SimpleTouchScreenControl control : controls) {
			for (TouchArea area : control.getTouchAreas()) {
				if (area.contains(x, y)) {
					return area;
				}
			}
		}
		return null;
	}

	public void attachVisualizers(SceneOfRectangles scene) {
		for (SimpleTouchScreenControl control : controls) {
			for (TouchScreenControlVisualizer visualizer : control.getVisualizers()) {
				visualizer.attachedToGLContext(scene);
			}
		}
	}
}
