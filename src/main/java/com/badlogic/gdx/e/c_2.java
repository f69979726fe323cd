package com.badlogic.gdx.e;

/**
 * Logger for the ad image loader: hands "tag: message" to the application's log, or to the console
 * when no application runs.
 */
public class c_2 {
	public static void a(String tag, String message) {
		if (com.badlogic.gdx.h_2.a != null) {
			com.badlogic.gdx.h_2.a.log(tag, message);
		} else {
			System.out.println(tag + ": " + message);
		}
	}

	public static void a(String tag, String message, Throwable error) {
		a(tag, message + " (" + error + ")");
	}
}
