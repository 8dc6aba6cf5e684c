/*
 * Holds whether the arrows are visible and passes the new value to every registered listener on
 * each show or hide call, even when the value did not change.
 */
package ru.renvolio.shtirlitz_1;

public class ArrowsState {
   public static int ARROW_WIDTH = 200;
   public static int ARROW_HEIGHT = 200;
   private ArrowsStateListenersList listeners = new ArrowsStateListenersList();
   private boolean visible = false;

   public void show() {
      visible = true;
      listeners.arrowStateChanged(visible);
   }

   public void hide() {
      visible = false;
      listeners.arrowStateChanged(visible);
   }

   public boolean isVisible() {
      return visible;
   }

   public void addListener(ArrowsStateListener listener) {
      listeners.addListener(listener);
   }

   public void removeListener(ArrowsStateListener listener) {
      listeners.removeListener(listener);
   }

   public void removeAllListeners() {
      // Swaps in a fresh empty list, so earlier listeners get no further calls.
      listeners = new ArrowsStateListenersList();
   }

}
