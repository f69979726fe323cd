/*
 * Opens a level through its loading screen, taps a tool icon to bring up that tool's shop dialog,
 * and checks buying and closing. While a shop is showing, the game stage's inputEnabled flag is
 * false. The second test checks that input comes back only after the last open shop closes, even
 * when a coin shop opened from the tool shop is closed first. Prices show in the coin balance:
 * three tools cost 320 in the first test and 680 in the second.
 */
package com.badlogic.gdx.d.revive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.UiTest;
import com.badlogic.gdx.d.ItemActor;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.s.LoadingScreen;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.u.GameButton;
import host.Analytics;

public class ToolShopDialogTest extends UiTest {
	@Test
	public void anEmptyToolSlotSellsThreeForCoins() {
		show(new LoadingScreen(2));
		// Eight seconds of frames let the loading screen hand over to LevelScreen, whose stage is
		// read next.
		seconds(8);
		Stage stage = stage(LevelScreen.instance);
		ItemActor wind = (ItemActor) named(stage.getRoot(), "ItemActor_wind");
		tapOn(wind);
		app.step();
		ToolShopDialog shop = all(stage.getRoot(), ToolShopDialog.class).get(0);
		assertTrue(shop.isShowing());
		assertFalse(((GameStage) stage).inputEnabled);

		tapOn(named(shop, "buyBtn"));
		app.step();
		assertTrue(texts(stage.getRoot()).contains("Need more coins!"));
		// With no coins the first buy fails and the wind count stays 0.
		assertEquals(0, prefs().getInteger("tools_wind", 0));

		// 1000 coins minus the 680 left means three winds cost 320 here.
		prefs().putInteger("coins", 1000);
		tapOn(named(shop, "buyBtn"));
		// The checks come after 1.2 s of frames rather than a single step.
		seconds(1.2f);
		assertEquals(680, prefs().getInteger("coins", 0));
		assertEquals(3, prefs().getInteger("tools_wind", 0));
		assertTrue(texts(wind).contains("3"));
		assertTrue(texts(shop).contains("680"));
		assertEquals("buywind", Analytics.events().get(0));

		tapOn(named(shop, "close"));
		app.step();
		assertFalse(shop.isShowing());
		assertTrue(((GameStage) stage).inputEnabled);
	}

	@Test
	public void playResumesOnlyWhenTheLastShopCloses() {
		// 680 coins is exactly the meteorite price checked at 154, where the balance drops to 0
		// for three tools.
		prefs().putInteger("coins", 680);
		show(new LoadingScreen(2));
		seconds(8);
		GameStage stage = (GameStage) stage(LevelScreen.instance);
		tapOn(named(stage.getRoot(), "ItemActor_meteorite"));
		app.step();
		ToolShopDialog tools = all(stage.getRoot(), ToolShopDialog.class).get(0);
		// the coin shop, from the tool shop's coin badge
		tapOn(all(all(tools, CoinDialog.class).get(0), GameButton.class).get(0));
		seconds(1);
		// Closing the coin shop leaves the tool shop open, so the stage's input must stay off.
		tapOn(named(LevelScreen.instance.shopDialog, "close"));
		app.step();
		assertFalse(stage.inputEnabled);
		tapOn(named(tools, "buyBtn"));
		app.step();
		assertEquals(0, prefs().getInteger("coins", 0));
		assertEquals(3, prefs().getInteger("tools_meteorite", 0));
		tapOn(named(tools, "close"));
		// Only after the tool shop closes too is input back on.
		assertTrue(stage.inputEnabled);
	}
}
