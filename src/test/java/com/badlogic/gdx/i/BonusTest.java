/*
 * Waits frame by frame for the stage's bonus coin to appear and checks when it comes, what
 * shooting it pays, and when it goes if left alone. Time is counted in frames at 60 a second, so
 * 15 s is 900 frames.
 */
package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.BonusCoin;
import com.badlogic.gdx.s.GameStage;

public class BonusTest extends ChainPlayTest {
	/**
	 * Steps until stage.bonus is no longer old. It gives up after 40 × 60 = 2400 frames and
	 * returns the count stepped either way.
	 */
	private int waitForBonus(BonusCoin old) {
		int frame = 0;
		for (; frame < 40 * 60 && stage.bonus == old; frame++)
			app.step();
		return frame;
	}

	@Test
	public void aBonusComesAfter15To30SecondsOfPlayAndAShotAtItPaysItsCoins() {
		playLevel(3);
		int frame = waitForBonus(null);
		// the bonus timer starts 5 s after the path preview, shortly before the chain has rolled in
		assertTrue("came after " + frame / 60f + " s", frame >= 19 * 60 && frame <= 35 * 60);
		assertFalse(stage.bonus.isDone());
		int coins = prefs().getInteger("coins", 0), size = chain(0).size;
		seconds(1);
		RollBall shot = loaded(false);
		shoot(stage.bonus.getX(Align.center), stage.bonus.getY(Align.center));
		seconds(0.5f);
		assertTrue(stage.bonus.isDone());
		// The bonus pays 10 coins, and comboTotal also reads 10.
		assertEquals(coins + 10, prefs().getInteger("coins", 0));
		assertEquals(10, GameStage.comboTotal);
		// The shot ball neither joins the chain nor stays on the stage.
		assertFalse(chain(0).contains(shot, true));
		assertNull(shot.getParent());
	}

	@Test
	public void aBonusLeftAloneGoesAfterTenSecondsAndTheNextComes15To30SecondsLater() {
		playLevel(7);
		waitForBonus(null);
		BonusCoin first = stage.bonus;
		// At 9.8 s the bonus is still up, and by 10.2 s it is done.
		seconds(9.8f);
		assertFalse(first.isDone());
		seconds(0.4f);
		assertTrue(first.isDone());
		seconds(1);
		assertNull(first.getParent());
		int frame = waitForBonus(first);
		// The window is 14 to 30 s, one second of slack below 15.
		assertTrue("came after " + frame / 60f + " s", frame >= 14 * 60 && frame <= 30 * 60);
	}
}
