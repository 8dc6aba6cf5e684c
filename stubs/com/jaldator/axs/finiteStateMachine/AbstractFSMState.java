// Replacement for the framework's state machine state: told when it becomes active or inactive, sends events.
package com.jaldator.axs.finiteStateMachine;

public abstract class AbstractFSMState {
	private FiniteStateMachine machine;

	void setMachine(FiniteStateMachine machine) {
		this.machine = machine;
	}

	public abstract void notifyBecomeActive();

	public abstract void notifyBecomeInactive();

	/**
	 * Moves the machine along this state's transition for the event; only the active state may send.
	 */
	protected void sendEvent(FSMEvent event) {
		machine.sendEvent(this, event);
	}

	protected void sendEventIfActive(FSMEvent event) {
		if (machine.getActiveState() == this) {
			machine.sendEvent(this, event);
		}
	}
}
