/*
 * Startup action that restores an autosave by building and starting a state machine. It checks
 * that the autosave file exists and copies it to the work slot. Then, on the UI thread, it begins
 * the load in the game manager, starts counting the guest's system calls and triggers a load from
 * slot 1. It then waits up to 6000 ms for the load's file operations: a timeout repeats the click,
 * and success reports the load as done and deletes the work slot copy. The finish state calls
 * sendDone and moves to an empty terminal state.
 */
package ru.renvolio.shtirlitz_1.autosaver;

import android.util.Log;

import com.jaldator.axs.configuration.startup.actions.AbstractStartupAction;
import com.jaldator.axs.environmentService.components.XServerComponent;
import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateCheckFileExists;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateCopyFileIfExists;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateRunRunnable;
import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportsReceiver;
import com.jaldator.axs.xserver.ViewFacade;

import java.io.File;

import ru.renvolio.shtirlitz_1.Paths;
import ru.renvolio.shtirlitz_1.Shtirlitz1ApplicationState;

public class LoadAutosave extends AbstractStartupAction<Shtirlitz1ApplicationState> {
	@Override
	public void execute() {
		Log.d("AUTOSAVE","start loading autosave");
		final Shtirlitz1ApplicationState as = getApplicationState();
		final XServerComponent xs = as.getEnvironmentConfiguration().getComponent(XServerComponent.class);
		final ViewFacade facade = new ViewFacade(xs.getXServer());
		final SyscallReportsReceiver srr = as.getAutosaveWorkSlotSRR();
		FiniteStateMachine fsm = new FiniteStateMachine();
		// Both files live under the image path; the work slot gets a copy of the autosave before
		// the load, and that copy is deleted after a successful load.
		final File autosaveSlot = new File(as.getExagearImage().getPath(), Paths.AUTOSAVE_STORAGE);
		final File workSlot = new File(as.getExagearImage().getPath(), Paths.AUTOSAVE_WORK_SLOT);
		final FSMStateCheckFileExists checkAutosaveExistsOnLoad = new FSMStateCheckFileExists(autosaveSlot);
		final FSMStateCopyFileIfExists copyAutosaveToWSOnLoad = new FSMStateCopyFileIfExists(autosaveSlot,workSlot);
		final FSMStateRunRunnable performClickOnLoad = new FSMStateRunRunnable(
				new Runnable() {
					public void run() {
						as.getCurrentActivity().runOnUiThread(
								new Runnable() {
									public void run() {
										as.getGGManager().loadBegin();
										// Receiving starts before the load click is issued, so the
										// opens and closes caused by the load are counted; on a
										// retry after a timeout, loadBegin and startReceiving run
										// again.
										srr.startReceiving();
										as.getCurrentActivity().runOnUiThread(new Runnable(){
											public void run(){
												AutomatedActions.loadFromSlot1(facade);
											}
										});
									}
								});
					}
				});
		
		// The wait state gets the same receiver that the click step started, with a limit of 6000
		// ms for each attempt.
		final FSMStateWaitForLoadingCompleted waitForFileOpCompleteOnLoad = new FSMStateWaitForLoadingCompleted(srr, 6000);
		final FSMStateRunRunnable reportLoadingCompleted = new FSMStateRunRunnable(
				new Runnable() {
					public void run() {
						as.getCurrentActivity().runOnUiThread(
								new Runnable() {
									public void run() {
										as.getGGManager().loadEnd(true);
									}
								});
					}
				});
		final FSMStateRunRunnable cleanWorkingSave = new FSMStateRunRunnable(new Runnable(){
        	public void run(){
        		workSlot.delete();
        	}
        });
		final FSMStateRunRunnable finish = new FSMStateRunRunnable(
				new Runnable() {
					public void run() {
						Log.d("AUTOSAVE","DONE loading");
						// sendDone ends this startup action; no transition added here leads to
						// finish, which is registered only as the machine's default state.
						sendDone();
					}
        });				
						
		// Empty state that holds the machine after finish, so it stays there once loading is done.
		final AbstractFSMState terminal = new AbstractFSMState() {
			@Override
			public void notifyBecomeActive() {
			};
			@Override
			public void notifyBecomeInactive() {
			};
		};
		
		fsm.setStatesList(checkAutosaveExistsOnLoad,copyAutosaveToWSOnLoad,  performClickOnLoad, waitForFileOpCompleteOnLoad,reportLoadingCompleted,
				cleanWorkingSave, finish, terminal);
		fsm.setInitialState(checkAutosaveExistsOnLoad);
		fsm.setDefaultState(finish);
		
		
		fsm.addTransition(checkAutosaveExistsOnLoad,FSMStateCheckFileExists.EXISTS,copyAutosaveToWSOnLoad);
		fsm.addTransition(copyAutosaveToWSOnLoad, FSMStateCopyFileIfExists.COMPLETED, performClickOnLoad);
		fsm.addTransition(performClickOnLoad, FSMStateRunRunnable.COMPLETED, waitForFileOpCompleteOnLoad);
		// A timed-out load loops back to the click step, so attempts repeat every 6000 ms until
		// the counts show completion; no retry count is kept here.
		fsm.addTransition(waitForFileOpCompleteOnLoad, FSMStateWaitForLoadingCompleted.TIMEOUT,
				performClickOnLoad);
		fsm.addTransition(waitForFileOpCompleteOnLoad, FSMStateWaitForLoadingCompleted.SUCCESS,
				reportLoadingCompleted);
		fsm.addTransition(reportLoadingCompleted, FSMStateRunRunnable.COMPLETED, cleanWorkingSave);
		fsm.addTransition(finish, FSMStateRunRunnable.COMPLETED, terminal);
		
		fsm.configurationCompleted();				
	}

}
