/*
 * Tests the exit dialog opened from the pause dialog during level 2. No closes it and leaves play
 * and lives as they were. Okay costs one of five lives and returns to the map with the background
 * music playing again. After Retry, the map reopens the level 2 start dialog or, with no lives
 * left, the lives dialog. leaveBy waits for the chain, pauses through the pause button on the play
 * stage and taps the named pause dialog button.
 */
package com.badlogic.gdx.d.revive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.LevelMapScreen;

public class ExitDialogTest extends GameTest {
	/** Lets the chain roll in, pauses and taps the pause dialog's button. */
	private void leaveBy(LevelScreen play, String button) {
		seconds(3);
		tapOn(play.shopDialog.getStage().getRoot().findActor("btnPause"));
		seconds(0.6f);
		tapOn(PauseDialog.instance.findActor(button));
	}

	@Test
	public void noClosesItAndOkayCostsALifeResetsTheAudioAndOpensTheMap() {
		// Marks level 1 completed and level 2 unlocked so that play(2) can start level 2 from the
		// map.
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		leaveBy(play(2), "btnRetry");
		LevelScreen play = LevelScreen.instance;
		tapOn(ExitDialog.instance.findActor("noBtn"));
		assertFalse(ExitDialog.instance.isShowing());
		assertFalse(LevelMapScreen.instance.introPending);
		assertSame(play, game.getScreen());
		assertEquals(5, prefs().getInteger("life", 0));

		tapOn(PauseDialog.instance.findActor("btnMain"));
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(ExitDialog.instance.findActor("okayBtn"));
		assertEquals(4, prefs().getInteger("life", 0));
		assertSame(LevelMapScreen.instance, game.getScreen());
		// the audio that the pause stopped plays again on the map
		assertTrue(AudioManager.getInstance().isPlaying(AudioNames.Music.bg));
		seconds(1.5f);
		assertSame(before, LevelResultDialog.instance);
	}

	@Test
	public void okayAfterRetryReopensTheStartDialogOfTheSameLevelOrWithoutLivesTheLivesDialog() {
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		leaveBy(play(2), "btnRetry");
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(ExitDialog.instance.findActor("okayBtn"));
		assertEquals(4, prefs().getInteger("life", 0));
		assertSame(LevelMapScreen.instance, game.getScreen());
		// The old start dialog is still current at 0.3 s, and by 0.6 s a new one showing level 2
		// has replaced it.
		seconds(0.3f);
		assertSame(before, LevelResultDialog.instance);
		seconds(0.3f);
		LevelResultDialog again = LevelResultDialog.instance;
		assertNotSame(before, again);
		assertTrue(again.isShowing());
		assertEquals(2, again.levelNumber);

		// With one life left, the next Okay spends the last one, so the map shows the lives dialog
		// instead of a new start dialog.
		prefs().putInteger("life", 1).flush();
		tapOn(again.findActor("startbtn"));
		seconds(7);
		// the back key pauses the new play, the left exit dialog is not open any more
		app.keyDown(4);
		assertTrue(PauseDialog.instance.isShowing());
		seconds(0.6f);
		tapOn(PauseDialog.instance.findActor("btnRetry"));
		tapOn(ExitDialog.instance.findActor("okayBtn"));
		assertEquals(0, prefs().getInteger("life", 0));
		seconds(0.6f);
		assertSame(again, LevelResultDialog.instance);
		assertTrue(ReviveDialog.instance.isShowing());
	}
}
