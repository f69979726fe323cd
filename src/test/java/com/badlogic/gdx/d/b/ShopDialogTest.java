/*
 * Opens the coin shop from the map's coin badge and checks billing for each pack. With no payment,
 * every buy button only sends a billing request, and coins and the buyer flag stay unchanged.
 * After Billing.payNext, the third pack adds 1200 coins over about two seconds, with the badge
 * text tracking the balance, then sets isBuyer and logs an analytics event.
 */
package com.badlogic.gdx.d.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.UiTest;
import com.badlogic.gdx.d.ShopItemCard;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;
import com.badlogic.gdx.u.GameButton;
import host.Analytics;
import host.Billing;

public class ShopDialogTest extends UiTest {
	@Test
	public void coinPacksAreBilledAndOnlyAPaidPackBringsCoins() {
		show(new MainMenuScreen());
		Stage map = stage(show(new LevelMapScreen(1)));
		Actor badge = named(map.getRoot(), "coinsGroup");
		// Taps the first GameButton inside the badge, which opens the shop.
		tapOn(all(badge, GameButton.class).get(0));
		seconds(1);
		ShopDialog shop = all(map.getRoot(), ShopDialog.class).get(0);
		assertTrue(shop.isShowing());

		// unpaid: every pack goes to billing, no coins come
		List<ShopItemCard> packs = all(shop, ShopItemCard.class);
		for (ShopItemCard pack : packs) {
			tapOn(named(pack, "buyBtn"));
		}
		seconds(2);
		assertEquals(Arrays.asList("mb_buyitem099", "mb_buyitem499", "mb_buyitem999", "mb_buyitem1999",
				"mb_buyitem2999", "mb_buyitem7999"), Billing.requests());
		assertEquals(0, prefs().getInteger("coins", 0));
		assertFalse(prefs().getBoolean("isBuyer", false));

		// paid: 1200 coins fly in; the badge follows the balance
		Billing.payNext();
		tapOn(named(packs.get(2), "buyBtn"));
		// At 0.9 s the coins are still flying in, so the balance is strictly between 0 and 1200
		// and the badge already shows it.
		seconds(0.9f);
		int coins = prefs().getInteger("coins", 0);
		assertTrue(coins > 0 && coins < 1200);
		assertEquals("" + coins, texts(badge).get(0));
		seconds(1);
		assertEquals(1200, prefs().getInteger("coins", 0));
		assertEquals("1200", texts(badge).get(0));
		assertTrue(prefs().getBoolean("isBuyer", false));
		assertTrue(Analytics.events().contains("mb_buyitem999"));

		tapOn(named(shop, "close"));
		assertFalse(shop.isShowing());
	}
}
