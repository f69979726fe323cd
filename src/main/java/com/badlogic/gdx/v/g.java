package com.badlogic.gdx.v;

/**
 * Number parsing with a default for malformed text.
 */
public class g {
	public static float a(String text, float defaultValue) {
		try {
			return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static int a(String text, int defaultValue) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
