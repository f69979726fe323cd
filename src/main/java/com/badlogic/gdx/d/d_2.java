package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;

/**
 * The six-argument constructor alone sets g true and fills b_4 and e. The four-argument one leaves
 * both null.
 */
public class d_2 {
	public String a, d;
	public boolean f = false;
	public int c;
	public boolean g;
	public String b_4,e;

	public d_2(String name,  int price,
			String iconName,
			boolean unlocked) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.a = name;
		this.c = price;
		this.d = iconName;
		this.f = unlocked;
		g = false;

	}
	public d_2(String name, String subtitle, int price,
			String iconName, String badgeIcon,
			boolean unlocked) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.a = name;
		this.b_4 = subtitle;
		this.c = price;
		this.d = iconName;
		this.e = badgeIcon;
		this.f = unlocked;
		g = true;

	}
}
