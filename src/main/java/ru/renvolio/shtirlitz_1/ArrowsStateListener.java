/*
 * Callback that receives the new arrow visibility from ArrowsState.
 */
package ru.renvolio.shtirlitz_1;

public interface ArrowsStateListener {
    void arrowsStateChanged(boolean isVisible);
}
