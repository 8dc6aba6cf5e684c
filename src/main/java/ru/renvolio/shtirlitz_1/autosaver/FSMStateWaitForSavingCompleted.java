/*
 * Waits, as a state of a finite state machine, for a save in the guest application to finish,
 * judged by system-call counts from a shared SyscallReportsReceiver. On activation it registers a
 * listener and checks the counts at once, and if the save is not yet done it starts a one-shot
 * timer. Each later report is moved to the UI thread and checked again. SUCCESS can come from the
 * first check, a report or the timer, and TIMEOUT only from the timer. Leaving the state cancels
 * the timer, stops the receiver and removes the listener.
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

public class FSMStateWaitForSavingCompleted extends AbstractFSMState {
	public final static FSMEvent SUCCESS = new FSMEvent() {};
	public final static FSMEvent TIMEOUT = new FSMEvent() {};
	private final SyscallReportsReceiver srr;
	private final int timeoutMs;
	private OneShotTimer timer;
	private final SyscallReportsReceiverListener srrListener;
	public FSMStateWaitForSavingCompleted(SyscallReportsReceiver srr,int timeoutMs){
		this.srr = srr;
		this.timeoutMs = timeoutMs;
		this.timer = null;
		// Reports are reposted to the UI thread, so the count checks and event sends run there
		// rather than on the reporting thread.
		this.srrListener = new SyscallReportsReceiverListener() {
			@Override
			public void syscallReported(final SyscallReportsReceiver state) {
				UiThread.post(new Runnable(){
					public void run(){
						FSMStateWaitForSavingCompleted.this.syscallReported(state);
						
					}
				});
			}
		};
	}
	@Override
	public void notifyBecomeActive() {
		// The receiver must already be receiving when this state becomes active, so counting has
		// to be started before the machine enters it.
		Assert.state(srr.isReceiving());
		srr.addListener(srrListener);
		if (checkCompleted(srr)) {
			sendEventIfActive(SUCCESS);
		} else {
			timer = new OneShotTimer(timeoutMs) {
				@Override
				public void onFinish() {
					if (!checkCompleted(srr)) {
						Log.d("AUTOSAVE","save timed out");
					}
					// The counts are checked once more when the timer fires, so a save that
					// finished before its report was handled still yields SUCCESS.
					sendEventIfActive(checkCompleted(srr)?SUCCESS:TIMEOUT);
				}
			};
			timer.start();
		}
	}

	@Override
	public void notifyBecomeInactive() {
		if (timer!=null) {
			timer.cancel();
			timer = null;
		}
		// Receiving stops whenever the state is left, after success or timeout alike, so it must
		// be started again before this state is re-entered.
		srr.stopReceiving();
		srr.removeListener(srrListener);
	}
	
	private boolean checkCompleted(final SyscallReportsReceiver state){
		Log.d("AUTOSAVER",String.format("Waiting for save completed: %d %d %d",state.getNumOpenRDCalled(),state.getNumOpenWRCalled(),state.getNumCloseCalled()));
		// Completion means exactly one open for writing and two closes, while read opens are only
		// logged; for example write 1 and close 2 pass, but write 1 and close 1, or write 2 and
		// close 2, keep waiting.
		if (state.getNumOpenWRCalled()==1 && state.getNumCloseCalled()==2) {
			Log.d("AUTOSAVER","Waiting for save completed: OK");
			return true;
		} else {
			Log.d("AUTOSAVER","Waiting for save completed: still wait...");
			return false;
		}
	}
	public void syscallReported(final SyscallReportsReceiver state) {
		Log.d("AUTOSAVER",String.format("SAVE Syscall report O(w) == %d O(r) == %d C == %d",state.getNumOpenRDCalled(),state.getNumOpenWRCalled(),state.getNumCloseCalled()));
		if (checkCompleted(state)) {
			sendEventIfActive(SUCCESS);
		}
	}
}
