// Replacement for the framework's gesture context: tracks fingers, hands their events to the active state.
package com.jaldator.axs.GestureStateMachine;

import com.jaldator.axs.Finger;
import com.jaldator.axs.PointerEventReporter;
import com.jaldator.axs.TouchArea;
import com.jaldator.axs.TouchEventListener;
import com.jaldator.axs.TouchEventMultiplexor;
import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FiniteStateMachine;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;
import com.jaldator.axs.xserver.ViewFacade;

import java.util.ArrayList;
import java.util.List;

public class GestureContext implements TouchEventListener {
	private final ViewOfXServer hostView;
	private final ViewFacade viewFacade;
	private final PointerEventReporter pointerReporter;
	private final List<Finger> fingers = new ArrayList<>();
	private Finger firstFinger;
	private FiniteStateMachine machine;

	public GestureContext(ViewOfXServer hostView, TouchArea area, TouchEventMultiplexor multiplexor) {
		this.hostView = hostView;
		viewFacade = new ViewFacade(hostView.getXServer());
		pointerReporter = new PointerEventReporter(viewFacade);
		multiplexor.addListener(this);
	}

	public ViewOfXServer getHostView() {
		return hostView;
	}

	public ViewFacade getViewFacade() {
		return viewFacade;
	}

	public PointerEventReporter getPointerReporter() {
		return pointerReporter;
	}

	public void setMachine(FiniteStateMachine machine) {
		this.machine = machine;
	}

	/** The fingers down now, in the order they touched. */
	public List<Finger> getFingers() {
		return fingers;
	}

	/** The finger that began the current gesture; kept after it is released. */
	public Finger getFirstFinger() {
		return firstFinger;
	}

	@Override
	public void fingerPressed(Finger finger) {
		if (fingers.isEmpty()) {
			firstFinger = finger;
		}
		fingers.add(finger);
		AbstractGestureFSMState state = activeState();
		if (state != null) {
			state.fingerPressed(finger);
		}
	}

	@Override
	public void fingerMoved(Finger finger) {
		AbstractGestureFSMState state = activeState();
		if (state != null) {
			state.fingerMoved(finger);
		}
	}

	@Override
	public void fingerReleased(Finger finger) {
		fingers.remove(finger);
		AbstractGestureFSMState state = activeState();
		if (state != null) {
			state.fingerReleased(finger);
		}
	}

	private AbstractGestureFSMState activeState() {
		AbstractFSMState state = machine != null ? machine.getActiveState() : null;
		return state instanceof AbstractGestureFSMState ? (AbstractGestureFSMState) state : null;
	}
}
