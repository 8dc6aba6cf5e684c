// Replacement for the framework's touch screen control: its areas and visualizers.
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
