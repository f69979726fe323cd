/*
 * Exercises the start dialog that an open level's button opens. It reaches the map through the
 * main menu's top button, reads the dialog's labels in tree order, and follows Start through the
 * LoadingScreen into the LevelScreen. Further tests cover closing by button and by back key, each
 * of the five seeded loading animations, the goal text for each level type, locked levels, and
 * having no lives.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.d.f.MenuButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.u.GameButton;

public class LevelStartTest extends GameTest {
	@Before
	public void noMapYet() {
		// a new launch starts without the map of an earlier test in this JVM
		LevelMapScreen.instance = null;
	}

	/**
	 * Waits 2.2 s for the menu, taps its highest MenuButton, and steps once so the map is the
	 * current screen.
	 */
	private LevelMapScreen map() {
		seconds(2.2f);
		Actor start = null;
		for (Actor actor : ((MainMenuScreen) game.getScreen()).stage.getRoot().getChildren()) {
			if (actor instanceof MenuButton && (start == null || actor.getY() > start.getY())) {
				start = actor;
			}
		}
		tapOn(start);
		app.step();
		return (LevelMapScreen) game.getScreen();
	}

	private LevelResultDialog tapLevel(LevelMapScreen map, int level) {
		// Taps the named level button and steps one frame, then returns
		// LevelResultDialog.instance. When no dialog opens this is still the earlier instance,
		// which the tests detect with assertSame.
		tapOn(map.stage.getRoot().findActor("levelbtn" + level));
		app.step();
		return LevelResultDialog.instance;
	}

	/**
	 * Gathers Label texts depth-first in child order. It descends into groups but not into
	 * GameButtons, so button captions never appear in the lists the tests compare.
	 */
	private static void texts(Group group, List<String> into) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label) {
				into.add(((Label) actor).getText());
			} else if (actor instanceof Group && !(actor instanceof GameButton)) {
				texts((Group) actor, into);
			}
		}
	}

	private static List<String> texts(LevelResultDialog dialog) {
		List<String> texts = new ArrayList<>();
		texts(dialog, texts);
		return texts;
	}

	@Test
	public void anOpenLevelShowsItsStartDialogWhoseStartLoadsAndPlaysThatLevel() {
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		LevelMapScreen map = map();
		LevelResultDialog dialog = tapLevel(map, 2);
		assertTrue(dialog.isShowing());
		// The dialog is added to the map's own stage and removed from it on close, so getStage is
		// null afterwards.
		assertSame(map.stage, dialog.getStage());
		assertEquals("Level 2", texts(dialog).get(0));
		tapOn(dialog.findActor("close"));
		assertFalse(dialog.isShowing());
		assertNull(dialog.getStage());
		assertSame(map, game.getScreen());
		dialog = tapLevel(map, 2);
		app.keyDown(4);
		assertFalse(dialog.isShowing());
		assertSame(map, game.getScreen());

		dialog = tapLevel(map, 2);
		// a tap on the centre of Start, which Close must not cover
		tapOn(dialog.findActor("startbtn"));
		assertNull(dialog.getStage());
		LoadingScreen loading = (LoadingScreen) game.getScreen();
		// Loading takes between 3.5 s and 5 s: at 3.5 s the same LoadingScreen is still current,
		// and by 5 s the LevelScreen has replaced it.
		seconds(3.5f);
		assertSame(loading, game.getScreen());
		seconds(1.5f);
		LevelScreen play = (LevelScreen) game.getScreen();
		assertSame(LevelScreen.instance, play);
		// The level number comes from the GameStage that the play screen's shop dialog belongs to.
		assertEquals(2, ((GameStage) play.shopDialog.getStage()).level.getLevelNumber());
	}

	@Test
	public void eachOfTheFiveLoadingAnimationsOpensThePlayScreenOfItsLevel() {
		// Only level 3 is unlocked. The 2.2 s wait just reaches the menu, and each LoadingScreen
		// is shown directly.
		prefs().putBoolean("lock_3", false).flush();
		seconds(2.2f);
		// seeds that make the loading screen pick its balls 1 to 5: lightning, ice, rainbow, bird, dragon
		for (long seed : new long[] {0, 6, 4, 2, 3}) {
			// Seeding MathUtils.random makes the loading screen's random pick repeat, so each seed
			// yields the same animation every run.
			MathUtils.random.setSeed(seed);
			// as the start dialog's Start makes it
			LoadingScreen loading = show(new LoadingScreen(3));
			// Steps until the screen changes, capped at 400 frames. A loading screen that never
			// finishes then fails at the cast below instead of looping forever.
			for (int frame = 0; frame < 400 && game.getScreen() == loading; frame++) {
				app.step();
			}
			LevelScreen play = (LevelScreen) game.getScreen();
			assertEquals(3, ((GameStage) play.shopDialog.getStage()).level.getLevelNumber());
		}
	}

	@Test
	public void theGoalTextFollowsTheLevelType() {
		for (int level = 1; level <= 6; level++) {
			// Unlocks levels 1 to 6 and level 60, so each of them opens a start dialog.
			prefs().putBoolean("lock_" + level, false);
		}
		prefs().putBoolean("lock_60", false).flush();
		LevelMapScreen map = map();
		// type 0, level 4: 1500 points in 90 s
		LevelResultDialog dialog = tapLevel(map, 4);
		assertEquals(Arrays.asList("Level 4", "Reach", "1500", "points", "in time", "90", "s", "to complete the level"), texts(dialog));
		dialog.hide();
		// type 1, level 6: clear and collect the stones (one target icon)
		dialog = tapLevel(map, 6);
		assertEquals(Arrays.asList("Level 6", "Clear all ball", "and Collect", "3", "to complete the level"), texts(dialog));
		dialog.hide();
		// type 2, level 5: clear all balls
		dialog = tapLevel(map, 5);
		assertEquals(Arrays.asList("Level 5", "Clear all ball", "to complete the level"), texts(dialog));
		dialog.hide();
		// type 1, level 60: all five targets (stones, ice, cages, birds, keys), two of each
		dialog = tapLevel(show(new LevelMapScreen(2)), 60);
		assertEquals(Arrays.asList("Level 60", "Clear all ball", "and Collect", "2", "2", "2", "2", "2", "to complete the level"), texts(dialog));
	}

	@Test
	public void aLockedLevelDoesNothingAndWithoutLivesTheLivesDialogOpens() {
		// No lives, and firstTime is false so the menu does not grant the first-launch lives.
		prefs().putBoolean("firstTime", false).putInteger("life", 0).flush();
		LevelMapScreen map = map();
		LevelResultDialog before = LevelResultDialog.instance;
		Actor locked = map.stage.getRoot().findActor("levelbtn2");
		// The locked button is tapped at its stage centre by raw coordinates.
		Vector2 centre = locked.localToStageCoordinates(new Vector2(locked.getWidth() / 2, locked.getHeight() / 2));
		app.tap(centre.x, centre.y);
		app.step();
		// The locked level opens neither a new start dialog nor the lives dialog.
		assertSame(before, LevelResultDialog.instance);
		assertFalse(map.outOfLivesDialog.isShowing());
		// Open level 1 with zero lives opens the lives dialog instead of the start dialog.
		tapLevel(map, 1);
		assertSame(before, LevelResultDialog.instance);
		assertTrue(map.outOfLivesDialog.isShowing());
	}
}
