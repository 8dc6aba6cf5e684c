// Replacement for the framework's component collection: the registry class's public static components.
package com.jaldator.axs.payments;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class PurchasableComponentsCollection {
	private final List<PurchasableComponent> components = new ArrayList<PurchasableComponent>();

	public static PurchasableComponentsCollection create(Class<?> registry, Context context) {
		PurchasableComponentsCollection collection = new PurchasableComponentsCollection();
		for (Field field : registry.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && PurchasableComponent.class.isAssignableFrom(field.getType())) {
				try {
					collection.components.add((PurchasableComponent) field.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return collection;
	}
}
