// Replacement for the framework's assertions: a failed one throws IllegalStateException.
package com.jaldator.axs.helpers;

public final class Assert {
	private Assert() {
	}

	public static void state(boolean condition) {
		state(condition, "Assertion failed");
	}

	public static void state(boolean condition, String message) {
		if (!condition) {
			throw new IllegalStateException(message);
		}
	}
}
