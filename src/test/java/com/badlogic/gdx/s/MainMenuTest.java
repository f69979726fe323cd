/*
 * Tests the main menu: loading saved progress and sound flags, the five lives granted on a first
 * launch, the exit request and the back key's asset drop, the store request, reuse of the
 * saved-world map, and the sound and music toggles. The toggles are checked across a restart and
 * after a change made in the pause dialog. start() relaunches the game on the same preferences,
 * and menu() waits out the logo each time.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.d.revive.ExitDialog;
import com.badlogic.gdx.d.revive.PauseDialog;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.d.f.MenuButton;
import com.badlogic.gdx.j.AudioNames;
import host.Store;

public class MainMenuTest extends GameTest {
	/**
	 * 2.2 s is long enough for the logo to hand over to the menu.
	 */
	private MainMenuScreen menu() {
		seconds(2.2f);
		return (MainMenuScreen) game.getScreen();
	}

	private Actor menuButton(MainMenuScreen menu, boolean start) {
		Actor found = null;
		for (Actor actor : menu.stage.getRoot().getChildren()) {
			// Parsed as (actor.getY() > found.getY()) == start, so start = true keeps the highest
			// MenuButton and false keeps the lowest. For example, with buttons at y 300 and 100
			// and start = false, 100 replaces 300 because 100 > 300 is false, which equals start.
			if (actor instanceof MenuButton && (found == null || actor.getY() > found.getY() == start)) {
				found = actor;
			}
		}
		return found;
	}

	@Test
	public void menuLoadsProgressAndSoundFlagsAndGrantsFiveLivesOnFirstLaunchOnly() {
		// Sound is saved off and music has no saved value, so it reads as on.
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).putBoolean("SoundOn", false).flush();
		MainMenuScreen menu = menu();
		assertEquals(2, LevelManager.getInstance().getFirstUnfinishedLevel());
		assertFalse(LevelManager.getInstance().getLevel(2).isLocked());
		assertFalse(AudioManager.getInstance().isSoundOn());
		assertTrue(AudioManager.getInstance().isMusicOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("main/soundoff")), drawn(menu.stage.getRoot().findActor("btnSound")));
		// The first launch writes five lives and sets firstTime to false.
		assertEquals(5, prefs().getInteger("life", 0));
		assertFalse(prefs().getBoolean("firstTime", true));

		// On the second launch firstTime is already false, so the saved 3 lives are kept rather
		// than reset to 5.
		prefs().putInteger("life", 3).flush();
		start();
		menu();
		assertEquals(3, prefs().getInteger("life", 0));
		assertFalse(AudioManager.getInstance().isSoundOn());
	}

	@Test
	public void theMenusPublisherCheckExitsAndTheBackKeyDropsTheAssets() {
		assertFalse(app.isExitRequested());
		// as the logo opens it, before the logo's own check has run
		MainMenuScreen menu = show(new MainMenuScreen());
		assertTrue(app.isExitRequested());
		// The same region object comes back while the assets are loaded. After the back key, which
		// is handled and returns true, a new object is returned, so the assets were dropped and
		// loaded again.
		Object region = Assets.getInstance().getRegion("main/soundon");
		assertSame(region, Assets.getInstance().getRegion("main/soundon"));
		assertTrue(app.keyDown(4));
		assertNotSame(region, Assets.getInstance().getRegion("main/soundon"));
		assertSame(menu, game.getScreen());
	}

	@Test
	public void startOpensTheMapOfTheSavedWorldAndMoreAsksTheStore() {
		// World 2 is saved, so the map Start opens shows level 31 and not level 30.
		prefs().putInteger("world", 2).flush();
		MainMenuScreen menu = menu();
		// The lowest button sends a "moreGames" request to the store and leaves the menu in place.
		tapOn(menuButton(menu, false));
		assertEquals(Arrays.asList("moreGames"), Store.requests());
		assertSame(menu, game.getScreen());
		tapOn(menuButton(menu, true));
		LevelMapScreen map = (LevelMapScreen) game.getScreen();
		assertSame(LevelMapScreen.instance, map);
		assertTrue(map.stage.getRoot().findActor("levelbtn31") != null);
		assertTrue(map.stage.getRoot().findActor("levelbtn30") == null);
		// back on the menu, Start opens the same map again
		app.keyDown(4);
		assertSame(menu, game.getScreen());
		tapOn(menuButton(menu, true));
		assertSame(map, game.getScreen());
	}

	@Test
	public void soundAndMusicButtonsToggleSwapTheirIconsAndAreSaved() {
		prefs().putBoolean("completed_1", true).putBoolean("lock_2", false).flush();
		MainMenuScreen menu = menu();
		Actor sound = menu.stage.getRoot().findActor("btnSound");
		Actor music = menu.stage.getRoot().findActor("btnMusic");
		// Background music plays when the menu opens.
		assertTrue(AudioManager.getInstance().isPlaying(AudioNames.Music.bg));
		tapOn(sound);
		assertEquals(AudioNames.Sounds.button, AudioManager.getInstance().lastPlayed());
		assertFalse(AudioManager.getInstance().isSoundOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("main/soundoff")), drawn(sound));
		tapOn(music);
		assertFalse(AudioManager.getInstance().isMusicOn());
		assertFalse(AudioManager.getInstance().isPlaying(AudioNames.Music.bg));
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("main/musicoff")), drawn(music));
		tapOn(sound);
		assertTrue(AudioManager.getInstance().isSoundOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("main/soundon")), drawn(sound));

		// After a restart, sound is on and music off, as saved by the taps above.
		start();
		menu = menu();
		assertTrue(AudioManager.getInstance().isSoundOn());
		assertFalse(AudioManager.getInstance().isMusicOn());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("main/musicoff")), drawn(menu.stage.getRoot().findActor("btnMusic")));

		// switched off in the pause dialog, sound shows off when the menu is back
		Actor pause = play(2).shopDialog.getStage().getRoot().findActor("btnPause");
		seconds(3);
		tapOn(pause);
		seconds(0.6f);
		tapOn(PauseDialog.instance.findActor("common/btnSound"));
		// Main asks for confirmation in the exit dialog; after okay, one back key press returns to
		// the same menu, whose sound icon now shows off.
		tapOn(PauseDialog.instance.findActor("btnMain"));
		tapOn(ExitDialog.instance.findActor("okayBtn"));
		app.keyDown(4);
		assertSame(menu, game.getScreen());
		assertEquals(Arrays.asList(Assets.getInstance().getRegion("main/soundoff")), drawn(menu.stage.getRoot().findActor("btnSound")));
	}
}
