// Replacement for the framework's touch controls widget: builds the controls once sized, routes each finger to its area.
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
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

import java.util.HashMap;
import java.util.Map;

public class TouchScreenControlsWidget extends SurfaceView {
	private final Activity host;
	private final ViewOfXServer view;
	private final TouchScreenControlsFactory factory;
	private final TouchScreenControlsInputConfiguration config;
	private final Map<Integer, Finger> fingers = new HashMap<Integer, Finger>();
	private final Map<Integer, TouchArea> areas = new HashMap<Integer, TouchArea>();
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
		if (controls != null) {
			controls.detachVisualizers();
		}
		controls = factory.create(view);
		if (factory.hasVisibleControls()) {
			controls.attachVisualizers();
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
				Finger finger = fingers.get(event.getPointerId(i));
				if (finger != null && (finger.getX() != event.getX(i) || finger.getY() != event.getY(i))) {
					finger.moveTo(event.getX(i), event.getY(i));
					areas.get(event.getPointerId(i)).fingerMoved(finger);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			if (fingers.containsKey(id)) {
				fingers.get(id).moveTo(event.getX(index), event.getY(index));
				areas.remove(id).fingerReleased(fingers.remove(id));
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
			areas.put(id, area);
			area.fingerPressed(finger);
		}
	}

	private void cancelAll() {
		for (Integer id : fingers.keySet().toArray(new Integer[0])) {
			areas.remove(id).fingerReleased(fingers.remove(id));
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
