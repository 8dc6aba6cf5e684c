/*
 * Checks the startup chain that building a harness runs: its fourteen steps in order, the deletion
 * of a leftover save slot, the Wine command line for the game, and the screens it starts.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.jaldator.axs.activities.XServerDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void startRunsTheChainToTheFirstSceneWaitAndRemovesTheOldSlot() throws Exception {
		File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "image");
		File oldSlot = new File(image, GameHarness.STRLIZ + "STRLIZ.SA0");
		oldSlot.getParentFile().mkdirs();
		assertTrue(oldSlot.createNewFile());

		new GameHarness();

		// CleanupAutosaveSlot deletes the slot left over from an earlier run.
		assertFalse(oldSlot.exists());
		assertEquals(Arrays.asList("execute CheckCPUFeatures", "execute UnpackExagearImageObb",
				"execute CreateTypicalEnvironmentConfiguration", "execute ConfigureVFSTracker",
				"execute CreateLaunchConfiguration", "execute SetUIOverlay",
				"execute WaitForInitialRetrievalOfGooglePlayData", "execute StartEnvironmentService",
				"execute CreateMenuController", "execute CleanupAutosaveSlot", "execute PlayVideo",
				"execute PlayVideo", "execute StartGuestApplication", "execute WaitForStartImage"),
				GameHarness.log("Startup"));
		String root = image.getAbsolutePath();
		// The guest runs under Wine with the image as root, the game folder as working directory
		// and a Russian CP1251 locale.
		assertEquals(Arrays.asList("root " + root + " cwd " + root + "/home/xdroid/.wine/drive_c/games/Shtirlitz1"
				+ " exec /usr/bin/wine argv [wine, /home/xdroid/.wine/drive_c/games/Shtirlitz1/STRLIZ.EXE]"
				+ " env [LC_ALL=ru_RU.CP1251, HOME=/home/xdroid]"), GameHarness.log("StartGuestApplication"));

		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Started screens come back newest first, so the intro video was started first, then level
		// 1, then the game display.
		assertEquals(XServerDisplayActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		GameHarness.assertVideo(R.raw.level1, app.getNextStartedActivity());
		GameHarness.assertVideo(R.raw.intro_new, app.getNextStartedActivity());
	}

	@Test
	public void startWithoutAnOldSlotGoesOn() {
		new GameHarness();

		// Index 13 is the fourteenth step; the chain reaches it even with no slot to delete.
		assertEquals("execute WaitForStartImage", GameHarness.log("Startup").get(13));
	}
}
