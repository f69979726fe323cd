/*
 * Checks when the map shows the rate dialog: only after five completed levels, not four, and only
 * if the last showing, stored in seconds as rateLastShowTime, was 25 hours ago rather than 23.
 * Rate sends one store request and closes the dialog, while close and the back key close it with
 * no request. map(done) marks levels completed and unlocked, waits past the logo and opens the map
 * the way the menu's Start does.
 */
package com.badlogic.gdx.d.revive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.s.LevelMapScreen;
import host.Store;

public class RateDialogTest extends GameTest {
	/** A launch with levels 1 to done completed, to the map 0.6 s after it is shown. */
	private LevelMapScreen map(int done) {
		for (int level = 1; level <= done; level++) {
			prefs().putBoolean("completed_" + level, true).putBoolean("lock_" + (level + 1), false);
		}
		prefs().flush();
		seconds(2.2f);
		// as the menu's Start opens it
		LevelMapScreen map = new LevelMapScreen(LevelManager.world);
		game.setScreen(map);
		seconds(0.6f);
		return map;
	}

	@Test
	public void pastLevelFiveTheMapAsksToRateAndRateAsksTheStore() {
		long now = System.currentTimeMillis() / 1000;
		map(5);
		RateDialog dialog = RateDialog.instance;
		assertTrue(dialog.isShowing());
		assertSame(ReviveDialog.instance.getStage(), dialog.getStage());
		assertEquals(now, prefs().getLong("rateLastShowTime", 0), 5);
		tapOn(dialog.findActor("ratebtn"));
		assertEquals(Arrays.asList("rate"), Store.requests());
		assertFalse(dialog.isShowing());
		assertNull(dialog.getStage());
	}

	@Test
	public void theMapAsksOnlyPastLevelFiveAndOnceADayAndCloseClosesIt() {
		// Cleared first, so a null instance after map(4) shows that no dialog was made.
		RateDialog.instance = null;
		map(4);
		assertNull(RateDialog.instance);

		long now = System.currentTimeMillis() / 1000;
		// start() relaunches on the same preferences, so the stored time is read as a new launch
		// would read it.
		prefs().putLong("rateLastShowTime", now - 23 * 3600).flush();
		start();
		map(5);
		assertNull(RateDialog.instance);

		prefs().putLong("rateLastShowTime", now - 25 * 3600).flush();
		start();
		map(5);
		tapOn(RateDialog.instance.findActor("close"));
		assertFalse(RateDialog.instance.isShowing());
		assertNull(RateDialog.instance.getStage());

		prefs().putLong("rateLastShowTime", now - 25 * 3600).flush();
		LevelMapScreen map = map(5);
		app.keyDown(4);
		assertFalse(RateDialog.instance.isShowing());
		assertSame(map, game.getScreen());
		assertEquals(Collections.emptyList(), Store.requests());
	}
}
