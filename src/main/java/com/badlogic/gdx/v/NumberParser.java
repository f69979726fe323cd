/*
 * Parses text as a float or an int after trimming it, returning the given default whenever parsing
 * throws NumberFormatException.
 */
package com.badlogic.gdx.v;

/**
 * Number parsing with a default for malformed text.
 */
public class NumberParser {
	public static float parseFloat(String text, float defaultValue) {
		try {
			return Float.parseFloat(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static int parseInt(String text, int defaultValue) {
		try {
			// So " 7 " gives 7, but "7.5" gives the default.
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
