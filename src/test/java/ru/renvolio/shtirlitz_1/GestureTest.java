/*
 * Feeds synthetic touches to the game screen's touch-controls widget and compares the X input the
 * app logs. A tap clicks, a hold right-clicks, and a left swipe moves the pointer to the left
 * edge, or types a key when the arrows are shown. An up or down swipe types the menu key only when
 * the menu state needs it, a drag while the menu shows moves the pointer, and a two-finger spread
 * zooms without input.
 */
package ru.renvolio.shtirlitz_1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jaldator.axs.widgets.touchScreenControlsOverlay.TouchScreenControlsWidget;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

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
		// Taps are logged only after a delay, hence the 1000 ms wait; 100,100 maps to 250,145 and
		// 200,200 to 500,290, so x scales by 2.5 and y by 1.45.
		assertInput("move 250,145", "press 1", "release 1");

		touch(MotionEvent.ACTION_DOWN, 200, 200);
		// Holding for 1000 ms before lifting turns the click into button 3.
		GameHarness.advance(1000);
		touch(MotionEvent.ACTION_UP, 200, 200);
		assertInput("move 500,290", "press 3", "release 3");

		swipeLeft();
		// The pointer jumps to x 0 and keeps the last y, 290.
		assertInput("move 0,290");

		// Item 2 toggles the on-screen arrows; with them on, the same swipe types key 113 instead.
		shadowOf(h.game).clickMenuItem(2);
		swipeLeft();
		assertInput("key 113");

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		GameHarness.advance(1000);
		assertInput("move 250,145", "press 1", "release 1");
	}

	@Test
	public void swipesSwitchTheMenuOnlyWhenNeededAndWalksMoveThePointer() throws Exception {
		GameHarness h = GameHarness.playing();
		widget = find(h.game.getWindow().getDecorView());
		ShadowLog.clear();

		swipe(200, 300, 200, 200);
		assertInput("key 67");
		h.draw(h.xServer().getWindows().get(0), 541, 495, 10, "sht_sm_5242881_2_541x495");
		h.draw(h.xServer().getWindows().get(0), 643, 494, 10, "sht_sm_5242881_5_643x494");
		swipe(200, 300, 200, 200);
		// With both menu patterns on screen the menu is already shown, so the swipe types nothing.
		assertInput();
		touch(MotionEvent.ACTION_DOWN, 50, 350);
		touch(MotionEvent.ACTION_UP, 50, 350);
		GameHarness.advance(1000);
		// While the menu shows, a tap only moves the pointer: 50*2.5 is 125 and 350*1.45 is 507.5,
		// logged as 507.
		assertInput("move 125,507");
		swipe(200, 100, 200, 200);
		assertInput("key 67");

		touch(MotionEvent.ACTION_DOWN, 250, 100);
		touch(MotionEvent.ACTION_MOVE, 270, 100);
		GameHarness.advance(300);
		touch(MotionEvent.ACTION_MOVE, 290, 100);
		touch(MotionEvent.ACTION_UP, 290, 100);
		GameHarness.advance(1000);
		// Each 20-pixel step moves the pointer by 50 from where the tap left it, from 125 to 175
		// and then to 225, with y staying 507.
		assertInput("move 175,507", "move 225,507");
		touch(MotionEvent.ACTION_DOWN, 120, 330);
		touch(MotionEvent.ACTION_MOVE, 140, 330);
		GameHarness.advance(300);
		touch(MotionEvent.ACTION_MOVE, 150, 330);
		touch(MotionEvent.ACTION_UP, 150, 330);
		GameHarness.advance(1000);
		assertInput("move 270,339", "move 295,339");

		touch(MotionEvent.ACTION_DOWN, 100, 100);
		MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		fingers[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = 100;
		at[0].y = at[1].y = 100;
		at[1].x = 200;
		// The second finger goes down at 200,100, 100 pixels from the first; moving it to 300
		// doubles the spread, which gives zoom 2.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), fingers, at);
		at[1].x = 300;
		touch(MotionEvent.ACTION_MOVE, fingers, at);
		ViewGroup root = (ViewGroup) ((ViewGroup) h.game.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2.0f, ((ViewOfXServer) root.getChildAt(0)).getZoom(), 0.01f);
		assertInput();
	}

	private void swipe(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
		GameHarness.advance(1000);
	}

	private void swipeLeft() {
		touch(MotionEvent.ACTION_DOWN, 300, 50);
		touch(MotionEvent.ACTION_MOVE, 200, 50);
		touch(MotionEvent.ACTION_UP, 200, 50);
		GameHarness.advance(1000);
	}

	private void touch(int action, MotionEvent.PointerProperties[] fingers, MotionEvent.PointerCoords[] at) {
		long now = SystemClock.uptimeMillis();
		widget.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		GameHarness.idle();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		widget.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		GameHarness.idle();
	}

	private static void assertInput(String... expected) {
		List<String> input = GameHarness.log("XServer");
		assertEquals(Arrays.asList(expected), input);
		// Clearing after each check makes the next check see only new input.
		ShadowLog.clear();
	}

	private static View find(View view) {
		// Depth-first search that returns the first touch-controls widget found, or null when the
		// tree has none.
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
