/*
 * Checks that finishing a level, seen as the next level's resource being opened, submits its score
 * and achievement only after a sign-in. A level already reported is not resent. After a cancelled
 * sign-in, the leaderboard menu item asks again.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Test
	public void finishingALevelSignsInOnceAndSubmitsItsScoreAndAchievement() throws Exception {
		GameHarness h = GameHarness.playing();
		ShadowActivity game = shadowOf(h.game);
		h.vfs().reportOpen(Paths.LEVEL_3_RES, false);
		GameHarness.idle();
		GameHarness.advance(1200000);
		h.vfs().reportOpen(Paths.LEVEL_4_RES, false);
		GameHarness.idle();
		// The player is not signed in yet, so nothing is submitted; the level's result waits for
		// sign-in.
		assertEquals(Collections.emptyList(), GameHarness.log("Games"));

		signIn(game, Activity.RESULT_OK);

		// After 1200000 ms on level 3 the score is 500; the level-7 test below gets 33 after 5000
		// ms.
		assertEquals(Arrays.asList("submitScore lb_level3 500", "unlock ach_level3"), GameHarness.log("Games"));
		assertEquals(h.game.getString(R.string.your_progress_will_be_uploaded), ShadowToast.getTextOfLatestToast());
		// The level-4 video starts only after the sign-in screen has returned.
		GameHarness.assertVideo(R.raw.level4, game.getNextStartedActivityForResult().intent);
		h.vfs().reportOpen(Paths.LEVEL_4_RES, false);
		GameHarness.idle();
		// Opening level 4 again submits nothing and starts no second video.
		assertEquals(2, GameHarness.log("Games").size());
		assertNull(game.getNextStartedActivityForResult());
	}

	@Test
	public void gameOverSubmitsLevel7OnceAndALeaderboardRequestSignsInAgain() throws Exception {
		GameHarness h = GameHarness.playing();
		ShadowActivity game = shadowOf(h.game);
		h.vfs().reportOpen(Paths.LEVEL_7_RES, false);
		GameHarness.idle();
		GameHarness.advance(5000);
		h.vfs().reportOpen(Paths.LEVEL_8_RES, false);
		h.vfs().reportOpen(Paths.GAMEOVER_VIDEO, false);
		GameHarness.idle();

		signIn(game, Activity.RESULT_CANCELED);

		// A cancel still plays the game-over video and turns off the automatic sign-in flag.
		GameHarness.assertVideo(R.raw.gameover, game.getNextStartedActivityForResult().intent);
		assertFalse(h.game.getSharedPreferences("exadroid_gg", Context.MODE_PRIVATE)
				.getBoolean("auto_start_sign_in_flow", true));
		h.vfs().reportOpen(Paths.GAMEOVER_VIDEO, false);
		GameHarness.idle();
		assertNull(game.getNextStartedActivityForResult());

		// Item 0 shows the leaderboard. It asks for sign-in again, and once signed in, the waiting
		// level-7 result is sent before the leaderboard screen opens.
		game.clickMenuItem(0);
		GameHarness.idle();
		signIn(game, Activity.RESULT_OK);
		assertEquals(Arrays.asList("submitScore lb_level7 33", "unlock ach_level7"), GameHarness.log("Games"));
		assertEquals("com.google.android.gms.games.stand_in.SHOW_LEADERBOARDS",
				game.getNextStartedActivityForResult().intent.getAction());
	}

	/** Runs the sign-in screen that the game screen started and hands its result back. */
	private static void signIn(ShadowActivity game, int result) {
		ShadowActivity.IntentForResult request = game.getNextStartedActivityForResult();
		assertEquals(SignInActivity.class.getName(), request.intent.getComponent().getClassName());
		if (result == Activity.RESULT_OK) {
			// Only a successful sign-in runs SignInActivity, which stores the signed-in flag that
			// the client checks; on cancel, that flag stays unset.
			Robolectric.buildActivity(SignInActivity.class, request.intent).setup();
		}
		game.receiveResult(request.intent, result, null);
		GameHarness.idle();
	}
}
