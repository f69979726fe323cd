package com.badlogic.gdx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.GameTest;

public class LifeTimerTest extends GameTest {
	private long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** LifeTimer.getCountdownText() with the life count and the refill start that many seconds ago. */
	private String refill(int life, long secondsAgo) {
		prefs().putInteger("life", life).putLong("lifeTime", now() - secondsAgo);
		return LifeTimer.getCountdownText();
	}

	@Test
	public void severalLivesAtOnceAClockSetBackAndBoughtLivesAboveFive() {
		// several lives at once; the part of an interval already run counts down
		String left = refill(1, 2 * 1800 + 600);
		assertEquals(3, prefs().getInteger("life", 0));
		assertTrue(left, left.equals("20:00") || left.equals("19:59"));
		// a start in the future (the clock was set back) starts the refill again
		left = refill(2, -5000);
		assertTrue(left, left.equals("30:00") || left.equals("29:59"));
		assertEquals(2, prefs().getInteger("life", 0));
		assertTrue(Math.abs(prefs().getLong("lifeTime", 0) - now()) <= 1);
		// more than five (bought) stay, with no refill running
		assertEquals("Full", refill(9, 100));
		assertEquals(9, prefs().getInteger("life", 0));
		assertEquals(0, prefs().getLong("lifeTime", -1));
	}
}
