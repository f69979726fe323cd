/*
 * Meteorites empty level 2's chain after all its balls are used; input and the timer then stop. A
 * bonus of 20 is paid for each 54 path steps still ahead, then the victory dialog shows and
 * passLevel2 is logged last.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import com.badlogic.gdx.d.b.VictoryDialog;
import host.Analytics;

/** Level 2 is cleared (levelType 2, 50 balls). */
public class GameStageClearModeTest extends GameStageTest {
	@Test
	public void withNoBallLeftTheRestOfThePathPaysThenTheLevelIsWon() {
		GameStage stage = playLevel(2);
		meteoritesUntil(() -> !stage.hasBallsLeft() && stage.chains[0].getBalls().size == 0, 60);
		assertFalse(stage.inputEnabled);
		assertFalse(stage.timerRunning);
		seconds(0.1f);
		int score = stage.displayedScore;
		// +20 for each 54 steps of the path still ahead of the last ball, before the win
		until(() -> showsText("20"), 0.5f);
		seconds(0.5f);
		// At least five payments of 20 arrived within the half second.
		assertTrue(stage.displayedScore >= score + 100);
		// The win comes only after the bonus has been paid.
		assertFalse(VictoryDialog.instance.isShowing());
		until(() -> VictoryDialog.instance.isShowing(), 8);
		assertTrue(stage.level.isCompleted());
		assertEquals("passLevel2", Analytics.events().get(Analytics.events().size() - 1));
	}
}
