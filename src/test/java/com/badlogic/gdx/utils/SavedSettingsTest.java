/*
 * Builds up saved state through the map's dialogs, relaunches with start(), and reads that state
 * back. The coin badge shows 60, the result of two coin packs minus the 590 bundle; lives are
 * full, and the buyer flag, one lightning tool and the video time are still there.
 */
package com.badlogic.gdx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.revive.ReviveDialog;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.d.ShopItemCard;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;
import com.badlogic.gdx.target.BundleDialog;
import com.badlogic.gdx.u.GameButton;
import host.Ads;
import host.Billing;

/** Coins, buyer, tools, lives and the video time survive a restart (sound, music, first launch: MainMenuTest). */
public class SavedSettingsTest extends UiTest {
	@Test
	public void whatTheShopsAndTheLivesDialogSaveSurvivesARestart() {
		show(new MainMenuScreen());
		Stage map = stage(show(new LevelMapScreen(1)));
		// 650 coins paid, then the Beginner's Bundle (590)
		tapOn(all(named(map.getRoot(), "coinsGroup"), GameButton.class).get(0));
		seconds(1);
		// Billing.payNext lets the next purchase succeed, so both coin cards are paid.
		Billing.payNext();
		tapOn(named(all(map.getRoot(), ShopItemCard.class).get(0), "buyBtn"));
		Billing.payNext();
		tapOn(named(all(map.getRoot(), ShopItemCard.class).get(1), "buyBtn"));
		seconds(2);
		tapOn(named(all(map.getRoot(), BundleDialog.class).get(0), "buyPackBtn"));
		seconds(3);
		app.keyDown(4);
		// a free life by video
		prefs().putInteger("life", 4);
		Ads.videoReady(true);
		app.step();
		tapOn(all(named(map.getRoot(), "lifeGroup"), GameButton.class).get(0));
		seconds(1);
		tapOn(named(ReviveDialog.instance, "freelife"));
		// Taking the free life stores a nonzero time under vedioLastShowTime, and that value must
		// still be the same after the restart.
		long video = prefs().getLong("vedioLastShowTime", 0);
		assertTrue(video > 0);

		start();
		show(new MainMenuScreen());
		map = stage(show(new LevelMapScreen(1)));
		assertEquals("60", texts(named(map.getRoot(), "coinsGroup")).get(0));
		assertEquals("5", texts(named(map.getRoot(), "lifeGroup")).get(0));
		assertTrue(prefs().getBoolean("isBuyer", false));
		// The first bundle gives one of each tool, so lightning reads 1 after the relaunch.
		assertEquals(1, prefs().getInteger("tools_lightning", 0));
		assertEquals(video, prefs().getLong("vedioLastShowTime", 0));
	}
}
