/*
 * Opens the shop from the map's coin badge and buys each of the four bundles, first with one coin
 * too few and then with the exact price. It checks the coins, every tool count, and the analytics
 * event logged for each purchase.
 */
package com.badlogic.gdx.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.UiTest;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;
import com.badlogic.gdx.u.GameButton;
import host.Analytics;

public class BundleDialogTest extends UiTest {
	@Test
	public void eachBundleSellsAtItsPriceAndNotACoinLess() {
		show(new MainMenuScreen());
		Stage map = stage(show(new LevelMapScreen(1)));
		// The first GameButton in the coin badge opens the shop, and the 1 s wait lets its dialogs
		// show.
		tapOn(all(named(map.getRoot(), "coinsGroup"), GameButton.class).get(0));
		seconds(1);
		List<BundleDialog> bundles = all(map.getRoot(), BundleDialog.class);
		// Prices and tool amounts for bundles 1 to 4, in the order the dialogs appear in the tree.
		int[] prices = { 590, 1080, 1980, 5300 };
		int[] amounts = { 1, 2, 4, 10 };
		int tools = 0;
		for (int bundle = 0; bundle < 4; bundle++) {
			// One coin short: "Need more coins!" appears, and neither the coins nor the bomb count
			// change.
			prefs().putInteger("coins", prices[bundle] - 1);
			tapOn(named(bundles.get(bundle), "buyPackBtn"));
			app.step();
			assertTrue(texts(map.getRoot()).contains("Need more coins!"));
			assertEquals(prices[bundle] - 1, prefs().getInteger("coins", 0));
			assertEquals(tools, prefs().getInteger("tools_bomb", 0));
			prefs().putInteger("coins", prices[bundle]);
			tapOn(named(bundles.get(bundle), "buyPackBtn"));
			seconds(3);
			// Tool counts accumulate across bundles as 1, 3, 7 and 17, and each purchase leaves
			// exactly 0 coins.
			tools += amounts[bundle];
			assertEquals(0, prefs().getInteger("coins", 0));
			for (String tool : new String[] { "meteorite", "wind", "hammer", "bomb", "lightning" }) {
				assertEquals(tools, prefs().getInteger("tools_" + tool, 0));
			}
			assertEquals("buyPack" + (bundle + 1), Analytics.events().get(bundle));
		}
		assertEquals(4, Analytics.events().size());
	}
}
