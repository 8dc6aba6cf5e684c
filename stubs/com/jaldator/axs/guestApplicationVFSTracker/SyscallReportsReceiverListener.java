// Replacement for the framework's listener of one file's report counts.
package com.jaldator.axs.guestApplicationVFSTracker;

public interface SyscallReportsReceiverListener {
	void syscallReported(SyscallReportsReceiver state);
}
