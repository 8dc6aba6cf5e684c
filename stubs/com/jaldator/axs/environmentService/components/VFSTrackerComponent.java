// Replacement for the framework's VFS tracker: passes each guest report about a tracked file to the root handler.
package com.jaldator.axs.environmentService.components;

import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportHandler;

import java.util.ArrayList;
import java.util.List;

public class VFSTrackerComponent {
	private final String name;
	private final List<String> trackedFiles;
	private final SyscallReportHandler rootHandler;

	public VFSTrackerComponent(String name, List<String> trackedFiles, SyscallReportHandler rootHandler) {
		this.name = name;
		this.trackedFiles = new ArrayList<String>(trackedFiles);
		this.rootHandler = rootHandler;
	}

	/**
	 * The guest's side: the guest opens a file.
	 */
	public void reportOpen(String path, boolean forWriting) {
		if (trackedFiles.contains(path)) {
			rootHandler.fileOpened(path, forWriting);
		}
	}

	/**
	 * The guest's side: the guest closes a file.
	 */
	public void reportClose(String path) {
		if (trackedFiles.contains(path)) {
			rootHandler.fileClosed(path);
		}
	}

	@Override
	public String toString() {
		return "VFS tracker " + name;
	}
}
