// Replacement for the framework's application state part: the selected executable.
package com.jaldator.axs.applicationState;

import com.jaldator.axs.configuration.startup.DetectedExecutableFile;

public interface SelectedExecutableFileAware<T extends ApplicationStateBase<T>> {
	DetectedExecutableFile<T> getSelectedExecutableFile();

	void setSelectedExecutableFile(DetectedExecutableFile<T> value);
}
