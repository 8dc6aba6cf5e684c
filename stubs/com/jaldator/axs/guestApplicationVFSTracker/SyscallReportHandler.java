// Replacement for the framework's handler of guest file reports.
package com.jaldator.axs.guestApplicationVFSTracker;

public interface SyscallReportHandler {
	void fileOpened(String path, boolean forWriting);

	void fileClosed(String path);
}
