// Replacement for the framework's touch screen control: its touch areas and its visualizers (null for none).
package com.jaldator.axs;

public class SimpleTouchScreenControl {
	private final TouchArea[] areas;
	private final TouchScreenControlVisualizer[] visualizers;

	public SimpleTouchScreenControl(TouchArea[] areas, TouchScreenControlVisualizer[] visualizers) {
		this.areas = areas;
		this.visualizers = visualizers != null ? visualizers : new TouchScreenControlVisualizer[0];
	}

	public TouchArea[] getTouchAreas() {
		return areas;
	}

	public TouchScreenControlVisualizer[] getVisualizers() {
		return visualizers;
	}
}
