/*
 * giveUp leaves level 2 idle until the revive dialog shows, then closes it. That drops saved lives
 * from 5 to 4, plays gameover and opens the lose dialog with its "-1" label. The two cases then
 * press retry or close and check the map screen and whether a new LevelResultDialog instance
 * shows.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.d.revive.LoseDialog;
import com.badlogic.gdx.d.b.ContinueDialog;

/** Giving up at the revive dialog fails the level: a life is lost and the lose dialog shows. */
public class GameStageFailTest extends GameStageTest {
	private void giveUp() {
		playLevel(2);
		// No shot is fired, so the chain reaches the hole.
		until(() -> ContinueDialog.instance.isShowing(), 120);
		assertEquals(5, prefs().getInteger("life", 0));
		tapOn(ContinueDialog.instance.findActor("close"));
		assertEquals(4, prefs().getInteger("life", 0));
		assertEquals("gameover", lastSound());
		assertTrue(LoseDialog.instance.isShowing());
		assertNotNull(label(LoseDialog.instance, "-1"::equals));
		// Lets the lose dialog settle before its buttons are tapped.
		seconds(1);
	}

	@Test
	public void retryOpensTheMapWithTheStartDialogOfTheSameLevel() {
		giveUp();
		// Kept to tell a newly made start dialog apart from the old one.
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(LoseDialog.instance.findActor("retrybtn"));
		assertSame(LevelMapScreen.instance, game.getScreen());
		until(() -> LevelResultDialog.instance != before && LevelResultDialog.instance.isShowing(), 2);
		assertNotNull(label(LevelResultDialog.instance, "Level 2"::equals));
	}

	@Test
	public void closeOpensTheMap() {
		giveUp();
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(LoseDialog.instance.findActor("close"));
		assertSame(LevelMapScreen.instance, game.getScreen());
		seconds(2);
		// Close makes no new start dialog, and the old one stays hidden.
		assertSame(before, LevelResultDialog.instance);
		assertFalse(before.isShowing());
	}
}
