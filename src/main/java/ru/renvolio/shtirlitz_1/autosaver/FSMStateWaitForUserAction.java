/*
 * Waits for the player to close the menu: while active it subscribes to the menu controller and
 * sends SUCCESS when the menu reports that it is hidden. If the application state has no menu
 * controller at activation, nothing is subscribed and the state never finishes by itself.
 */
package ru.renvolio.shtirlitz_1.autosaver;

import android.util.Log;

import com.jaldator.axs.finiteStateMachine.AbstractFSMState;
import com.jaldator.axs.finiteStateMachine.FSMEvent;

import ru.renvolio.shtirlitz_1.Menu.MenuListener;
import ru.renvolio.shtirlitz_1.Shtirlitz1ApplicationState;

public class FSMStateWaitForUserAction  extends AbstractFSMState implements MenuListener{
    private final Shtirlitz1ApplicationState as;
    public final static FSMEvent SUCCESS = new FSMEvent() {};
    public FSMStateWaitForUserAction(Shtirlitz1ApplicationState as) {
        this.as = as;
    }

    @Override
    public void notifyBecomeActive() {
        if (as.getMenuController()!=null) {
            as.getMenuController().addMenuListener(this);
        }
   }

    @Override
    public void notifyBecomeInactive() {
        if (as.getMenuController()!=null) {
            as.getMenuController().removeMenuListener(this);
        }
    }

    @Override
    public void menuVisibilityChanged(final boolean isVisibleNow) {
        // The change is moved onto the current activity's UI thread before the event is sent, and
        // a change to visible is ignored.
        as.getCurrentActivity().runOnUiThread(new Runnable(){
            public void run(){
                if (!isVisibleNow) {
                    Log.d("AUTOSAVER","user activity trigggered");
                    sendEventIfActive(SUCCESS);
                }
            }

        });
    }
}
