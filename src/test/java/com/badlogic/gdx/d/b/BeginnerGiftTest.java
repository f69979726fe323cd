/*
 * Checks that the first win of level 1 grants one of each of four tools plus one extra meteorite
 * and sets the beginerGift flag, and that a second win grants nothing more. The test first clears
 * the tutorial by tapping the stage's GuideMask, then wins through meteoritesUntil. While the gift
 * is being paid out, the victory dialog's play and close buttons stay disabled; they become
 * touchable again afterwards.
 */
package com.badlogic.gdx.d.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.s.GameStageTest;
import com.badlogic.gdx.d.f.GuideMask;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.s.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** The first win of level 1 gives one of each tool, once. */
public class BeginnerGiftTest extends GameStageTest {
	private static final String[] TOOLS = {"wind", "hammer", "bomb", "lightning"};

	private void winLevel1() {
		meteoritesUntil(() -> VictoryDialog.instance.isShowing(), 90);
	}

	@Test
	public void theFirstWinOfLevelOneGivesOneOfEachToolOnce() {
		GameStage stage = playLevel(1);
		// the tutorial holds play until its lit spot is tapped
		assertTrue(stage.tutorialMode);
		for (Actor actor : stage.getRoot().getChildren()) {
			if (actor instanceof GuideMask) {
				tapOn(actor);
				break;
			}
		}
		assertFalse(stage.tutorialMode);
		winLevel1();
		// The meteorite count is read after the win but before the gift lands, so the gift's
		// single meteorite shows as a difference of one.
		int meteorites = tools("meteorite");
		assertEquals(Touchable.disabled, VictoryDialog.instance.playButton.getTouchable());
		assertEquals(Touchable.disabled, VictoryDialog.instance.closeButton.getTouchable());
		until(() -> prefs().getBoolean("beginerGift", false), 5);
		for (String tool : TOOLS) {
			assertEquals(tool, 1, tools(tool));
		}
		assertEquals(meteorites + 1, tools("meteorite"));
		until(() -> VictoryDialog.instance.playButton.getTouchable() == Touchable.enabled, 5);
		assertEquals(Touchable.enabled, VictoryDialog.instance.closeButton.getTouchable());
		// a second win gives nothing
		show(new LoadingScreen(1));
		// Waits until the new play screen accepts input before winning again, so the second win
		// runs the same path as the first.
		until(() -> game.getScreen() instanceof LevelScreen && stage().inputEnabled, 20);
		winLevel1();
		seconds(5);
		for (String tool : TOOLS) {
			assertEquals(tool, 1, tools(tool));
		}
	}
}
