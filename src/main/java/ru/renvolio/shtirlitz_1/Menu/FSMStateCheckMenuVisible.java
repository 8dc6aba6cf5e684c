/*
 * FSM state that, as soon as it becomes active, sends one of its two events according to whether
 * the menu controller currently reports the menu as shown.
 */
package ru.renvolio.shtirlitz_1.Menu;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

public class FSMStateCheckMenuVisible extends AbstractFSMState {
	public static FSMEvent MENU_IS_VISIBLE = new FSMEvent() {};
	public static FSMEvent MENU_IS_INVISIBLE = new FSMEvent() {};
	
	private final MenuController mc;
	public FSMStateCheckMenuVisible(MenuController mc) {
		this.mc = mc;
	}
	
	@Override
	public void notifyBecomeActive() {
		sendEvent(mc.isMenuShown() ? MENU_IS_VISIBLE : MENU_IS_INVISIBLE);
	}

	/**
	 * Nothing to release: activation sends its event at once and starts no timers or listeners.
	 */
	@Override
	public void notifyBecomeInactive() {
	}

}
