// Replacement for the framework's file access detector: calls fileAccessed(path) when one of its files is opened.
package com.jaldator.axs.guestApplicationVFSTracker;

import com.jaldator.axs.environmentService.components.VFSTrackerComponent;

import java.util.Arrays;
import java.util.List;

public abstract class SimpleFileAccessDetector implements SyscallReportHandler {
	private final List<String> files;

	protected SimpleFileAccessDetector(String[] files, VFSTrackerComponent vfsTrackerComponent) {
		this.files = Arrays.asList(files.clone());
	}

	public abstract boolean fileAccessed(String file);

	@Override
	public void fileOpened(String path, boolean forWriting) {
		if (files.contains(path)) {
			fileAccessed(path);
		}
	}

	@Override
	public void fileClosed(String path) {
	}
}
