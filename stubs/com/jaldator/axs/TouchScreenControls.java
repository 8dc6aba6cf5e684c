// Replacement for the framework's controls collection: finds the area under a finger, attaches the visualizers to a scene.
package com.jaldator.axs;

import com.jaldator.axs.graphicsScene.GraphicsSceneConfigurer;
import com.jaldator.axs.graphicsScene.SceneOfRectangles;

import java.util.ArrayList;
import java.util.List;

public class TouchScreenControls {
	private final GraphicsSceneConfigurer configurer;
	private final List<SimpleTouchScreenControl> controls = new ArrayList<SimpleTouchScreenControl>();
	private SceneOfRectangles scene;

	public TouchScreenControls(GraphicsSceneConfigurer configurer) {
		this.configurer = configurer;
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

	public void attachVisualizers() {
		scene = new SceneOfRectangles(configurer);
		for (SimpleTouchScreenControl control : controls) {
			for (TouchScreenControlVisualizer visualizer : control.getVisualizers()) {
				visualizer.attachedToGLContext(scene);
			}
		}
	}

	public void detachVisualizers() {
		if (scene == null) {
			return;
		}
		scene = null;
		for (SimpleTouchScreenControl control : controls) {
			for (TouchScreenControlVisualizer visualizer : control.getVisualizers()) {
				visualizer.detachedFromGLContext();
			}
		}
	}
}
