// Replacement for the framework's X keycodes: the keys that the app types.
package com.jaldator.axs;

public enum KeyCodesX {
	KEY_F1(67), KEY_F2(68), KEY_F3(69), KEY_LEFT(113), KEY_RIGHT(114);

	private final int value;

	KeyCodesX(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
