/*
 * Plain data for one shop item: its name, icon, price and a highlight flag, plus a store SKU and
 * badge icon for in-app purchases.
 */
package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;

/**
 * The six-argument constructor alone sets inAppPurchase true and fills sku and badgeIcon. The four-argument one leaves
 * both null.
 */
public class ItemData {
	public String name, iconName;
	public boolean highlighted = false;
	public int price;
	public boolean inAppPurchase;
	public String sku,badgeIcon;

	public ItemData(String name,  int price,
			String iconName,
			boolean unlocked) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.name = name;
		this.price = price;
		this.iconName = iconName;
		// The highlighted flag takes the value passed as unlocked.
		this.highlighted = unlocked;
		inAppPurchase = false;

	}
	public ItemData(String name, String subtitle, int price,
			String iconName, String badgeIcon,
			boolean unlocked) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.name = name;
		// The second argument, named subtitle, is stored as the SKU.
		this.sku = subtitle;
		this.price = price;
		this.iconName = iconName;
		this.badgeIcon = badgeIcon;
		this.highlighted = unlocked;
		inAppPurchase = true;

	}
}
