package com.badlogic.gdx.utils;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.MainGame;

/**
 * Life refill timer and rate-prompt timing. Below five lives, one life comes back every
 * {@link #LIFE_INTERVAL} seconds; the start of the running refill is saved in the preferences as
 * "lifeTime" (seconds since 1970, 0 when no refill runs). Times are wall-clock seconds, like the other
 * saved timestamps.
 */
public class LifeTimer {
	/** seconds per refilled life */
	public static final int LIFE_INTERVAL = 30 * 60;
	/** lives up to which the timer refills */
	public static final int MAX_LIFE = 5;
	/** seconds between two rate prompts */
	public static final long RATE_INTERVAL = 24 * 60 * 60;

	/**
	 * Brings the lives up to date (adds the lives refilled since the saved start, starts or stops
	 * the refill) and returns the time until the next life as "mm:ss", or "Full" at five lives or
	 * more. Called after every change to "life" and by the life badges every frame.
	 */
	public static String getCountdownText() {
		Preferences prefs = MainGame.instance.getPreferences();
		long now = System.currentTimeMillis() / 1000;
		int life = prefs.getInteger("life", 0);
		long start = prefs.getLong("lifeTime", 0);
		if (life >= MAX_LIFE) {
			if (start != 0) {
				prefs.putLong("lifeTime", 0).flush();
			}
			return "Full";
		}
		if (start <= 0 || start > now) {
			start = now;
			prefs.putLong("lifeTime", start).flush();
		}
		long refilled = (now - start) / LIFE_INTERVAL;
		if (refilled > 0) {
			life = (int) Math.min(MAX_LIFE, life + refilled);
			start += refilled * LIFE_INTERVAL;
			prefs.putInteger("life", life);
			prefs.putLong("lifeTime", life >= MAX_LIFE ? 0 : start);
			prefs.flush();
			if (life >= MAX_LIFE) {
				return "Full";
			}
		}
		long left = LIFE_INTERVAL - (now - start);
		return String.format("%02d:%02d", left / 60, left % 60);
	}

	/** Whether the rate prompt is due: at least a day since "rateLastShowTime" (seconds). */
	public static boolean isRatePromptDue() {
		long last = MainGame.instance.getPreferences().getLong("rateLastShowTime", 0);
		return System.currentTimeMillis() / 1000 - last >= RATE_INTERVAL;
	}
}
