package com.badlogic.gdx.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.GameTest;

public class LevelManagerTest extends GameTest {
	/** A new process: no levels in memory yet. */
	private static void newProcess() throws ReflectiveOperationException {
		java.lang.reflect.Field instance = LevelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		LevelManager.world = 1;
	}

	@Test
	public void progressIsSavedAndComesBackOnTheNextStart() throws Exception {
		newProcess();
		show(new com.badlogic.gdx.s.d_2());
		LevelManager levels = LevelManager.a();
		assertTrue(levels.a(2).h());
		// open level 30 won with 3 stars, as the game stage and the victory dialog record it
		LevelData won = levels.a(30);
		won.b(false);
		won.c(5400);
		won.d(3);
		won.a(true);
		levels.c(30);
		LevelManager.world = 2;
		levels.d();

		newProcess();
		start();
		show(new com.badlogic.gdx.s.d_2());
		levels = LevelManager.a();
		assertEquals(3, levels.a(30).g());
		assertEquals(5400, levels.a(30).i());
		assertTrue(levels.a(30).c());
		assertFalse(levels.a(30).h());
		assertFalse(levels.a(31).h());
		assertFalse(levels.a(31).c());
		assertTrue(levels.a(32).h());
		assertEquals(2, LevelManager.world);
	}

	@Test
	public void levelsComeFromTheMapFilesAndOpenOneAfterAnother() throws Exception {
		newProcess();
		LevelManager levels = LevelManager.a();
		levels.c();
		for (int n = 1; n <= 60; n++) {
			Levelgson file;
			try (java.io.Reader in = new java.io.FileReader("assets/maps/level" + n + ".json")) {
				file = new com.google.gson.Gson().fromJson(in, Levelgson.class);
			}
			assertEquals(file.num, levels.a(n).m());
			// the goal of its start dialog, and its rail
			assertEquals(file.levelType, levels.a(n).q());
			assertEquals(file.time, levels.a(n).r());
			assertEquals(file.star3Score, levels.a(n).u());
			assertTrue(levels.a(n).w() > 0);
			assertEquals(720 - file.rail1[0].y, levels.a(n).o()[0].y);
		}
		// nothing saved: level 1 open, the rest locked and unfinished
		assertFalse(levels.a(1).h());
		assertTrue(levels.a(2).h());
		assertFalse(levels.a(2).c());
		assertEquals(1, levels.b());
		assertEquals(1, LevelManager.world);
		// a win opens the next level (the last has none); level 1 is opened again on every look-up
		levels.a(1).a(true);
		levels.c(1);
		assertFalse(levels.a(2).h());
		assertEquals(2, levels.b());
		levels.c(60);
		levels.a(1).b(true);
		assertFalse(LevelManager.a().a(1).h());
		// both debug flags: every level open and finished, and nothing is saved
		com.badlogic.gdx.GameConfig.debugMode = com.badlogic.gdx.GameConfig.unlockAllLevels = true;
		try {
			levels.c();
			assertFalse(levels.a(60).h());
			assertTrue(levels.a(60).c());
			assertEquals(60, levels.b());
			levels.d();
			assertEquals(-1, prefs().getInteger("star_1", -1));
		} finally {
			com.badlogic.gdx.GameConfig.debugMode = com.badlogic.gdx.GameConfig.unlockAllLevels = false;
		}
		levels.d();
		assertEquals(0, prefs().getInteger("star_1", -1));
	}
}
