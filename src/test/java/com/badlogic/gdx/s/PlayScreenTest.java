/*
 * Plays level 2 and checks its HUD: the pause button and the five tool slots stay untouchable
 * while the opening chain runs, and all become touchable by 3 s. The back key pauses and resumes,
 * and it closes the open dialog before it acts on the level. play() saves level 2 as open before
 * starting it, and the GameStage is reached through the shop dialog's stage.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.d.revive.ExitDialog;
import com.badlogic.gdx.d.revive.PauseDialog;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.d.ItemActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class PlayScreenTest extends GameTest {
	private GameStage play() {
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		LevelScreen screen = play(2);
		return (GameStage) screen.shopDialog.getStage();
	}

	/** The touchability of the pause button and the five tool slots. */
	private List<Touchable> hud(GameStage stage) {
		List<Touchable> states = new ArrayList<>();
		states.add(stage.getRoot().findActor("btnPause").getTouchable());
		for (Actor actor : stage.getRoot().getChildren()) {
			if (actor instanceof ItemActor) {
				states.add(actor.getTouchable());
			}
		}
		return states;
	}

	@Test
	public void theHudAndToolSlotsWaitForTheChainThenTheBackKeyPausesAndResumes() {
		GameStage stage = play();
		assertEquals(2, stage.level.getLevelNumber());
		assertTrue(stage.getRoot().getChildren().contains(stage.shooter));
		assertEquals(6, hud(stage).size());
		// Every element is disabled at the start and still at 0.5 s; by 3 s none is disabled.
		assertFalse(hud(stage).contains(Touchable.enabled));
		seconds(0.5f);
		assertFalse(hud(stage).contains(Touchable.enabled));
		seconds(2.5f);
		assertFalse(hud(stage).contains(Touchable.disabled));

		app.keyDown(4);
		assertTrue(PauseDialog.instance.isShowing());
		assertTrue(stage.isPaused());
		// 0.6 s lets the pause dialog finish showing before the second back press resumes play.
		seconds(0.6f);
		app.keyDown(4);
		seconds(0.6f);
		assertFalse(PauseDialog.instance.isShowing());
		assertFalse(stage.isPaused());
	}

	@Test
	public void theBackKeyClosesTheOpenDialogFirst() {
		GameStage stage = play();
		seconds(3);
		app.keyDown(4);
		seconds(0.6f);
		tapOn(PauseDialog.instance.findActor("btnMain"));
		assertTrue(ExitDialog.instance.isShowing());
		// With the exit dialog over the pause dialog, back closes only the exit dialog, and the
		// level stays paused.
		app.keyDown(4);
		assertFalse(ExitDialog.instance.isShowing());
		assertTrue(PauseDialog.instance.isShowing());
		assertTrue(stage.isPaused());
	}
}
