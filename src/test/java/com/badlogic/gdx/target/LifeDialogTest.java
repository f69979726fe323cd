/*
 * Checks the map's life badge: "Full" at five lives, and a mm:ss refill countdown below five.
 * Lives return over time, simulated by moving the saved lifeTime earlier and stepping a frame, and
 * the badge button opens the lives dialog only when lives are missing.
 */
package com.badlogic.gdx.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.d.revive.ReviveDialog;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.UiTest;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;
import com.badlogic.gdx.u.GameButton;

public class LifeDialogTest extends UiTest {
	/** The badge's countdown "mm:ss" in seconds. */
	private static int countdown(List<String> texts) {
		// Turns "mm:ss" into seconds, for example "29:58" gives 29 * 60 + 58 = 1798; the assertion
		// fails on any other format.
		assertTrue(texts.get(1), texts.get(1).matches("\\d\\d:\\d\\d"));
		return Integer.parseInt(texts.get(1).substring(0, 2)) * 60 + Integer.parseInt(texts.get(1).substring(3));
	}

	private void hoursLater(float hours) {
		// Moving the saved refill start earlier by hours * 3600 has the same effect as that much
		// time passing; for example, 0.5 gives 1800. The step lets the badge read the new value.
		prefs().putLong("lifeTime", prefs().getLong("lifeTime", 0) - (long) (hours * 3600));
		app.step();
	}

	@Test
	public void theBadgeShowsFullOrTheRefillCountdownAndLivesComeBackOverTime() {
		show(new MainMenuScreen());
		Actor badge = named(stage(show(new LevelMapScreen(1))).getRoot(), "lifeGroup");
		// At five lives the plus button does not open the lives dialog.
		assertEquals(Arrays.asList("5", "Full"), texts(badge));
		Actor plus = all(badge, GameButton.class).get(0);
		Vector2 at = plus.localToStageCoordinates(new Vector2(plus.getWidth() / 2, plus.getHeight() / 2));
		app.tap(at.x, at.y);
		assertFalse(ReviveDialog.instance.isShowing());

		// With 3 lives a refill starts, and its countdown begins close to 1800 s.
		prefs().putInteger("life", 3);
		app.step();
		assertEquals("3", texts(badge).get(0));
		int left = countdown(texts(badge));
		assertTrue(left > 1797 && left <= 1800);
		// Half an hour later one life is back (4), and the next interval starts again at about
		// 1800 s.
		hoursLater(0.5f);
		assertEquals("4", texts(badge).get(0));
		left = countdown(texts(badge));
		assertTrue(left > 1797 && left <= 1800);
		// A further quarter hour leaves about 900 s and no new life.
		hoursLater(0.25f);
		assertEquals("4", texts(badge).get(0));
		left = countdown(texts(badge));
		assertTrue(left > 897 && left <= 900);
		tapOn(plus);
		assertTrue(ReviveDialog.instance.isShowing());
		// Ten hours fill the lives up to five, and the refill start is cleared to 0.
		hoursLater(10);
		assertEquals(Arrays.asList("5", "Full"), texts(badge));
		assertEquals(0, prefs().getLong("lifeTime", 0));
	}
}
