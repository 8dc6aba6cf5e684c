/*
 * Branch state that reads the arrows' visibility once on activation and at once sends VISIBLE or
 * HIDDEN, so the machine can choose a path; later changes in visibility are not seen.
 */
package ru.renvolio.shtirlitz_1.gg;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

import ru.renvolio.shtirlitz_1.ArrowsState;

public class FSMStateCheckArrowsAreVisible extends AbstractFSMState {
    private final ArrowsState as;
    public final static FSMEvent VISIBLE = new FSMEvent() {};
    public final static FSMEvent HIDDEN = new FSMEvent(){};
    public FSMStateCheckArrowsAreVisible(ArrowsState as) {
        this.as = as;
    }

    @Override
    public void notifyBecomeActive() {
        sendEvent(as.isVisible()?VISIBLE:HIDDEN);
    }

    @Override
    public void notifyBecomeInactive() {
    }
}
