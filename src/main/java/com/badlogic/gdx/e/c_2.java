package com.badlogic.gdx.e;

/**
 * Logger for the ad image loader: hands "tag: message" to the application's log.
 */
public class c_2 {
	public static void a(String tag, String message) {
		com.badlogic.gdx.h_2.a.log(tag, message);
	}

	public static void a(String tag, String message, Throwable error) {
		a(tag, message + " (" + error + ")");
	}
}
