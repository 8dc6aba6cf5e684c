// Replacement for the framework's finite state machine: transitions by event, a default state for unlisted events.
package com.jaldator.axs.finiteStateMachine;

import com.jaldator.axs.helpers.Assert;

import java.util.HashMap;
import java.util.Map;

public class FiniteStateMachine {
	private final Map<AbstractFSMState, Map<FSMEvent, AbstractFSMState>> transitions = new HashMap<AbstractFSMState, Map<FSMEvent, AbstractFSMState>>();
	private AbstractFSMState initialState;
	private AbstractFSMState defaultState;
	private AbstractFSMState activeState;

	public void setStatesList(AbstractFSMState... states) {
		for (AbstractFSMState state : states) {
			state.setMachine(this);
			transitions.put(state, new HashMap<FSMEvent, AbstractFSMState>());
		}
	}

	public void setInitialState(AbstractFSMState state) {
		initialState = state;
	}

	public void setDefaultState(AbstractFSMState state) {
		defaultState = state;
	}

	public void addTransition(AbstractFSMState from, FSMEvent event, AbstractFSMState to) {
		transitions.get(from).put(event, to);
	}

	public void configurationCompleted() {
		activate(initialState);
	}

	public AbstractFSMState getActiveState() {
		return activeState;
	}

	void sendEvent(AbstractFSMState sender, FSMEvent event) {
		Assert.state(sender == activeState, "Event sent by an inactive state");
		AbstractFSMState next = transitions.get(sender).get(event);
		sender.notifyBecomeInactive();
		activate(next != null ? next : defaultState);
	}

	private void activate(AbstractFSMState state) {
		activeState = state;
		state.notifyBecomeActive();
	}
}
