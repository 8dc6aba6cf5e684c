/*
 * Static helpers, each a fixed sequence on the view facade. First a function key, then a pointer
 * move to a slot position, then a press and a release of button 1, then the pointer goes back. A
 * pause follows each of the first four steps so the guest can react before the next input.
 * Interrupts during a pause are swallowed, so a sequence always runs to its end on the calling
 * thread.
 */
package ru.renvolio.shtirlitz_1.autosaver;

import android.util.Log;

import com.jaldator.axs.KeyCodesX;
import com.jaldator.axs.geom.Point;
import com.jaldator.axs.xserver.ViewFacade;

/*
 * Drives the game's save/load dialogs by injecting key presses and pointer clicks,
 * restoring the pointer location afterwards.
 * */
public abstract class AutomatedActions {
	/**
	 * Four pauses per save, so saveToSlot1 blocks for at least 400 ms.
	 */
	public static final int SAVE_DELAY = 100; //ms
	/**
	 * Four pauses per load, so each load helper blocks for at least 1200 ms.
	 */
	public static final int LOAD_DELAY = 300; //ms
	/*
	 * Opens the save dialog with F2 and clicks the first slot.
	 */
	public static void saveToSlot1(ViewFacade facade) {
		// Captured before any injection so the last step can put the pointer back.
		final Point storedPointerLocation = facade.getPointerLocation();
		Log.d("AUTOSAVER", "Performing save");
		facade.injectKeyType((byte) KeyCodesX.KEY_F2.getValue());
		try {
			// Thread.sleep clears the interrupt status when it throws; ignoring it means the
			// sequence goes on and the interrupt is lost.
			Thread.sleep(SAVE_DELAY);
		} catch (InterruptedException ignore) {
		}
		// Point (368, 128) is the click target for the first slot; loadFromSlot1 uses the same
		// point.
		facade.injectPointerMove(368, 128);
		try {
			Thread.sleep(SAVE_DELAY);
		} catch (InterruptedException ignore) {
		}
		// Press and release are sent separately with a pause between them, making one click of
		// button 1.
		facade.injectPointerButtonPress(1);
		try {
			Thread.sleep(SAVE_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerButtonRelease(1);
		try {
			Thread.sleep(SAVE_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerMove(storedPointerLocation.x, storedPointerLocation.y);
	}
	/*
	 * Opens the load dialog with F3 and clicks the first slot.
	 * */
	public static void loadFromSlot1(ViewFacade facade) {
		final Point storedPointerLocation = facade.getPointerLocation();
		Log.d("AUTOSAVER", "Performing load");
		facade.injectKeyType((byte) KeyCodesX.KEY_F3.getValue());
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		// Same click point as the save sequence, reached through the F3 dialog instead of F2.
		facade.injectPointerMove(368, 128);
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerButtonPress(1);
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerButtonRelease(1);
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerMove(storedPointerLocation.x, storedPointerLocation.y);
	}

	/**
	 * Same steps as loadFromSlot1, but the click goes to (380, 250), the point used here for the
	 * seventh slot.
	 */
	public static void loadFromSlot7(ViewFacade facade) {
		final Point storedPointerLocation = facade.getPointerLocation();
		Log.d("AUTOSAVER", "Performing load");
		facade.injectKeyType((byte) KeyCodesX.KEY_F3.getValue());
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerMove(380, 250);
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerButtonPress(1);
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerButtonRelease(1);
		try {
			Thread.sleep(LOAD_DELAY);
		} catch (InterruptedException ignore) {
		}
		facade.injectPointerMove(storedPointerLocation.x, storedPointerLocation.y);
	}
}
