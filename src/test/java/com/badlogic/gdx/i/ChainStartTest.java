/*
 * Opens levels without waiting for play and watches the start sequence. On a two-base level the
 * shooter hops between bases first. The path is then previewed with PathDot actors, the chains
 * roll in quickly, and the front slides at the level's speed while the timer runs. dots counts
 * PathDot children of the stage root, and time reads the timer label's text.
 */
package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.a.PathDot;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ChainStartTest extends ChainPlayTest {
	private int dots() {
		int n = 0;
		for (Actor a : stage.getRoot().getChildren())
			if (a instanceof PathDot)
				n++;
		return n;
	}

	private String time() {
		return stage.timeStarPanel.pulseGroup.getActor().getText().toString();
	}

	@Test
	public void aTwoRailLevelPreviewsThePathRollsOneChainPerRailInFastThenSlidesAtItsSpeed() {
		openLevel(12);
		assertEquals(2, stage.chains.length);
		int frame = 0, previewAt = -1;
		// Steps until chain 0 has a ball, noting the first frame at which any dot appears.
		for (; frame < 600 && chain(0).size == 0; frame++) {
			app.step();
			if (previewAt < 0 && dots() > 0)
				previewAt = frame;
		}
		assertTrue("the dots run along the path before any ball", previewAt >= 0 && previewAt < frame);
		// The dots are gone by the time balls appear.
		assertEquals(0, dots());
		int rollStart = frame;
		for (; frame < 900 && !stage.inputEnabled; frame++)
			app.step();
		// Fewer than 40 frames, about 0.67 s, from the first ball to input being enabled.
		assertTrue("the roll-in is fast", frame - rollStart < 40);
		assertEquals(12, chain(0).size);
		assertEquals(12, chain(1).size);
		// rail 1 runs along the top, rail 2 along the bottom
		assertTrue(chain(0).first().getY(Align.center) > 500 && chain(1).first().getY(Align.center) < 100);
		assertTrue(stage.timerRunning);
		RollBall front = chain(1).first();
		int q = front.getPathIndex();
		String t = time();
		seconds(1);
		// speed 50 ms: one path step every 0.05 s
		assertTrue("slides 20 steps a second, not " + (front.getPathIndex() - q), Math.abs(front.getPathIndex() - q - 20) <= 2);
		// The timer label goes up by exactly one over that second.
		assertEquals(Integer.parseInt(t) + 1, Integer.parseInt(time()));
	}

	@Test
	public void withTwoShooterPositionsTheShooterHopsBetweenThemBeforeThePath() {
		openLevel(8);
		float first = stage.shooter.getX();
		int hops = 0;
		boolean away = false;
		for (int frame = 0; frame < 300 && dots() == 0; frame++) {
			app.step();
			// Compares the centre's exact x with the second base's x.
			boolean there = stage.shooter.getX(Align.center) == stage.level.getShooterPositions()[1].x;
			// Counts arrivals at the second base, not frames spent there.
			if (there && !away)
				hops++;
			away = there;
		}
		// Three arrivals, ending away from the second base and back at the starting x.
		assertEquals(3, hops);
		assertFalse(away);
		assertEquals(first, stage.shooter.getX(), 0.01f);
	}
}
