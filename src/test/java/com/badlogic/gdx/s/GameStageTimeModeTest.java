/*
 * Level 4 runs against a 90 s clock with a target of 1500. Meteorites keep the chain away from the
 * hole while the score builds. At ten seconds left the timer pulses and the lefttime sound plays;
 * at time-up a score at the target wins. Below the target the revive dialog shows instead, and a
 * 70-coin revive adds 30 s and restarts play.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import com.badlogic.gdx.d.b.ContinueDialog;
import com.badlogic.gdx.d.b.VictoryDialog;
import host.Analytics;

/** Level 4 is played against the clock (levelType 0, 90 s, target 1500). */
public class GameStageTimeModeTest extends GameStageTest {
	private String timer(GameStage stage) {
		// The timer is the first visible all-digit label in the time panel.
		return label(stage.timeStarPanel, t -> t.matches("\\d+"));
	}

	@Test
	public void theWarningComesAtTenSecondsAndAScoreAtTheTargetWinsAtTimeUp() {
		GameStage stage = playLevel(4);
		// meteorites keep the chain off the hole and score
		meteoritesUntil(() -> stage.timeLeft < 11.5f, 90);
		assertEquals("11", timer(stage));
		// At 11 s left the pulse has not started yet.
		assertFalse(stage.timeStarPanel.pulseGroup.hasActions());
		until(() -> "10".equals(timer(stage)), 0.6f);
		assertTrue("the timer pulses", stage.timeStarPanel.pulseGroup.hasActions());
		// The warning sound follows within about a second.
		until(() -> "lefttime".equals(lastSound()), 1.1f);
		until(() -> stage.finished, 10.1f);
		// The level finishes at time-up with a score at the target, so it is won.
		assertTrue(stage.displayedScore >= 1500);
		until(() -> VictoryDialog.instance.isShowing(), 5);
		assertEquals("passLevel4", Analytics.events().get(Analytics.events().size() - 1));
	}

	@Test
	public void belowTheTargetTimeUpLosesAndARevivePaysThirtySeconds() {
		GameStage stage = playLevel(4);
		// Meteorites stop with 50 s left, so the score stays below the target until time runs out.
		meteoritesUntil(() -> stage.timeLeft < 50, 50);
		until(() -> stage.finished, 51);
		assertTrue(stage.displayedScore < 1500);
		until(() -> ContinueDialog.instance.isShowing(), 5);
		assertFalse(VictoryDialog.instance.isShowing());
		assertTrue(stage.timeLeft <= 0);
		float left = stage.timeLeft;
		prefs().putInteger("coins", 70);
		tapOn(ContinueDialog.instance.findActor("coinbtn"));
		until(() -> stage.timerRunning, 10);
		// The revive adds 30 s to what was left, within 0.1 s.
		assertEquals(left + 30, stage.timeLeft, 0.1f);
		assertTrue(stage.inputEnabled && !stage.finished);
	}
}
