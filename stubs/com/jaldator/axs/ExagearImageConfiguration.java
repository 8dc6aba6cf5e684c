// Replacement for the framework's image configuration: the folder that holds the x86 image.
package com.jaldator.axs;

import java.io.File;

public class ExagearImageConfiguration {
	public static class ExagearImage {
		private final File path;

		public ExagearImage(File path) {
			this.path = path;
		}

		public File getPath() {
			return path;
		}
	}
}
