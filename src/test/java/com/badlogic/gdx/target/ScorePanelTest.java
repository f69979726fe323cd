package com.badlogic.gdx.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.s.GameStageTest;
import com.badlogic.gdx.widget.PercentBar;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The goal panel (score, target) and the time panel (timer, star markers) over a level. */
public class ScorePanelTest extends GameStageTest {
	private String score() {
		return label(stage().scorePanel, t -> t.matches("\\d+"));
	}

	private String timer() {
		return label(stage().timeStarPanel, t -> t.matches("\\d+"));
	}

	private PercentBar bar() {
		for (Actor child : stage().scorePanel.getChildren()) {
			if (child instanceof PercentBar) {
				return (PercentBar) child;
			}
		}
		return null;
	}

	/** Star marker n (1 to 3) of the time panel, or its flying light when lit is true. */
	private Actor star(int n, boolean lit) {
		// the panel's children: background, "Times", timer, bar, the three markers, their three lights
		return stage().timeStarPanel.getChildren().get(3 + n + (lit ? 3 : 0));
	}

	@Test
	public void inTimeModeTheTargetShowsTheTimerCountsDownAndTheFirstStarLights() {
		GameStage stage = playLevel(4);
		assertNotNull(label(stage.scorePanel, "Target:1500"::equals));
		for (Actor actor : stage.getRoot().getChildren()) {
			if (actor instanceof LevelDialog) {
				assertNotNull("Level 4 beside the panel", label(actor, "4"::equals));
			}
		}
		assertNull("no ball bar against the clock", bar());
		assertEquals("0", score());
		seconds(2);
		assertEquals("87", timer());
		assertTrue(star(1, false).isVisible());
		assertFalse(star(1, true).isVisible());
		meteoritesUntil(() -> stage.displayedScore >= 1500, 80);
		seconds(0.5f);
		assertEquals("" + stage.displayedScore, score());
		// the first star flies onto its marker, which then lights
		assertTrue(star(1, true).isVisible());
		seconds(1);
		assertFalse(star(1, false).isVisible());
		assertEquals(star(1, false).getX(), star(1, true).getX(), 1);
		assertTrue(star(2, false).isVisible());
		assertFalse(star(2, true).isVisible());
	}

	@Test
	public void inClearModeTheBarFillsWithTheBallsUsedAndTheTimerCountsUp() {
		GameStage stage = playLevel(2);
		assertNotNull(label(stage.scorePanel, "Clear All Ball"::equals));
		seconds(2);
		assertEquals("2", timer());
		// 50 balls: each ball that has come onto the rail fills 2 %
		assertTrue(stage.chains[0].getBalls().size > 10);
		assertEquals(stage.chains[0].getBalls().size * 2, bar().endPercent);
	}
}
