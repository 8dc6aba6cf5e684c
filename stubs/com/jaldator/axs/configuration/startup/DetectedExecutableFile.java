// Replacement for the framework's executable description: the game's file, its component, overlay and environment settings.
package com.jaldator.axs.configuration.startup;

import android.graphics.Bitmap;

import com.jaldator.axs.activities.XServerDisplayActivityInterfaceOverlay;
import com.jaldator.axs.payments.PurchasableComponent;

import java.io.File;
import java.util.List;

public class DetectedExecutableFile<T> {
	private final File file;
	private final String name;
	private final PurchasableComponent component;
	private final XServerDisplayActivityInterfaceOverlay overlay;
	private final EnvironmentCustomisationParameters parameters;

	public DetectedExecutableFile(File parent, String fileName, Bitmap icon, String name, PurchasableComponent component,
			XServerDisplayActivityInterfaceOverlay overlay, EnvironmentCustomisationParameters parameters,
			List<String> arguments) {
		this.file = new File(parent, fileName);
		this.name = name;
		this.component = component;
		this.overlay = overlay;
		this.parameters = parameters;
	}

	public PurchasableComponent getComponent() {
		return component;
	}

	public XServerDisplayActivityInterfaceOverlay getInterfaceOverlay() {
		return overlay;
	}

	public EnvironmentCustomisationParameters getParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		return name + " (" + file + ")";
	}
}
