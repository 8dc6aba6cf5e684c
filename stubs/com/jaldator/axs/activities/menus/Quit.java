// Replacement for the framework's Quit menu action: finishes the app's screens.
package com.jaldator.axs.activities.menus;

import com.jaldator.axs.Globals;
import com.jaldator.axs.widgets.actions.AbstractAction;
import com.jaldator.axs.xconnectors.epoll.R;

public class Quit extends AbstractAction {
	public Quit() {
		super(Globals.getApplicationState().getCurrentActivity().getString(R.string.quit));
	}

	@Override
	public void run() {
		Globals.getApplicationState().getCurrentActivity().finishAffinity();
	}
}
