/*
 * Wins level 2 and checks what the victory dialog saves and shows, then checks that its play
 * button opens the map, where a new start dialog for level 3 appears. Subclasses reuse winLevel2
 * and override the test to try other buttons.
 */
package com.badlogic.gdx.d.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.s.GameStageTest;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.s.LevelMapScreen;

/** The victory dialog after a won level (level 2: stars at 800, 1500, 2500). */
public class VictoryDialogTest extends GameStageTest {
	protected int winLevel2() {
		GameStage stage = playLevel(2);
		meteoritesUntil(() -> VictoryDialog.instance.isShowing(), 90);
		int score = stage.level.getCurrentScore();
		// Expected stars come from the level's thresholds: a score of 1800 passes 1500 but not
		// 2500, so it gives 2 stars, and any lower winning score is expected to give 1.
		assertEquals(score >= 2500 ? 3 : score >= 1500 ? 2 : 1, prefs().getInteger("star_2", 0));
		assertEquals(score, prefs().getInteger("bs_2", 0));
		assertTrue(prefs().getBoolean("completed_2", false));
		assertFalse(prefs().getBoolean("lock_3", true));
		assertEquals("" + score, VictoryDialog.instance.scoreLabel.getText());
		assertEquals("" + score, VictoryDialog.instance.bestScoreLabel.getText());
		// The stars appear after a delay, so the first one is only checked once 1.5 s have passed.
		seconds(1.5f);
		assertTrue(VictoryDialog.instance.star1Image.isVisible());
		return score;
	}

	@Test
	public void nextOpensTheMapWithTheStartDialogOfTheNextLevel() {
		winLevel2();
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(VictoryDialog.instance.playButton);
		assertSame(LevelMapScreen.instance, game.getScreen());
		until(() -> LevelResultDialog.instance != before && LevelResultDialog.instance.isShowing(), 3);
		assertNotNull(label(LevelResultDialog.instance, "Level 3"::equals));
	}
}
