package com.badlogic.gdx.v;

/**
 * The string lookup used by the publisher-ID checks. Its text is blanked in this source, so it
 * hands the string back as it is.
 */
public class i {
	public static String a(String text) {
		return text;
	}
}
