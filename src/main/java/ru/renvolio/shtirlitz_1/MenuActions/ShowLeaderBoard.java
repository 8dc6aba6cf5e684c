/*
 * Menu action that, when run, asks the application state's GG manager to show the leaderboards.
 */
package ru.renvolio.shtirlitz_1.MenuActions;

import com.jaldator.axs.Globals;
import com.jaldator.axs.widgets.actions.AbstractAction;

import ru.renvolio.shtirlitz_1.Shtirlitz1ApplicationState;

public class ShowLeaderBoard extends AbstractAction {

	public ShowLeaderBoard(String title) {
		super(title);
	}

	@Override
	public void run() {
		// Fails with ClassCastException if the global state is not a Shtirlitz1ApplicationState.
		Shtirlitz1ApplicationState as = ((Shtirlitz1ApplicationState) Globals
				.getApplicationState());
		as.getGGManager().showLeaderboards();
		
	}

}
