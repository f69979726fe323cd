package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.utils.LabelFactory;

public class c_2 extends com.badlogic.gdx.r.a.e_2 implements com.badlogic.gdx.u.Clickable {
	private s_2 e = MainGame.instance.getPreferences();

	// item icon
	private com.badlogic.gdx.r.a.b.c_2 b_6;

	// count of this tool
	private com.badlogic.gdx.r.a.b.d_2 d;

	// background of the count
	private com.badlogic.gdx.r.a.b.c_2 c;



	public c_2(d_2 data) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.a = data;
		e(false);
		b("ItemActor_" + data.a);
		b_6 = com.badlogic.gdx.v.ImageFactory.createImage("" + data.d);
		b_6.g(12);
		b_6.a(b_6.G() / 2, b_6.H() / 2,
				1);
		c(b_6);
		b_6.a(i.disabled);
		// The count is read from "tools_" plus the name, with 0 if it is absent. Call a() again
		// after that stored value changes.
		d = LabelFactory.createTitleLabel("" + e.b("tools_"+data.a, 0));
		d.a(1);
		d.j(0.4f);
		d.g(d.d(),
				d.e());
		c = com.badlogic.gdx.v.ImageFactory.createImage("shuliang-2");
		c.a(70, 14,
				1);
		c(c);
		c.a(i.disabled);
		// Places d relative to c, so c must already be positioned.
		d.a(
				c.e(1),
				c.f(1),
				1);
		c(d);
		d.a(i.disabled);
		g(b_6.G(), b_6.H());
		g(1);
	}
	public void a(com.badlogic.gdx.o.OnClickListener l) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);w();
		 a(new com.badlogic.gdx.o.ButtonClickListener(this, l));
	}
	
	public void a() {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);d.a("" + e.b("tools_"+a.a, 0));
	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.b_2 color) {
		// Passes the colour on to the icon, the background and the count, so all three tint
		// together.
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(color);
		b_6.a(color);
		c.a(color);
		d.a(color);
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);if (!A()) {
			b.a(com.badlogic.gdx.t.Shaders.greyShader);
			super.a(b, parentAlpha);
			b.a((q) null);
		} else {
			super.a(b, parentAlpha);
		}
	}

	public d_2 a;

	

	@Override
	public String getButtonName() {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);return "ItemActor";
	}


}
