// Replacement for the framework's menu action: a name that may change, and what choosing it runs.
package com.jaldator.axs.widgets.actions;

public abstract class AbstractAction {
	private String name;

	protected AbstractAction(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public abstract void run();
}
