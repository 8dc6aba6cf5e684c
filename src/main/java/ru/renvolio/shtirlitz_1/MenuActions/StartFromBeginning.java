/*
 * Menu action that replays the load-dialog input for the seventh slot through a facade on the
 * current X server. When the current activity is an XServerDisplayActivity, the scene is frozen
 * for the length of that injection.
 */
package ru.renvolio.shtirlitz_1.MenuActions;

import com.jaldator.axs.Globals;
import com.jaldator.axs.activities.XServerDisplayActivity;
import com.jaldator.axs.environmentService.components.XServerComponent;
import com.jaldator.axs.widgets.actions.AbstractAction;
import com.jaldator.axs.xserver.ViewFacade;

import ru.renvolio.shtirlitz_1.Shtirlitz1ApplicationState;
import ru.renvolio.shtirlitz_1.autosaver.AutomatedActions;

public class StartFromBeginning extends AbstractAction {

	public StartFromBeginning(String title) {
		super(title);
	}

	@Override
	public void run() {
		Shtirlitz1ApplicationState as = ((Shtirlitz1ApplicationState) Globals
				.getApplicationState());
		ViewFacade facade = new ViewFacade(as.getEnvironmentConfiguration()
				.getComponent(XServerComponent.class).getXServer());
		// Records whether a freeze happened, so unfreeze is called only after a matching freeze.
		boolean freezed = false;
		if (as.getCurrentActivity() instanceof XServerDisplayActivity) {
			((XServerDisplayActivity) as.getCurrentActivity())
					.freezeXServerScene();
			freezed = true;
		}
		// Blocks the calling thread for at least 1200 ms: four pauses of LOAD_DELAY (300 ms)
		// inside loadFromSlot7.
		AutomatedActions.loadFromSlot7(facade);
		if (freezed) {
			((XServerDisplayActivity) as.getCurrentActivity())
					.unfreezeXServerScene();
		}
	}

}
