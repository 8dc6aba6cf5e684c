/*
 * Runs periodic automatic saves with a finite state machine. It starts by waiting 30 s, then waits
 * for the user-action state to succeed. It starts the syscall receiver and posts the save-dialog
 * input to the UI thread, then waits up to 3 s for the save file operations. On success the
 * work-slot file is copied into autosave storage, the GG manager is told on the UI thread, and the
 * work slot is deleted. A save wait that times out returns to the user-action wait.
 */
package ru.renvolio.shtirlitz_1.autosaver;

import com.jaldator.axs.ExagearImageConfiguration.ExagearImage;
import com.jaldator.axs.Globals;
import com.jaldator.axs.activities.FrameworkActivity;
import com.jaldator.axs.activities.XServerDisplayActivity;
import com.jaldator.axs.environmentService.components.XServerComponent;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateCopyFileIfExists;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateRunRunnable;
import com.jaldator.axs.guestApplicationVFSTracker.SyscallReportsReceiver;
import com.jaldator.axs.helpers.FSM.FSMStateWaitForTimeout;
import com.jaldator.axs.xserver.ViewFacade;

import java.io.File;

import ru.renvolio.shtirlitz_1.Paths;
import ru.renvolio.shtirlitz_1.Shtirlitz1ApplicationState;

public class Autosaver {
	/**
	 * 30000 ms between the start of the cycle and the attempt to save.
	 */
	private static final int savePeriodMs = 30 * 1000;
	/**
	 * 3000 ms allowed for the file operations of one save before it counts as timed out.
	 */
	private static final int saveTimeoutMs = 3 * 1000;
	private FiniteStateMachine machine;

	public Autosaver() {
		initFSM(savePeriodMs, saveTimeoutMs);
	}

	/**
	 * Public and rebuilds everything: a second call creates a new machine and replaces the field.
	 */
	public void initFSM(final int savePeriodMs, final int saveTimeoutMs) {
		final Shtirlitz1ApplicationState as = ((Shtirlitz1ApplicationState) Globals
				.getApplicationState());
		final ViewFacade facade = new ViewFacade(as.getEnvironmentConfiguration()
				.getComponent(XServerComponent.class).getXServer());
		ExagearImage exagearImage = as.getExagearImage();
		final File workSlot = new File(exagearImage.getPath(),
				Paths.AUTOSAVE_WORK_SLOT);
		final File autosaveStorage = new File(exagearImage.getPath(),
				Paths.AUTOSAVE_STORAGE);

		// Receiver shared through the application state; it counts the guest's file syscalls
		// during a save.
		final SyscallReportsReceiver srr = as.getAutosaveWorkSlotSRR();
		FSMStateRunRunnable cleanWorkingSave = new FSMStateRunRunnable(
				new Runnable() {
					@Override
					public void run() {
						// File.delete returns false when the file is absent; the result is
						// ignored, so a missing work slot is fine.
						workSlot.delete();
					}
				});
		FSMStateWaitForTimeout waitForTimeToSave = new FSMStateWaitForTimeout(
				savePeriodMs);
		FSMStateWaitForUserAction waitForUserActionToSave = new FSMStateWaitForUserAction(
				as);
		FSMStateRunRunnable performClickOnSave = new FSMStateRunRunnable(new Runnable() {

			@Override
			public void run() {
				// Receiving starts before the input is posted, so the counts include every file
				// operation the save causes.
				srr.startReceiving();
				// runOnUiThread queues the work when called off the UI thread, so the next state
				// may start before the keys are injected.
				as.getCurrentActivity().runOnUiThread(new Runnable(){
					@Override
					public void run() {
						FrameworkActivity activity = as.getCurrentActivity();
						boolean freezed = false;
						if (activity instanceof XServerDisplayActivity) {
							XServerDisplayActivity xActivity = (XServerDisplayActivity) activity;
							xActivity.freezeXServerScene();
							freezed = true;
						}
						// The save input, with its 400 ms of pauses, runs on the UI thread while
						// the scene is frozen.
						AutomatedActions.saveToSlot1(facade);
						if (freezed) {
							XServerDisplayActivity xActivity = (XServerDisplayActivity) activity;
							xActivity.unfreezeXServerScene();
						}
					}
					
				});
				
			}
			
		});
		FSMStateWaitForSavingCompleted waitForFileOpCompleteOnSave = new FSMStateWaitForSavingCompleted(
				srr, saveTimeoutMs);
		FSMStateRunRunnable reportSaveCompleted = new FSMStateRunRunnable(
				new Runnable() {
					@Override
					public void run() {
						as.getCurrentActivity().runOnUiThread(new Runnable(){
							@Override
							public void run() {
								as.getGGManager().autosavePerformed();
							}
						});
						
					}
				});
		// Copies the work slot into autosave storage only if the work slot exists.
		FSMStateCopyFileIfExists copyWSToAutosaveOnSave = new FSMStateCopyFileIfExists(
				workSlot, autosaveStorage);
		machine = new FiniteStateMachine();
		machine.setStatesList(cleanWorkingSave, waitForTimeToSave,
				waitForUserActionToSave, performClickOnSave,
				waitForFileOpCompleteOnSave, reportSaveCompleted,
				copyWSToAutosaveOnSave);
		// The machine starts in the 30 s wait rather than in cleanWorkingSave, so the work slot is
		// not deleted at startup.
		machine.setInitialState(waitForTimeToSave);
		machine.setDefaultState(waitForTimeToSave);
		machine.addTransition(waitForTimeToSave,
				FSMStateWaitForTimeout.TIMEOUT, waitForUserActionToSave);
		machine.addTransition(waitForUserActionToSave,
				FSMStateWaitForUserAction.SUCCESS, performClickOnSave);
		machine.addTransition(performClickOnSave,
				FSMStateRunRunnable.COMPLETED, waitForFileOpCompleteOnSave);
		machine.addTransition(waitForFileOpCompleteOnSave,
				FSMStateWaitForSavingCompleted.SUCCESS,
				copyWSToAutosaveOnSave);
		// A timed-out save goes back to waiting for user action, so it is retried without another
		// 30 s wait.
		machine.addTransition(waitForFileOpCompleteOnSave,
				FSMStateWaitForSavingCompleted.TIMEOUT,
				waitForUserActionToSave);
		machine.addTransition(copyWSToAutosaveOnSave,
				FSMStateCopyFileIfExists.COMPLETED, reportSaveCompleted);
		// A failed copy skips the report and goes straight to deleting the work slot.
		machine.addTransition(copyWSToAutosaveOnSave,
				FSMStateCopyFileIfExists.FAILED, cleanWorkingSave);
		// cleanWorkingSave has no outgoing transition; waitForTimeToSave is set as the default
		// state.
		machine.addTransition(reportSaveCompleted,
				FSMStateRunRunnable.COMPLETED, cleanWorkingSave);

		machine.configurationCompleted();
	}
}
