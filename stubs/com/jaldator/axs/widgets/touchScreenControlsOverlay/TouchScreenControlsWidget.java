// Replacement for the framework's touch controls widget: builds controls once sized, routes fingers to areas.
package com.jaldator.axs.widgets.touchScreenControlsOverlay;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.jaldator.axs.Finger;
import com.jaldator.axs.TouchArea;
import com.jaldator.axs.TouchScreenControls;
import com.jaldator.axs.TouchScreenControlsFactory;
import com.jaldator.axs.configuration.TouchScreenControlsInputConfiguration;
import com.jaldator.axs.graphicsScene.SceneOfRectangles;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

import java.util.HashMap;
import java.util.Map;

public class TouchScreenControlsWidget extends SurfaceView {
	private final Activity host;
	private final ViewOfXServer view;
	private final TouchScreenControlsFactory factory;
	private final TouchScreenControlsInputConfiguration config;
	private final Map<Integer, Finger> fingers = new HashMap<>();
	private TouchScreenControls controls;

	public TouchScreenControlsWidget(Activity host, ViewOfXServer view, TouchScreenControlsFactory factory,
			TouchScreenControlsInputConfiguration config) {
		super(host);
		this.host = host;
		this.view = view;
		this.factory = factory;
		this.config = config;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w == 0 || h == 0) {
			return;
		}
		cancelAll();
		controls = factory.create(view);
		if (factory.hasVisibleControls()) {
			controls.attachVisualizers(new SceneOfRectangles());
		}
		requestFocus();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			cancelAll();
			press(id, event.getX(index), event.getY(index));
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			press(id, event.getX(index), event.getY(index));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				Finger moved = fingers.get(event.getPointerId(i));
				if (moved != null && (moved.getX() != event.getX(i) || moved.getY() != event.getY(i))) {
					moved.moveTo(event.getX(i), event.getY(i));
					areaOf(moved).fingerMoved(moved);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			Finger finger = fingers.remove(id);
			if (finger != null) {
				finger.moveTo(event.getX(index), event.getY(index));
				areaOf(finger).fingerReleased(finger);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelAll();
			break;
		}
		return true;
	}

	private void press(int id, float x, float y) {
		TouchArea area = controls != null ? controls.findArea(x, y) : null;
		if (area != null) {
			Finger finger = new Finger(x, y);
			fingers.put(id, finger);
			area.fingerPressed(finger);
		}
	}

	/** The area where the finger first touched. */
	private TouchArea areaOf(Finger finger) {
		return controls.findArea(finger.getFirstX(), finger.getFirstY());
	}

	private void cancelAll() {
		for (Integer id : fingers.keySet().toArray(new Integer[0])) {
			Finger finger = fingers.remove(id);
			areaOf(finger).fingerReleased(finger);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& config.getBackKeyAction() == TouchScreenControlsInputConfiguration.BackKeyAction.SHOW_POPUP_MENU) {
			host.openOptionsMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
