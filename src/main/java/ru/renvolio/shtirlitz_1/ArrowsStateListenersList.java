/*
 * Forwards each visibility change to its listeners in the order they were added. Duplicates are
 * allowed, and each copy is called. removeListener drops only the first equal entry and ignores
 * listeners that are absent.
 */
package ru.renvolio.shtirlitz_1;

import java.util.ArrayList;
import java.util.List;

public class ArrowsStateListenersList {
   private List<ArrowsStateListener> listeners = new ArrayList<>();

   public void arrowStateChanged(boolean isVisible) {
      for (ArrowsStateListener l : listeners) {
         l.arrowsStateChanged(isVisible);
      }
   }

   public void addListener(ArrowsStateListener listener) {
      listeners.add(listener);
   }

   public void removeListener(ArrowsStateListener listener) {
      listeners.remove(listener);
   }

}
