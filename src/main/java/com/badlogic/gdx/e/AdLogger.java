package com.badlogic.gdx.e;

import com.badlogic.gdx.Gdx;

/**
 * Logger for the ad image loader: hands "tag: message" to the application's log.
 */
public class AdLogger {
	public static void log(String tag, String message) {
		Gdx.app.log(tag, message);
	}

	public static void log(String tag, String message, Throwable error) {
		log(tag, message + " (" + error + ")");
	}
}
