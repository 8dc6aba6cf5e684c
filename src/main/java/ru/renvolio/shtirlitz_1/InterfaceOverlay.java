/*
 * On attach, builds the game's touch interface over the X server view. One ArrowsState is shared
 * by the controls factory and the menu's arrow toggle. A touch-controls widget fills a horizontal
 * layout, and a popup menu offers leaderboard, restart, arrow switch and quit actions. The layout
 * and menu are then handed to the host activity. detach has an empty body.
 */
package ru.renvolio.shtirlitz_1;

import android.widget.LinearLayout;

import com.jaldator.axs.TouchScreenControlsFactory;
import com.jaldator.axs.activities.XServerDisplayActivity;
import com.jaldator.axs.activities.XServerDisplayActivityInterfaceOverlay;
import com.jaldator.axs.activities.menus.Quit;
import com.jaldator.axs.configuration.TouchScreenControlsInputConfiguration;
import com.jaldator.axs.widgets.actions.AbstractAction;
import com.jaldator.axs.widgets.touchScreenControlsOverlay.TouchScreenControlsWidget;
import com.jaldator.axs.widgets.viewOfXServer.ViewOfXServer;

import java.util.ArrayList;
import java.util.List;

import ru.renvolio.shtirlitz_1.MenuActions.ShowLeaderBoard;
import ru.renvolio.shtirlitz_1.MenuActions.StartFromBeginning;

public class InterfaceOverlay implements XServerDisplayActivityInterfaceOverlay {
   
   private ViewOfXServer target;
   /**
    * The same ArrowsState instance goes to the controls factory and to SwitchArrowsState, so
    * toggling from the menu reaches the controls built by the factory.
    */
   private final ArrowsState arrowsState = new ArrowsState();
   private final TouchScreenControlsFactory controlsFactory = new Shtirlitz1TouchScreenControlsFactory(arrowsState);
   /**
    * Created anew on each attach call.
    */
   private TouchScreenControlsWidget tscWidget;

   @Override
   public void attach(XServerDisplayActivity host, ViewOfXServer viewOfXServer) {
      target = viewOfXServer;
      
      // Создаем виджет с управлением
      tscWidget = new TouchScreenControlsWidget(host, 
                                                viewOfXServer, 
                                                controlsFactory,
              new TouchScreenControlsInputConfiguration(TouchScreenControlsInputConfiguration.BackKeyAction.SHOW_POPUP_MENU));
      // Asks Android to layer the widget's surface as a media overlay, above a regular surface
      // view beneath it.
      tscWidget.setZOrderMediaOverlay(true);
      
      LinearLayout mainLayout = new LinearLayout(host);
      mainLayout.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      // The layout fills its parent; the widget below gets width 0 and weight 1.0, so it takes all
      // horizontal space.
      mainLayout.setLayoutParams(lp);
      
      // Добавляем виджет с управлением ко всему
      mainLayout.addView(tscWidget, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

      //Добавляем действия в меню
      List<AbstractAction> menuItems = new ArrayList<>();
      // Labels come from string resources; the arrow switch gets both its show and hide labels.
      menuItems.add(new ShowLeaderBoard(viewOfXServer.getResources().getString(R.string.show_leaderboard)));
      menuItems.add(new StartFromBeginning(viewOfXServer.getResources().getString(R.string.from_beginning)));
      menuItems.add(new SwitchArrowsState(arrowsState,
              viewOfXServer.getResources().getString(R.string.show_arrows),
              viewOfXServer.getResources().getString(R.string.hide_arrows)));
      menuItems.add(new Quit());

      // Присоединяем интерфейс к активности
      host.addUIPane(mainLayout);
      // The widget was configured with BackKeyAction.SHOW_POPUP_MENU, and these items form the
      // default popup menu.
      host.addDefaultPopupMenu(menuItems);
      // Lets the X server view stretch horizontally to fill the wider layout.
      viewOfXServer.setHorizontalStretchEnabled(true);
   }

   /**
    * Nothing set up in attach is torn down here.
    */
   @Override
   public void detach() {
      
   }

   

}
