// Replacement for the framework's report receiver: counts read opens, write opens and closes of one file while receiving.
package com.jaldator.axs.guestApplicationVFSTracker;

import com.jaldator.axs.environmentService.components.VFSTrackerComponent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyscallReportsReceiver implements SyscallReportHandler {
	private final String file;
	private final List<SyscallReportsReceiverListener> listeners = new CopyOnWriteArrayList<SyscallReportsReceiverListener>();
	private boolean receiving;
	private int numOpenRD;
	private int numOpenWR;
	private int numClose;

	public SyscallReportsReceiver(VFSTrackerComponent vfsTrackerComponent, String file) {
		this.file = file;
	}

	/**
	 * Starts the counts from zero.
	 */
	public synchronized void startReceiving() {
		numOpenRD = 0;
		numOpenWR = 0;
		numClose = 0;
		receiving = true;
	}

	public synchronized void stopReceiving() {
		receiving = false;
	}

	public synchronized boolean isReceiving() {
		return receiving;
	}

	public synchronized int getNumOpenRDCalled() {
		return numOpenRD;
	}

	public synchronized int getNumOpenWRCalled() {
		return numOpenWR;
	}

	public synchronized int getNumCloseCalled() {
		return numClose;
	}

	public void addListener(SyscallReportsReceiverListener listener) {
		listeners.add(listener);
	}

	public void removeListener(SyscallReportsReceiverListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void fileOpened(String path, boolean forWriting) {
		synchronized (this) {
			if (!receiving || !file.equals(path)) {
				return;
			}
			if (forWriting) {
				numOpenWR++;
			} else {
				numOpenRD++;
			}
		}
		report();
	}

	@Override
	public void fileClosed(String path) {
		synchronized (this) {
			if (!receiving || !file.equals(path)) {
				return;
			}
			numClose++;
		}
		report();
	}

	private void report() {
		for (SyscallReportsReceiverListener listener : listeners) {
			listener.syscallReported(this);
		}
	}
}
