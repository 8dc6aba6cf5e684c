// Replacement for the framework's startup actions: runs them one after another on the UI thread, each after the previous one's sendDone().
package com.jaldator.axs.configuration.startup;

import android.util.Log;

import com.jaldator.axs.configuration.startup.actions.AbstractStartupAction;
import com.jaldator.axs.helpers.UiThread;

import java.util.ArrayList;
import java.util.List;

public class StartupActionsCollection<T> {
	private final List<AbstractStartupAction<? super T>> actions = new ArrayList<AbstractStartupAction<? super T>>();
	private int current = -1;

	public void addAction(AbstractStartupAction<? super T> action) {
		actions.add(action);
	}

	public void start() {
		runNext();
	}

	/**
	 * Posts the next action once the current one is done; a second sendDone is ignored.
	 */
	public void actionDone(AbstractStartupAction<?> action) {
		if (current >= 0 && current < actions.size() && actions.get(current) == action) {
			UiThread.post(new Runnable() {
				@Override
				public void run() {
					runNext();
				}
			});
		}
	}

	private void runNext() {
		current++;
		if (current < actions.size()) {
			Log.i("Startup", "execute " + actions.get(current).getClass().getSimpleName());
			actions.get(current).execute();
		}
	}
}
