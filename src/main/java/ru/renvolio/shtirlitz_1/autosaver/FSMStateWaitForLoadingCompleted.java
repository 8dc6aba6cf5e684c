/*
 * State that decides completion from counters in a shared syscall reports receiver. It checks once
 * on activation, again on every reported syscall, and a final time when a one-shot timer expires.
 * Syscall callbacks are posted to the UI thread before the counters are checked. The receiver must
 * already be receiving on activation. Deactivation cancels the timer, stops the receiver and
 * detaches the listener, so the next user must start it again.
 */
package ru.renvolio.shtirlitz_1.autosaver;

import android.util.Log;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;
import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportsReceiver;
import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportsReceiverListener;
import com.jaldator.axs.helpers.Assert;
import com.jaldator.axs.helpers.OneShotTimer;
import com.jaldator.axs.helpers.UiThread;

/*
 * Uses the syscall reports receiver to detect that loading has completed
 * (one read-open and two close calls), or reports a timeout.
 * */
public class FSMStateWaitForLoadingCompleted extends AbstractFSMState {
	public static final FSMEvent SUCCESS = new FSMEvent() {};
	public static final FSMEvent TIMEOUT = new FSMEvent() {};
	private final SyscallReportsReceiver srr;
	private final int timeoutMs;
	private OneShotTimer timer;
	private final SyscallReportsReceiverListener srrListener;
	
	public FSMStateWaitForLoadingCompleted(SyscallReportsReceiver srr, int timeoutMs) {
		this.srr = srr;
		this.timeoutMs = timeoutMs;
		this.timer = null;
		// Built once and kept in a field so the same instance can be removed on deactivation.
		this.srrListener = new SyscallReportsReceiverListener() {
			@Override
			public void syscallReported(final SyscallReportsReceiver state) {
				UiThread.post(new Runnable(){
					@Override
					public void run() {
						FSMStateWaitForLoadingCompleted.this.syscallReported(state);
					}
					
				});
			}
		};
	}

	@Override
	public void notifyBecomeActive() {
		Log.d("AUTOSAVER", "Waiting for load complete");
		// Precondition: whoever enters this state must have called startReceiving first.
		Assert.state(this.srr.isReceiving());
		this.srr.addListener(srrListener);
		// The counts may already match if the syscalls happened before activation; then SUCCESS is
		// sent at once and no timer is created.
		if (checkCompleted(this.srr)) {
			sendEventIfActive(SUCCESS);
 		} else {
		this.timer = new OneShotTimer(this.timeoutMs) {
			@Override
			public void onFinish() {
				// On expiry the counts are checked once more, so a load that finishes at the
				// deadline still yields SUCCESS.
				sendEventIfActive(
						checkCompleted(FSMStateWaitForLoadingCompleted.this.srr) ?
								SUCCESS 
						: 
								TIMEOUT);
			}
		};
		this.timer.start();
		}
	}

	@Override
	public void notifyBecomeInactive() {
		// Timer is null when activation succeeded at once, hence the check.
		if(this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		this.srr.stopReceiving();
		this.srr.removeListener(srrListener);
	}

	private boolean checkCompleted(SyscallReportsReceiver state) {
		boolean completed = true;
		// Exact match only: for example 1 read-open with 3 closes is not complete, and the state
		// waits until the timer ends.
		if (state.getNumOpenRDCalled() == 1 && state.getNumCloseCalled() == 2) {
			Log.d("AUTOSAVER", "Waiting for load completed: OK");
		} else {
			Log.d("AUTOSAVER", "Waiting for load completed: still wait...");
			completed = false;
		}
		return completed;
	}
	
	public void syscallReported(SyscallReportsReceiver state)
	{
		Log.d("AUTOSAVER", String.format("LOAD Syscall report O(w) == %d O(r) == %d C == %d", state.getNumOpenRDCalled(), state.getNumOpenWRCalled(), state.getNumCloseCalled()));
		if (checkCompleted(state)) {
			// Reports already queued on the UI thread can run after deactivation, so the if-active
			// send is used here as well.
			sendEventIfActive(SUCCESS);
		}
		
	}

}
