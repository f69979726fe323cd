package com.badlogic.gdx.v;

/**
 * Platform flag: true only on iOS. The game runs on Android (and here on the desktop stand-in).
 */
public class Platform {
	public static boolean isIos() {
		return false;
	}
}
