/*
 * Opens the game screen's options menu with a back press and checks its four items. Starting from
 * the beginning sends a load click, the arrows item flips its own title, and quit finishes the
 * screen.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void backOpensTheMenuThatStartsFromTheBeginningAndTogglesTheArrows() {
		GameHarness h = new GameHarness();
		h.showGame();
		assertEquals(Arrays.asList(h.game.getString(R.string.show_leaderboard), h.game.getString(R.string.from_beginning),
				h.game.getString(R.string.show_arrows), h.game.getString(R.string.quit)), openMenu(h));
		ShadowLog.clear();

		shadowOf(h.game).clickMenuItem(1);
		// Same key as the autosave load, but the click lands at 380,250 before the pointer parks
		// at 0,0.
		assertEquals(Arrays.asList("key 69", "move 380,250", "press 1", "release 1", "move 0,0"), GameHarness.log("XServer"));

		shadowOf(h.game).clickMenuItem(2);
		assertEquals(h.game.getString(R.string.hide_arrows), openMenu(h).get(2));
		shadowOf(h.game).clickMenuItem(2);
		assertEquals(h.game.getString(R.string.show_arrows), openMenu(h).get(2));
	}

	@Test
	public void quitClosesTheGameScreen() {
		GameHarness h = new GameHarness();
		h.showGame();
		openMenu(h);

		shadowOf(h.game).clickMenuItem(3);

		assertTrue(h.game.isFinishing());
	}

	private static List<String> openMenu(GameHarness h) {
		// Closing the menu first lets the back press build it again, so the titles reflect the
		// last toggle.
		h.game.closeOptionsMenu();
		h.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHarness.idle();
		Menu menu = shadowOf(h.game).getOptionsMenu();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle().toString());
		}
		return titles;
	}
}
