package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.LabelFactory;

public class e_2 extends com.badlogic.gdx.r.a.e_2 {
	private com.badlogic.gdx.p.Assets d = com.badlogic.gdx.p.Assets.getInstance();

	public ItemData a;

	private com.badlogic.gdx.r.a.b.c_2 b_6;

	// seconds until the shine animation plays again
	private float e = 2;
	private com.badlogic.gdx.c.FrameAnimationActor c;

	public e_2(final ItemData item, com.badlogic.gdx.o.OnClickListener buyListener) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.a = item;
		com.badlogic.gdx.r.a.b.c_2 bg = com.badlogic.gdx.v.ImageFactory.createImage("common/diban-1");
		c(bg);
		b_6 = com.badlogic.gdx.v.ImageFactory.createImage("common/" + item.iconName);
		b_6.a(bg.G() / 2,
				bg.H() / 2 + 37, 1);
		c(b_6);

		GameButton buyRect = new GameButton(d
				.getRegion("common/goumai-1"), "buyBtn");
		
		buyRect.setOnClickListener(buyListener);
		buyRect.a(bg.G() / 2, 27, 4);
		buyRect.a((Object) this);
		c(buyRect);
		com.badlogic.gdx.r.a.b.d_2 nameLabel = LabelFactory.createCounterLabel("99999");
		nameLabel.a(item.name);
		nameLabel.a(1);
		nameLabel.j(0.55f);
		nameLabel.g(nameLabel.d(),
				nameLabel.e());
		// Placed relative to b_6.F(), so b_6 must be positioned first.
		nameLabel.a(bg.G() / 2, b_6.F(),
				2);
		c(nameLabel);

		com.badlogic.gdx.r.a.b.d_2 price = LabelFactory.createButtonLabel(""
				);
		price.a(1);
		// The price is stored in hundredths. 199 shows as "$1.99", and 100 shows as "$1.0" because
		// a float is printed.
		price.a("$" + item.price / 100f);
		price.j(0.6f);
		price.g(price.d(), price.e());
		price.a(buyRect.G() / 2, buyRect.H() / 2,
				1);
		price.a(i.disabled);
		buyRect.c(price);
		// The badge is added only for a non-empty name.
		if(item.badgeIcon != null && item.badgeIcon.length()>0){
			com.badlogic.gdx.r.a.b.c_2 badge = com.badlogic.gdx.v.ImageFactory.createImage("common/"+item.badgeIcon);
		badge.a(0, bg.H(), 10);
		c(badge);
		}
		// The shine exists only for unlocked items. The timer in a(float) skips items without it.
		if (item.highlighted) {
			c = new com.badlogic.gdx.c.FrameAnimationActor("common/liuguang", 7,
					0.08f);
			c.c(false);
			c.a(i.disabled);
			

			c.a(bg.G() / 2, bg.H() / 2, 1);
			c(c);

		}

		// The first delay is also drawn from 2 to 5, so shines on different items do not start
		// together.
		e = com.badlogic.gdx.math.f
				.b(2f, 5f);
		
		g(bg.G(), bg.H());
		g(1);
	}

	@Override
	public void a(float delta) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(delta);
		if (c != null) {
			e -= delta;
			// Once the delay runs out, c.c(true) is set every frame until c.b() reports true. Then
			// a new delay starts.
			if (e <= 0) {
				c.c(true);
				if (c.isFinished()) {
					e = com.badlogic.gdx.math.f
							.b(2f, 5f);
					c.c(false);
					c.restart();
				}
			}

		}
	}

	

	public m a(com.badlogic.gdx.r.a.b_2 group) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);return b_6.a(group, new m(
				b_6.G() / 2, b_6.H() / 2));
	}
}
