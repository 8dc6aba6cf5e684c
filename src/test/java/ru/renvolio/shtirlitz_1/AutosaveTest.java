/*
 * Checks the autosave cycle end to end under Robolectric. A stored autosave is copied into the
 * game's first save slot and loaded by a scripted key and click, and the slot is removed once the
 * game is done with it. After that, each close of the game menu types a save, copies what the game
 * wrote into the autosave file and stores the play time.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.common.SignInActivity;
import com.jaldator.axs.xserver.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutosaveTest {
	/**
	 * Guest path of the save slot that the load and save clicks act on; GameHarness.imageFile
	 * resolves it under the image root.
	 */
	private static final String SLOT = GameHarness.STRLIZ + "STRLIZ.SA0";
	/**
	 * Logged input of one save: a key, a button-1 click at 368,128, then the pointer parked at
	 * 0,0; LOAD_CLICK differs only in its key.
	 */
	private static final List<String> SAVE_CLICK = Arrays.asList("key 68", "move 368,128", "press 1", "release 1", "move 0,0");
	private static final List<String> LOAD_CLICK = Arrays.asList("key 69", "move 368,128", "press 1", "release 1", "move 0,0");

	@Test
	public void startLoadsTheAutosaveAndResumesItsPlayTime() throws Exception {
		File autosave = new File(RuntimeEnvironment.getApplication().getFilesDir(), "image" + GameHarness.STRLIZ + "autosave.dat");
		autosave.getParentFile().mkdirs();
		Files.write(autosave.toPath(), new byte[] { 7 });
		// 1190000 ms of earlier play; with it, the few seconds played here still give the level-3
		// score of 500 checked at the end.
		RuntimeEnvironment.getApplication().getSharedPreferences("exadroid_gg", Context.MODE_PRIVATE).edit()
				.putLong("autosave_duraion", 1190000).commit();
		// Runs SignInActivity first so that Games calls are logged at once instead of waiting for
		// a sign-in.
		Robolectric.buildActivity(SignInActivity.class).setup();

		GameHarness h = GameHarness.playing();
		File slot = h.imageFile(SLOT);
		assertArrayEquals(new byte[] { 7 }, Files.readAllBytes(slot.toPath()));
		assertEquals(LOAD_CLICK, GameHarness.log("XServer"));
		GameHarness.advance(6000);
		// The log is not cleared, so twice its length means the load input was sent a second time
		// within 6000 ms.
		assertEquals(LOAD_CLICK.size() * 2, GameHarness.log("XServer").size());

		h.vfs().reportOpen(SLOT, false);
		h.vfs().reportOpen(Paths.LEVEL_3_RES, false);
		// One close is not enough: the slot survives until the second close below.
		h.vfs().reportClose(SLOT);
		GameHarness.idle();
		assertTrue(slot.exists());
		h.vfs().reportClose(SLOT);
		GameHarness.idle();

		assertFalse(slot.exists());
		assertTrue(GameHarness.log("Startup").contains("execute StartAutosaver"));
		GameHarness.advance(10000);
		h.vfs().reportOpen(Paths.LEVEL_4_RES, false);
		GameHarness.idle();
		assertEquals("submitScore lb_level3 500", GameHarness.log("Games").get(0));
	}

	@Test
	public void autosaverSavesAfterTheMenuClosesAndKeepsTheOldSaveWhenTheGameWritesNothing() throws Exception {
		GameHarness h = GameHarness.playing();
		h.vfs().reportOpen(Paths.LEVEL_3_RES, false);
		File slot = h.imageFile(SLOT);
		File autosave = h.imageFile(GameHarness.STRLIZ + "autosave.dat");
		ShadowLog.clear();

		// 30000 ms pass without any input; only closing the menu triggers a save.
		GameHarness.advance(30000);
		assertEquals(0, GameHarness.log("XServer").size());
		closeMenu(h);
		assertEquals(SAVE_CLICK, GameHarness.log("XServer"));
		slot.getParentFile().mkdirs();
		Files.write(slot.toPath(), new byte[] { 3 });
		h.vfs().reportOpen(SLOT, true);
		h.vfs().reportClose(SLOT);
		h.vfs().reportClose(SLOT);
		GameHarness.idle();

		// What the game wrote to the slot lands in the autosave file, the slot is deleted, and at
		// least the 30000 ms played are stored.
		assertArrayEquals(new byte[] { 3 }, Files.readAllBytes(autosave.toPath()));
		assertFalse(slot.exists());
		long stored = RuntimeEnvironment.getApplication().getSharedPreferences("exadroid_gg", Context.MODE_PRIVATE)
				.getLong("autosave_duraion", 0);
		assertTrue(stored >= 30000);

		ShadowLog.clear();
		GameHarness.advance(30000);
		closeMenu(h);
		assertEquals(SAVE_CLICK, GameHarness.log("XServer"));
		GameHarness.advance(3000);
		assertArrayEquals(new byte[] { 3 }, Files.readAllBytes(autosave.toPath()));
		closeMenu(h);
		// Ten entries, because the log was not cleared after the previous save.
		assertEquals(SAVE_CLICK.size() * 2, GameHarness.log("XServer").size());
	}

	/** The game shows its menu, then the user closes it. */
	private static void closeMenu(GameHarness h) throws Exception {
		// Both menu patterns are drawn, then the first one's square is overwritten with zero
		// bytes, so the menu no longer counts as shown.
		Window window = h.xServer().getWindows().get(0);
		h.draw(window, 541, 495, 10, "sht_sm_5242881_2_541x495");
		h.draw(window, 643, 494, 10, "sht_sm_5242881_5_643x494");
		window.draw(541, 495, 10, 10, new byte[200]);
		GameHarness.idle();
	}
}
