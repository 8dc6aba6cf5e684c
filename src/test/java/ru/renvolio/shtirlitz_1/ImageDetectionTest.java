/*
 * Checks when drawn pixels count as the start image and as the game menu. Also checks that
 * MenuController types the menu key only when the requested state differs from what is on screen.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldator.axs.xserver.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.renvolio.shtirlitz_1.Menu.MenuController;
import ru.renvolio.shtirlitz_1.Menu.MenuListener;

@RunWith(RobolectricTestRunner.class)
public class ImageDetectionTest {
	private static final String START = "dr_5242881_800x600_1515";
	private static final String MENU1 = "sht_sm_5242881_2_541x495";
	private static final String MENU2 = "sht_sm_5242881_5_643x494";

	@Test
	public void startupWaitsForThePatternOnAn800x600Window() throws Exception {
		GameHarness h = new GameHarness();
		h.showGame();
		// The pattern on a 640x480 window, or at 0,0 on the 800x600 one, leaves the startup
		// waiting.
		h.draw(h.xServer().createWindow(640, 480), 450, 350, 15, START);
		Window window = h.xServer().createWindow(800, 600);
		h.draw(window, 0, 0, 15, START);
		assertEquals("execute WaitForStartImage", last(GameHarness.log("Startup")));

		h.draw(window, 450, 350, 15, START);
		assertEquals("execute WaitSomeTime", last(GameHarness.log("Startup")));
		// The wait is exactly 2500 ms: at 2499 it is still waiting, and one more ms starts the
		// autosave load.
		GameHarness.advance(2499);
		assertEquals("execute WaitSomeTime", last(GameHarness.log("Startup")));
		GameHarness.advance(1);
		assertTrue(GameHarness.log("Startup").contains("execute LoadAutosave"));
	}

	@Test
	public void menuIsShownWhileBothPatternsShowAndF1IsTypedOnlyWhenNeeded() throws Exception {
		GameHarness h = GameHarness.playing();
		Window window = h.xServer().getWindows().get(0);
		MenuController menu = h.state.getMenuController();
		final List<Boolean> heard = new ArrayList<Boolean>();
		menu.addMenuListener(new MenuListener() {
			@Override
			public void menuVisibilityChanged(boolean isVisible) {
				heard.add(isVisible);
			}
		});

		h.draw(window, 541, 495, 10, MENU1);
		// One pattern is not enough; the menu counts as shown only once both are on screen.
		assertFalse(menu.isMenuShown());
		h.draw(window, 643, 494, 10, MENU2);
		assertTrue(menu.isMenuShown());
		// Drawing the first pattern elsewhere changes nothing while its own spot still shows it.
		h.draw(window, 0, 0, 10, MENU1);
		assertTrue(menu.isMenuShown());
		ShadowLog.clear();
		menu.setMenuOn();
		assertEquals(Collections.emptyList(), GameHarness.log("XServer"));
		menu.setMenuOff();
		assertEquals(Arrays.asList("key 67"), GameHarness.log("XServer"));

		// Overwriting the second pattern's square with zero bytes hides the menu.
		window.draw(643, 494, 10, 10, new byte[200]);
		GameHarness.idle();
		assertFalse(menu.isMenuShown());
		// The listener heard one change each way, not one per draw.
		assertEquals(Arrays.asList(true, false), heard);
		ShadowLog.clear();
		menu.setMenuOff();
		assertEquals(Collections.emptyList(), GameHarness.log("XServer"));
		menu.setMenuOn();
		assertEquals(Arrays.asList("key 67"), GameHarness.log("XServer"));
	}

	private static String last(List<String> list) {
		// Throws on an empty list.
		return list.get(list.size() - 1);
	}
}
