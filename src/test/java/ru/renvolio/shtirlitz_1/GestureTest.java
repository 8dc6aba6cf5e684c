package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jaldator.axs.widgets.touchScreenControlsOverlay.TouchScreenControlsWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
	private View widget;

	@Test
	public void tapHoldAndLeftSwipesBecomeTheGamesInput() {
		GameHarness h = new GameHarness();
		h.showGame();
		widget = find(h.game.getWindow().getDecorView());
		ShadowLog.clear();

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		GameHarness.advance(1000);
		assertInput("move 250,145", "press 1", "release 1");

		touch(MotionEvent.ACTION_DOWN, 200, 200);
		GameHarness.advance(1000);
		touch(MotionEvent.ACTION_UP, 200, 200);
		assertInput("move 500,290", "press 3", "release 3");

		swipeLeft();
		assertInput("move 0,290");

		shadowOf(h.game).clickMenuItem(2);
		swipeLeft();
		assertInput("key 113");

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		GameHarness.advance(1000);
		assertInput("move 250,145", "press 1", "release 1");
	}

	private void swipeLeft() {
		touch(MotionEvent.ACTION_DOWN, 300, 50);
		touch(MotionEvent.ACTION_MOVE, 200, 50);
		touch(MotionEvent.ACTION_UP, 200, 50);
		GameHarness.advance(1000);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		widget.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		GameHarness.idle();
	}

	private static void assertInput(String... expected) {
		List<String> input = GameHarness.log("XServer");
		assertEquals(Arrays.asList(expected), input);
		ShadowLog.clear();
	}

	private static View find(View view) {
		if (view instanceof TouchScreenControlsWidget) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
