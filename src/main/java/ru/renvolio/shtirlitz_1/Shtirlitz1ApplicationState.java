/*
 * Merges the aware interfaces into one state type that Shtirlitz1 and each of its startup actions
 * share. It declares no members of its own. Its parents supply the accessors the startup code
 * calls, such as setExagearImage, setUBTLaunchConfiguration, setMenuController, setAutosaver and
 * setAutosaveWorkSlotSRR.
 */
package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.applicationState.ApplicationStateBase;
import com.jaldator.axs.applicationState.EnvironmentConfigurationAware;
import com.jaldator.axs.applicationState.ExagearImageAware;
import com.jaldator.axs.applicationState.PurchasableComponentsCollectionAware;
import com.jaldator.axs.applicationState.SelectedExecutableFileAware;
import com.jaldator.axs.applicationState.UBTLaunchConfigurationAware;
import com.jaldator.axs.applicationState.XServerDisplayActivityConfigurationAware;

import ru.renvolio.shtirlitz_1.Menu.MenuControllerAware;
import ru.renvolio.shtirlitz_1.autosaver.AutosaverAware;
import ru.renvolio.shtirlitz_1.gg.GGManagerAware;

public interface Shtirlitz1ApplicationState extends
		ApplicationStateBase<Shtirlitz1ApplicationState>,
		XServerDisplayActivityConfigurationAware,
		PurchasableComponentsCollectionAware, ExagearImageAware,
		SelectedExecutableFileAware<Shtirlitz1ApplicationState>,
		EnvironmentConfigurationAware,
		UBTLaunchConfigurationAware, MenuControllerAware, AutosaverAware,
		GGManagerAware, AutosaveWorkSlotSRRAware {
}
