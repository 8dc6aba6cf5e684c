/*
 * Holds one static GratuitComponent, PLAY_SHTIRLITZ, that the launch code attaches to the game
 * executable; the private constructor blocks instances.
 */
package ru.renvolio.shtirlitz_1;

import com.jaldator.axs.payments.PurchasableComponent;
import com.jaldator.axs.payments.impl.GratuitComponent;

public abstract class PurchasableComponentsRegistry {

	private PurchasableComponentsRegistry() {
	}

	public final static PurchasableComponent PLAY_SHTIRLITZ = new GratuitComponent("play shtirlitz1");
}
