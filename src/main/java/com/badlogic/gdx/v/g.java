package com.badlogic.gdx.v;

/**
 * Number parsing with a default for missing or malformed text.
 */
public class g {
	public static float a(String text, float defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		try {
			return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static int a(String text, int defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
