// Replacement for the framework's state machine event: each event is one identity, compared by reference.
package com.jaldator.axs.finiteStateMachine;

public abstract class FSMEvent {
}
