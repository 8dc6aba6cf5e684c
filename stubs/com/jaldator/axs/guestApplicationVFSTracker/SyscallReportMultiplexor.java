// Replacement for the framework's report multiplexor: passes each report to every handler added.
package com.jaldator.axs.guestApplicationVFSTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyscallReportMultiplexor implements SyscallReportHandler {
	private final List<SyscallReportHandler> handlers = new CopyOnWriteArrayList<SyscallReportHandler>();

	public void addHandler(SyscallReportHandler handler) {
		handlers.add(handler);
	}

	@Override
	public void fileOpened(String path, boolean forWriting) {
		for (SyscallReportHandler handler : handlers) {
			handler.fileOpened(path, forWriting);
		}
	}

	@Override
	public void fileClosed(String path) {
		for (SyscallReportHandler handler : handlers) {
			handler.fileClosed(path);
		}
	}
}
