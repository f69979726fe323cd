/*
 * Covers three victory dialog cases. A replay of level 2 keeps the better saved score and stars
 * and does not replace the map's start dialog. Winning level 30 with a forced 9000 score gives 3
 * stars, moves the saved world to 2 and leads to level 31. The play button after level 60 goes to
 * the main menu.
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
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;

/** The victory dialog on a replay, at the end of a world and after the last level. */
public class VictoryDialogRulesTest extends GameStageTest {
	@Test
	public void aReplayKeepsTheBetterSavedResultAndUnlocksNothing() {
		// A saved best of 5000 and 3 stars, with level 3 already open and completed, so the replay
		// has nothing to improve or unlock.
		prefs().putInteger("bs_2", 5000);
		prefs().putInteger("star_2", 3);
		prefs().putBoolean("lock_3", false);
		prefs().putBoolean("completed_3", true);
		playLevel(2);
		meteoritesUntil(() -> VictoryDialog.instance.isShowing(), 90);
		assertEquals(5000, prefs().getInteger("bs_2", 0));
		assertEquals(3, prefs().getInteger("star_2", 0));
		assertEquals("5000", VictoryDialog.instance.bestScoreLabel.getText());
		LevelMapScreen map = LevelMapScreen.instance;
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(VictoryDialog.instance.playButton);
		assertSame(map, game.getScreen());
		seconds(2);
		// Two seconds later the same start dialog instance is still current, so Next after a
		// replay opens no new one.
		assertSame(before, LevelResultDialog.instance);
	}

	@Test
	public void theLastLevelOfAWorldOpensTheNextWorld() {
		GameStage stage = playLevel(30);
		// a score past the third star, then the end of the path is paid out as after the last ball
		stage.addScore(9000, 640, 360);
		stage.onChainCleared();
		until(() -> VictoryDialog.instance.isShowing(), 10);
		assertEquals(3, prefs().getInteger("star_30", 0));
		assertEquals(2, prefs().getInteger("world", 1));
		tapOn(VictoryDialog.instance.playButton);
		until(() -> LevelResultDialog.instance.isShowing() && label(LevelResultDialog.instance, "Level 31"::equals) != null, 3);
		assertNotNull(LevelResultDialog.instance.getStage().getRoot().findActor("levelbtn31"));
	}

	@Test
	public void afterTheLastLevelTheMenuOpens() {
		playLevel(2);
		// Points the dialog at level 60 and shows it directly, without winning a level.
		VictoryDialog.instance.setLevel(LevelManager.getInstance().getLevel(60));
		VictoryDialog.instance.showResult(0);
		seconds(1);
		tapOn(VictoryDialog.instance.playButton);
		assertSame(MainMenuScreen.instance, game.getScreen());
	}
}
