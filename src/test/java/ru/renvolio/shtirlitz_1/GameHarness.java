/*
 * Drives the app under Robolectric's paused main looper. Building a harness runs the startup
 * activity and its task chain, and showGame opens the game screen that the chain requested last.
 * draw feeds pixels to the in-process X server so the app's image detection reacts. Posted work
 * and timers run only through idle and advance.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jaldator.axs.Globals;
import com.jaldator.axs.activities.FrameworkActivity;
import com.jaldator.axs.activities.VideoPlayerActivity;
import com.jaldator.axs.activities.XServerDisplayActivity;
import com.jaldator.axs.environmentService.components.VFSTrackerComponent;
import com.jaldator.axs.environmentService.components.XServerComponent;
import com.jaldator.axs.helpers.AssetHelpers;
import com.jaldator.axs.xserver.Window;
import com.jaldator.axs.xserver.XServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does under Robolectric, and plays the guest's side: its windows and files.
 */
class GameHarness {
	static final String STRLIZ = "/home/xdroid/.wine/drive_c/windows/Strliz/";
	/**
	 * Building the startup activity starts the chain of startup steps, which the constructor then
	 * lets run.
	 */
	final Shtirlitz1 startup = Robolectric.buildActivity(Shtirlitz1.class).setup().get();
	final Shtirlitz1ApplicationState state = (Shtirlitz1ApplicationState) Globals.getApplicationState();
	XServerDisplayActivity game;

	GameHarness() {
		idle();
	}

	/** Opens the in-game screen that the guest start asked for last, and forgets the screens started before. */
	XServerDisplayActivity showGame() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		game = Robolectric.buildActivity(XServerDisplayActivity.class, intent).setup().get();
		// The empty loop drains every screen the game started for a result during setup, so a
		// test's next check sees only later requests.
		while (shadowOf(game).getNextStartedActivityForResult() != null) {
		}
		idle();
		return game;
	}

	/** Starts the app and the game screen, shows the first scene and waits until the autosave is loaded. */
	static GameHarness playing() throws IOException {
		GameHarness h = new GameHarness();
		h.showGame();
		// The start pattern at 450,350 on an 800x600 window is what the start-image wait looks
		// for; 2500 ms later the autosave load runs.
		h.draw(h.xServer().createWindow(800, 600), 450, 350, 15, "dr_5242881_800x600_1515");
		advance(2500);
		return h;
	}

	XServer xServer() {
		return state.getEnvironmentConfiguration().getComponent(XServerComponent.class).getXServer();
	}

	void draw(Window window, int x, int y, int size, String asset) throws IOException {
		window.draw(x, y, size, size, AssetHelpers.getAssetAsByteArray(startup.getAssets(), asset));
		idle();
	}

	VFSTrackerComponent vfs() {
		return state.getEnvironmentConfiguration().getComponent(VFSTrackerComponent.class);
	}

	File imageFile(String guestPath) {
		// The guest path begins with a slash, yet File still appends it under the image root.
		return new File(state.getExagearImage().getPath(), guestPath);
	}

	static void idle() {
		// Runs only tasks already due; advance also moves the clock so that delayed tasks fire.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void assertVideo(int rawId, Intent intent) {
		assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(rawId, intent.getSerializableExtra(FrameworkActivity.EXTRA_PARAMETER));
	}

	/** The messages logged under the tag since the last clear. */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
