/*
 * Pauses level 2 and checks the pause dialog. Pausing stops the chain, input, the pause button and
 * the background music, and close brings all of them back. The sound and music buttons toggle the
 * audio manager and draw the matching on or off icon. Home and Retry both open the exit dialog on
 * the play stage, and Retry also marks the map to reopen level 2. pause() is the shared setup, and
 * chain() snapshots ball positions so that two snapshots can be compared.
 */
package com.badlogic.gdx.d.revive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.s.LevelMapScreen;

public class PauseDialogTest extends GameTest {
	private GameStage stage;

	private void pause() {
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		// The shop dialog's stage is the play stage, which is how the test gets hold of the
		// GameStage.
		stage = (GameStage) play(2).shopDialog.getStage();
		seconds(3);
		tapOn(stage.getRoot().findActor("btnPause"));
		seconds(0.6f);
	}

	/** Where the chain's balls are. */
	private List<Float> chain() {
		// Each RollBall adds its x and then its y, so two equal lists mean no ball moved between
		// the snapshots.
		List<Float> at = new ArrayList<>();
		for (Actor actor : stage.getRoot().getChildren()) {
			if (actor instanceof RollBall) {
				at.add(actor.getX());
				at.add(actor.getY());
			}
		}
		return at;
	}

	@Test
	public void pauseStopsPlayAndCloseResumesIt() {
		pause();
		assertTrue(PauseDialog.instance.isShowing());
		assertTrue(stage.isPaused());
		assertFalse(stage.inputEnabled);
		assertEquals(Touchable.disabled, stage.getRoot().findActor("btnPause").getTouchable());
		assertFalse(AudioManager.getInstance().isPlaying(AudioNames.Music.bg));
		List<Float> chain = chain();
		seconds(2);
		assertEquals(chain, chain());

		tapOn(PauseDialog.instance.findActor("close"));
		seconds(0.6f);
		assertFalse(PauseDialog.instance.isShowing());
		assertFalse(stage.isPaused());
		assertTrue(stage.inputEnabled);
		assertEquals(Touchable.enabled, stage.getRoot().findActor("btnPause").getTouchable());
		assertTrue(AudioManager.getInstance().isPlaying(AudioNames.Music.bg));
		seconds(2);
		assertNotEquals(chain, chain());
	}

	@Test
	public void theSoundAndMusicButtonsToggleAndSwapTheirIcons() {
		pause();
		Actor sound = PauseDialog.instance.findActor("common/btnSound");
		Actor music = PauseDialog.instance.findActor("common/btnMusic");
		tapOn(sound);
		assertFalse(AudioManager.getInstance().isSoundOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("common/soundoff")), drawn(sound));
		tapOn(music);
		assertFalse(AudioManager.getInstance().isMusicOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("common/musicoff")), drawn(music));
		tapOn(sound);
		assertTrue(AudioManager.getInstance().isSoundOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("common/soundon")), drawn(sound));
		// Music was switched off and never back on, so its saved flag stays false even though
		// sound is on again.
		assertFalse(prefs().getBoolean("MusicOn", true));
	}

	@Test
	public void homeAndRetryOpenTheExitDialogRetryForThisLevel() {
		pause();
		tapOn(PauseDialog.instance.findActor("btnMain"));
		assertTrue(ExitDialog.instance.isShowing());
		assertSame(stage, ExitDialog.instance.getStage());
		// Home leaves introPending false, unlike Retry below; No closes the exit dialog so that
		// Retry can then be tapped on the pause dialog.
		assertFalse(LevelMapScreen.instance.introPending);
		tapOn(ExitDialog.instance.findActor("noBtn"));

		tapOn(PauseDialog.instance.findActor("btnRetry"));
		assertTrue(ExitDialog.instance.isShowing());
		assertTrue(LevelMapScreen.instance.introPending);
		assertEquals(2, LevelMapScreen.instance.currentLevel);
	}
}
