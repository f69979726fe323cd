package com.badlogic.gdx.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.s.MainMenuScreen;
import com.google.gson.Gson;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;

public class LevelManagerTest extends GameTest {
	/** A new process: no levels in memory yet. */
	private static void newProcess() throws ReflectiveOperationException {
		Field instance = LevelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		LevelManager.world = 1;
	}

	@Test
	public void progressIsSavedAndComesBackOnTheNextStart() throws Exception {
		newProcess();
		show(new MainMenuScreen());
		LevelManager levels = LevelManager.getInstance();
		assertTrue(levels.getLevel(2).isLocked());
		// open level 30 won with 3 stars, as the game stage and the victory dialog record it
		LevelData won = levels.getLevel(30);
		won.setLocked(false);
		won.setCurrentScore(5400);
		won.updateStarCount(3);
		won.setCompleted(true);
		levels.unlockNextLevel(30);
		LevelManager.world = 2;
		levels.saveProgress();

		newProcess();
		start();
		show(new MainMenuScreen());
		levels = LevelManager.getInstance();
		assertEquals(3, levels.getLevel(30).getStarCount());
		assertEquals(5400, levels.getLevel(30).getHighScore());
		assertTrue(levels.getLevel(30).isCompleted());
		assertFalse(levels.getLevel(30).isLocked());
		assertFalse(levels.getLevel(31).isLocked());
		assertFalse(levels.getLevel(31).isCompleted());
		assertTrue(levels.getLevel(32).isLocked());
		assertEquals(2, LevelManager.world);
	}

	@Test
	public void levelsComeFromTheMapFilesAndOpenOneAfterAnother() throws Exception {
		newProcess();
		LevelManager levels = LevelManager.getInstance();
		levels.loadProgress();
		for (int n = 1; n <= 60; n++) {
			Levelgson file;
			try (Reader in = new FileReader("assets/maps/level" + n + ".json")) {
				file = new Gson().fromJson(in, Levelgson.class);
			}
			assertEquals(file.num, levels.getLevel(n).getTotalBalls());
			// the goal of its start dialog, and its rail
			assertEquals(file.levelType, levels.getLevel(n).getLevelType());
			assertEquals(file.time, levels.getLevel(n).getTime());
			assertEquals(file.star3Score, levels.getLevel(n).getStar3Score());
			assertTrue(levels.getLevel(n).getScoreTarget() > 0);
			assertEquals(720 - file.rail1[0].y, levels.getLevel(n).getRail1()[0].y);
		}
		// nothing saved: level 1 open, the rest locked and unfinished
		assertFalse(levels.getLevel(1).isLocked());
		assertTrue(levels.getLevel(2).isLocked());
		assertFalse(levels.getLevel(2).isCompleted());
		assertEquals(1, levels.getFirstUnfinishedLevel());
		assertEquals(1, LevelManager.world);
		// a win opens the next level (the last has none); level 1 is opened again on every look-up
		levels.getLevel(1).setCompleted(true);
		levels.unlockNextLevel(1);
		assertFalse(levels.getLevel(2).isLocked());
		assertEquals(2, levels.getFirstUnfinishedLevel());
		levels.unlockNextLevel(60);
		levels.getLevel(1).setLocked(true);
		assertFalse(LevelManager.getInstance().getLevel(1).isLocked());
		// both debug flags: every level open and finished, and nothing is saved
		GameConfig.debugMode = GameConfig.unlockAllLevels = true;
		try {
			levels.loadProgress();
			assertFalse(levels.getLevel(60).isLocked());
			assertTrue(levels.getLevel(60).isCompleted());
			assertEquals(60, levels.getFirstUnfinishedLevel());
			levels.saveProgress();
			assertEquals(-1, prefs().getInteger("star_1", -1));
		} finally {
			GameConfig.debugMode = GameConfig.unlockAllLevels = false;
		}
		levels.saveProgress();
		assertEquals(0, prefs().getInteger("star_1", -1));
	}
}
