/*
 * Drives the lives dialog from the level map as a player would: it taps named actors, steps
 * frames, then checks preferences, visible texts, recorded analytics events and the last sound
 * played. The tests read and write the same preference store as the game. A value put there with
 * prefs() shows on the map after one app.step(), as the coin label does at 39. The lives dialog is
 * reached through the static ReviveDialog.instance once it has been shown.
 */
package com.badlogic.gdx.d.revive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.UiTest;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;
import com.badlogic.gdx.u.GameButton;
import host.Ads;
import host.Analytics;

public class ReviveDialogTest extends UiTest {
	@Test
	public void ninetyCoinsBuyFiveLivesWhenTheBalanceAllows() {
		show(new MainMenuScreen());
		// With no lives, tapping the first level button is expected to open the lives dialog
		// rather than start the level.
		prefs().putInteger("life", 0);
		Stage map = stage(show(new LevelMapScreen(1)));
		tapOn(named(map.getRoot(), "levelbtn1"));
		seconds(1);
		ReviveDialog lives = ReviveDialog.instance;
		assertTrue(lives.isShowing());
		assertFalse(named(lives, "freelife").isVisible());
		// The dialog shows the current life count, here "0".
		assertTrue(texts(lives).contains("0"));

		// With no coins the purchase fails: the map stage gains a "Need more coins!" text and
		// lives stay at 0.
		tapOn(named(lives, "coinbtn"));
		app.step();
		assertTrue(texts(map.getRoot()).contains("Need more coins!"));
		assertEquals(0, prefs().getInteger("life", 0));

		// 90 coins buys the five lives and leaves a balance of exactly 0, so the whole balance set
		// here is spent.
		prefs().putInteger("coins", 90);
		app.step();
		assertEquals("90", texts(named(map.getRoot(), "coinsGroup")).get(0));
		tapOn(named(lives, "coinbtn"));
		app.step();
		assertEquals(5, prefs().getInteger("life", 0));
		assertEquals(0, prefs().getInteger("coins", 0));
		assertEquals("buyLife", Analytics.events().get(0));
		assertEquals("buylife", AudioManager.getInstance().lastPlayed());
		// At five lives the dialog shows "Full" and hides the coin button, so no further purchase
		// can be made.
		assertTrue(texts(lives).contains("Full"));
		assertFalse(named(lives, "coinbtn").isVisible());
		assertEquals("0", texts(named(map.getRoot(), "coinsGroup")).get(0));

		tapOn(named(lives, "close"));
		assertFalse(lives.isShowing());
	}

	@Test
	public void aReadyVideoGivesOneFreeLife() {
		// Marks a rewarded video as ready before any screen opens; only then is the free-life
		// button expected to be visible.
		Ads.videoReady(true);
		show(new MainMenuScreen());
		prefs().putInteger("life", 3);
		Stage map = stage(show(new LevelMapScreen(1)));
		tapOn(all(named(map.getRoot(), "lifeGroup"), GameButton.class).get(0));
		seconds(1);
		ReviveDialog lives = ReviveDialog.instance;
		assertTrue(named(lives, "freelife").isVisible());
		// Whole seconds since the epoch, the same unit the stored "vedioLastShowTime" is compared
		// in.
		long before = System.currentTimeMillis() / 1000;
		tapOn(named(lives, "freelife"));
		app.step();
		assertEquals(4, prefs().getInteger("life", 0));
		assertTrue(Ads.requests().contains("video:addlife"));
		assertEquals("freeLife", Analytics.events().get(0));
		assertTrue(prefs().getLong("vedioLastShowTime", 0) >= before);
		// A second video takes lives from 4 to 5. At five the free-life button is hidden, matching
		// the full state of the first test.
		tapOn(named(lives, "freelife"));
		app.step();
		assertEquals(5, prefs().getInteger("life", 0));
		assertFalse(named(lives, "freelife").isVisible());
	}

	@Test
	public void showingTheDialogRunsTheAppIdentityCheck() {
		// The map is only constructed, never shown, and no main menu comes first; the test expects
		// show() alone to make the application request an exit.
		new LevelMapScreen(1);
		assertFalse(app.isExitRequested());
		ReviveDialog.instance.show();
		assertTrue(app.isExitRequested());
	}
}
