/*
 * Tracks whether the game's menu is on screen with a finite state machine. The machine waits until
 * two image patterns match on the game window, sets the shown flag and notifies listeners. It then
 * waits until the patterns stop matching, or the target is not found, and clears the flag the same
 * way. Callers switch the menu with setMenuOn and setMenuOff. These send F1 only when the tracked
 * flag differs from the wanted state. The flag itself changes only once the machine sees the
 * screen change.
 */
package ru.renvolio.shtirlitz_1.Menu;

import com.jaldator.axs.Globals;
import com.jaldator.axs.KeyCodesX;
import com.jaldator.axs.KeyEventReporter;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.finiteStateMachine.generalStates.FSMStateRunRunnable;
import com.jaldator.axs.geom.Rectangle;
import com.jaldator.axs.helpers.Assert;
import com.jaldator.axs.helpers.AssetHelpers;
import com.jaldator.axs.helpers.imageDetector.FSMStateWaitForImageMatchOnWindow;
import com.jaldator.axs.helpers.imageDetector.FSMStateWaitForImageUnmatchOnWindow;
import com.jaldator.axs.xserver.ViewFacade;

import java.io.IOException;

import ru.renvolio.shtirlitz_1.Shtirlitz1ApplicationState;

/*
 * Top menu detector: tracks whether the in-game menu is shown by matching image patterns on the window.
 * */
public class MenuController {
	/**
	 * Window size handed to both image detectors; the pattern rectangles below are positions
	 * within this 800x600 area.
	 */
	public static final int ShtirlitzWindowHeight = 600;
	public static final int ShtirlitzWindowWidth = 800;
	private FiniteStateMachine fsm;
	private final MenuListenersList listeners = new MenuListenersList();
	private final ViewFacade facade;
	private final KeyEventReporter ker; 
	/**
	 * Written only by the two emit states in the machine; pressing F1 does not change it,
	 * detection does.
	 */
	private boolean menuShown;

	public MenuController(ViewFacade facade) {
		this.facade = facade;
		this.ker = new KeyEventReporter(facade);
		menuShown = false; 
		initFSM();
	}

	/**
	 * F1 flips the menu whatever its current state, so callers compare with menuShown before
	 * pressing.
	 */
	private void toggleMenuVisibility() {
		ker.reportKeys(KeyCodesX.KEY_F1);
	}

	private void initFSM() {
		fsm = new FiniteStateMachine();
		// Cast throws ClassCastException if the global application state is of another type.
		Shtirlitz1ApplicationState as = ((Shtirlitz1ApplicationState) Globals.getApplicationState());
		// Two 10x10 regions whose pixels are compared with the pattern assets loaded below.
		Rectangle pattern1Rectangle = new Rectangle(541, 495, 10, 10);
		Rectangle pattern2Rectangle = new Rectangle(643, 494, 10, 10);
		byte[] pattern1Data;
		byte[] pattern2Data;
		try {
			pattern1Data = AssetHelpers.getAssetAsByteArray(as.getCurrentActivity()
			.getAssets(),
					"sht_sm_5242881_2_541x495");
			pattern2Data = AssetHelpers.getAssetAsByteArray(
					as.getCurrentActivity().getAssets(),
					"sht_sm_5242881_5_643x494");
		} catch (IOException e) {
			// If either asset cannot be read, the assertion fires and the return leaves fsm
			// created but with no states or transitions.
			Assert.state(false, "Failed to read image patterns");
			return;
		}
		// Wait until the menu patterns appear on the window
		FSMStateWaitForImageMatchOnWindow waitForMenu = new FSMStateWaitForImageMatchOnWindow(
				ShtirlitzWindowWidth, ShtirlitzWindowHeight, 
				pattern1Rectangle, pattern2Rectangle,
				pattern1Data, pattern2Data, facade);
		// Wait until the menu patterns disappear from the window
		FSMStateWaitForImageUnmatchOnWindow waitForMenuDisappear = new FSMStateWaitForImageUnmatchOnWindow(
				ShtirlitzWindowWidth, ShtirlitzWindowHeight,
				pattern1Rectangle, pattern2Rectangle, 
				pattern1Data, pattern2Data, facade);
		FSMStateRunRunnable emitMenuAppear = new FSMStateRunRunnable(
				new Runnable() {
					@Override
					public void run() {
						menuShown = true;
						listeners.reportStateChange(menuShown);
					}
				});
		FSMStateRunRunnable emitMenuDisappear = new FSMStateRunRunnable(
				new Runnable() {
					@Override
					public void run() {
						menuShown = false;
						listeners.reportStateChange(menuShown);
					}
				});
		fsm.setStatesList(waitForMenu, waitForMenuDisappear, emitMenuAppear,
				emitMenuDisappear);
		fsm.setInitialState(waitForMenu);
		// Initial and default state are both waitForMenu, so the machine starts by looking for the
		// menu.
		fsm.setDefaultState(waitForMenu);

		fsm.addTransition(waitForMenu,
				FSMStateWaitForImageMatchOnWindow.IMAGE_MATCHED,
				emitMenuAppear);
		// After listeners hear that the menu appeared, the machine starts watching for it to go
		// away.
		fsm.addTransition(emitMenuAppear, FSMStateRunRunnable.COMPLETED,
				waitForMenuDisappear);
		fsm.addTransition(waitForMenuDisappear,
				FSMStateWaitForImageUnmatchOnWindow.IMAGE_UNMATCHED,
				emitMenuDisappear);
		
		// Losing the target is handled like an unmatch, so the menu is reported hidden in that
		// case too.
		fsm.addTransition(waitForMenuDisappear, FSMStateWaitForImageUnmatchOnWindow.TARGET_NOT_FOUND, emitMenuDisappear);

		fsm.configurationCompleted();
	}
	
	/**
	 * Example: flag false, so F1 is sent once; flag already true, so nothing is sent; the lock
	 * makes the check and the key press one step against other callers.
	 */
	public void setMenuOn() {
		synchronized (this) {
			if(!isMenuShown()) {
				toggleMenuVisibility();
			}
		}
	}
	
	public void setMenuOff() {
		synchronized (this) {
			if(isMenuShown()) {
				toggleMenuVisibility();
			}
		}
	}

	public boolean isMenuShown() {
		synchronized (this) {
			return menuShown;
		}
	}

	public void addMenuListener(MenuListener listener) {
		listeners.add(listener);
	}

	public void removeMenuListener(MenuListener listener) {
		listeners.remove(listener);
	}
}
