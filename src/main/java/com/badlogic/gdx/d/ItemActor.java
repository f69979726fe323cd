package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.utils.LabelFactory;

public class ItemActor extends com.badlogic.gdx.r.a.e_2 implements com.badlogic.gdx.u.Clickable {
	private s_2 prefs = MainGame.instance.getPreferences();

	// item icon
	private com.badlogic.gdx.r.a.b.c_2 icon;

	// count of this tool
	private com.badlogic.gdx.r.a.b.d_2 countLabel;

	// background of the count
	private com.badlogic.gdx.r.a.b.c_2 countBackground;



	public ItemActor(ItemData data) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.data = data;
		e(false);
		b("ItemActor_" + data.name);
		icon = com.badlogic.gdx.v.ImageFactory.createImage("" + data.iconName);
		icon.g(12);
		icon.a(icon.G() / 2, icon.H() / 2,
				1);
		c(icon);
		icon.a(i.disabled);
		// The count is read from "tools_" plus the name, with 0 if it is absent. Call a() again
		// after that stored value changes.
		countLabel = LabelFactory.createTitleLabel("" + prefs.b("tools_"+data.name, 0));
		countLabel.a(1);
		countLabel.j(0.4f);
		countLabel.g(countLabel.d(),
				countLabel.e());
		countBackground = com.badlogic.gdx.v.ImageFactory.createImage("shuliang-2");
		countBackground.a(70, 14,
				1);
		c(countBackground);
		countBackground.a(i.disabled);
		// Places d relative to c, so c must already be positioned.
		countLabel.a(
				countBackground.e(1),
				countBackground.f(1),
				1);
		c(countLabel);
		countLabel.a(i.disabled);
		g(icon.G(), icon.H());
		g(1);
	}
	public void setOnClick(com.badlogic.gdx.o.OnClickListener l) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);w();
		 a(new com.badlogic.gdx.o.ButtonClickListener(this, l));
	}
	
	public void refreshCount() {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);countLabel.a("" + prefs.b("tools_"+data.name, 0));
	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.b_2 color) {
		// Passes the colour on to the icon, the background and the count, so all three tint
		// together.
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(color);
		icon.a(color);
		countBackground.a(color);
		countLabel.a(color);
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

	public ItemData data;

	

	@Override
	public String getButtonName() {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);return "ItemActor";
	}


}
