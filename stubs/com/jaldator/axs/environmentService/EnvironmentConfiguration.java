// Replacement for the framework's environment configuration: the components of the x86 environment, found by class.
package com.jaldator.axs.environmentService;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentConfiguration {
	private final List<Object> components = new ArrayList<Object>();

	public void addComponent(Object component) {
		components.add(component);
	}

	public <T> T getComponent(Class<T> componentClass) {
		for (Object component : components) {
			if (componentClass.isInstance(component)) {
				return componentClass.cast(component);
			}
		}
		return null;
	}

	public List<Object> getComponents() {
		return components;
	}
}
