package com.badlogic.gdx.v;

/**
 * Platform flag: true only on iOS. The game runs on Android (and here on the desktop stand-in).
 */
public class f {
	public static boolean a() {
		return false;
	}
}
