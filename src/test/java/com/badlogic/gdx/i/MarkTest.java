/*
 * Checks the marks a chain ball can carry: how they appear and expire, what destroying a marked
 * ball scores, and how long each resulting effect lasts, also across a pause. marked returns the
 * first chain ball whose mode is not NOMARL. active maps a mark to the stage flag that reports its
 * effect. Timings are checked by stepping seconds() to just before and just after the expected
 * end.
 */
package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.d.a.EffectType;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.effects2.ArrowEffect;
import com.badlogic.gdx.utils.Array;

public class MarkTest extends ChainPlayTest {
	private RollBall marked() {
		for (RollBall ball : chain(0))
			if (ball.getMode() != EffectType.NOMARL)
				return ball;
		return null;
	}

	private boolean active(EffectType mark) {
		switch (mark) {
			case STOP: return stage.isStopSkillActive();
			case BACK: return stage.isBackSkillActive();
			case SLOWLYSPEED: return stage.isSlowSkillActive();
			// The default covers BALLSPEED and any other mark.
			default: return stage.isSpeedSkillActive();
		}
	}

	@Test
	public void aMarkComesOnAChainBallAndDestroyingItGives150AndItsEffectForItsTime() {
		giveTools("bomb");
		playLevel(2);
		for (int frame = 0; frame < 30 * 60 && marked() == null; frame++)
			app.step();
		RollBall ball = marked();
		assertNotNull(ball);
		EffectType mark = ball.getMode();
		int marks = 0;
		for (RollBall other : chain(0))
			marks += other.getMode() == EffectType.NOMARL ? 0 : 1;
		// Exactly one chain ball carries a mark.
		assertEquals(1, marks);
		Array<RollBall> before = new Array<>(chain(0));
		int score = stage.displayedScore;
		useTool("bomb");
		seconds(0.8f);
		shootAt(ball);
		app.step(20);
		assertFalse(chain(0).contains(ball, true));
		seconds(1);
		int plain = -1;
		for (RollBall other : before)
			plain += chain(0).contains(other, true) ? 0 : 1;
		assertEquals(score + 150 + 10 * plain, stage.displayedScore);
		if (mark == EffectType.ARROW) {
			shoot(640, 700);
			assertTrue(inFlight().first() instanceof ArrowEffect);
			return;
		}
		assertTrue(active(mark));
		// Counting the second at 926, the effect is still on at 4.5 s and off by 6 s; BALLSPEED is
		// on at 9.5 s and off by 11 s.
		seconds(mark == EffectType.BALLSPEED ? 8.5f : 3.5f);
		assertTrue(active(mark));
		seconds(1.5f);
		assertFalse(active(mark));
	}

	/** Marks the rear ball and destroys it the way the hammer does; the mark scores 150. */
	private void destroyRearWith(EffectType mark) {
		int score = stage.displayedScore;
		// peek is the rear ball of the chain, and smashLeadBalls(1) removes it.
		chain(0).peek().setMode(mark);
		stage.chains[0].smashLeadBalls(1);
		seconds(1);
		// Only the 150 for the mark is expected, with no 10 for a plain ball.
		assertEquals(score + 150, stage.displayedScore);
	}

	@Test
	public void stopHoldsBackPullsSlowSlowsSpeedHastesShotsAndArrowLoadsAnArrow() {
		playLevel(31);
		// A middle ball whose path index tracks how the chain moves.
		RollBall ball = chain(0).get(chain(0).size / 2);
		destroyRearWith(EffectType.STOP);
		int q = ball.getPathIndex();
		// the three five-second marks exclude each other
		destroyRearWith(EffectType.BACK);
		// BACK does not start while STOP is active.
		assertFalse(stage.isBackSkillActive());
		seconds(2.5f);
		// 2.5 s on, the stopped ball has not moved.
		assertEquals(q, ball.getPathIndex());
		seconds(1.5f);
		assertFalse(stage.isStopSkillActive());
		assertTrue(ball.getPathIndex() > q);

		q = ball.getPathIndex();
		seconds(2);
		int normal = ball.getPathIndex() - q;
		destroyRearWith(EffectType.SLOWLYSPEED);
		q = ball.getPathIndex();
		seconds(2);
		// Slowed progress over two seconds is above zero but under 85 % of the normal two-second
		// progress.
		assertTrue(ball.getPathIndex() - q > 0 && ball.getPathIndex() - q < normal * 0.85);
		seconds(3.5f);
		assertFalse(stage.isSlowSkillActive());

		destroyRearWith(EffectType.BACK);
		q = ball.getPathIndex();
		seconds(2);
		// BACK pulls the ball more than 100 path steps backwards in two seconds.
		assertTrue(ball.getPathIndex() < q - 100);
		seconds(3.5f);
		assertFalse(stage.isBackSkillActive());

		destroyRearWith(EffectType.BALLSPEED);
		shoot(640, 700);
		RollBall shot = (RollBall) inFlight().first();
		float x = shot.getX(Align.center), y = shot.getY(Align.center);
		app.step();
		// A hastened shot moves 50 in one frame, against 24 a frame normally.
		assertEquals(50, Math.hypot(shot.getX(Align.center) - x, shot.getY(Align.center) - y), 1);

		destroyRearWith(EffectType.ARROW);
		seconds(1);
		shoot(640, 700);
		assertTrue(inFlight().toString(), inFlight().peek() instanceof ArrowEffect);
	}

	@Test
	public void pausingAndResumingKeepsEachEffectsTaskAndItsInterval() {
		playLevel(2);
		for (EffectType mark : new EffectType[] {EffectType.STOP, EffectType.BACK, EffectType.SLOWLYSPEED}) {
			destroyRearWith(mark);
			int frames = 17;
			// (the slow mark's full-screen glow takes the taps for its first two seconds)
			for (int frame = 0; frame < 150; frame++, frames++)
				app.step();
			tapOn(stage.getRoot().findActor("btnPause"));
			seconds(2);
			// After two seconds paused, the effect is still active.
			assertTrue(stage.isPaused() && active(mark));
			app.keyDown(4);
			for (int frame = 0; frame < 900 && active(mark); frame++) {
				app.step();
				// Only frames played while not paused are counted towards the effect's length.
				frames += stage.isPaused() ? 0 : 1;
			}
			// five seconds of play (a task runs at most once a frame: 0.03 s ticks take two frames)
			assertEquals(mark + " lasted " + frames, 5.3, frames / 60.0, 0.35);
		}
	}

	@Test
	public void aMarkLasts12SecondsAndTheNextWaitsForIt() {
		playLevel(7);
		for (int frame = 0; frame < 30 * 60 && marked() == null; frame++)
			app.step();
		RollBall ball = marked();
		seconds(11.8f);
		// At 11.8 s the ball is still marked, and at 12.2 s the mark is gone.
		assertTrue(ball.getMode() != EffectType.NOMARL);
		seconds(0.4f);
		assertEquals(EffectType.NOMARL, ball.getMode());
		int frame = 0;
		for (; frame < 20 * 60 && marked() == null; frame++)
			app.step();
		// marks are due 8 to 15 s apart, one at a time
		assertTrue("came after " + frame / 60f + " s", frame <= 3.5f * 60);
	}
}
