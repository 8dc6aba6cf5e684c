// Replacement for the framework's in-game screen: the view of the X server, the overlay's panes and its popup menu.
package com.jaldator.axs.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.jaldator.axs.Globals;
import com.jaldator.axs.applicationState.EnvironmentConfigurationAware;
import com.jaldator.axs.applicationState.XServerDisplayActivityConfigurationAware;
import com.jaldator.axs.container.annotations.Autowired;
import com.jaldator.axs.environmentService.components.XServerComponent;
import com.jaldator.axs.widgets.actions.AbstractAction;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class XServerDisplayActivity extends FrameworkActivity {
	private FrameLayout root;
	private ViewOfXServer viewOfXServer;
	private XServerDisplayActivityInterfaceOverlay overlay;
	private final List<AbstractAction> popupMenuActions = new ArrayList<AbstractAction>();
	private boolean resumed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Object state = Globals.getApplicationState();
		viewOfXServer = new ViewOfXServer(this, ((EnvironmentConfigurationAware) state).getEnvironmentConfiguration()
				.getComponent(XServerComponent.class).getXServer());
		root = new FrameLayout(this);
		root.addView(viewOfXServer);
		setContentView(root);
		overlay = ((XServerDisplayActivityConfigurationAware) state).getXServerDisplayActivityInterfaceOverlay();
		overlay.attach(this, viewOfXServer);
	}

	@Override
	protected void onDestroy() {
		overlay.detach();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		autowire(this);
	}

	@Override
	protected void onPause() {
		autowire(null);
		resumed = false;
		super.onPause();
	}

	public boolean isActivityResumed() {
		return resumed;
	}

	/**
	 * Calls each @Autowired method of the objects held in the application state with the activity.
	 */
	private void autowire(XServerDisplayActivity activity) {
		for (Object holder : Globals.getApplicationStateObjects()) {
			for (Class<?> c = holder.getClass(); c != null; c = c.getSuperclass()) {
				for (Method method : c.getDeclaredMethods()) {
					if (method.isAnnotationPresent(Autowired.class)) {
						try {
							method.setAccessible(true);
							method.invoke(holder, activity);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			}
		}
	}

	public void addUIPane(View pane) {
		root.addView(pane);
	}

	public void addDefaultPopupMenu(List<AbstractAction> actions) {
		popupMenuActions.clear();
		popupMenuActions.addAll(actions);
	}

	/** The stand-in view draws no scene, so there is nothing to hold still. */
	public void freezeXServerScene() {
	}

	public void unfreezeXServerScene() {
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		for (int i = 0; i < popupMenuActions.size(); i++) {
			menu.add(Menu.NONE, i, i, popupMenuActions.get(i).getName());
		}
		return !popupMenuActions.isEmpty();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		popupMenuActions.get(item.getItemId()).run();
		return true;
	}
}
