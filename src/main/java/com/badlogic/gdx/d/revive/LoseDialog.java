package com.badlogic.gdx.d.revive;

import protection.runtime.check.TamperGuard;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.b.c_2;
import com.badlogic.gdx.r.a.b.d_2;
import com.badlogic.gdx.r.a.e_2;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.v.ImageFactory;

public class LoseDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener {

	public static LoseDialog instance;
	
	c_2 shadowBg;
	e_2 panel;
	com.badlogic.gdx.level.LevelData level;
	GameButton retryButton;

	com.badlogic.gdx.p.Assets assets = com.badlogic.gdx.p.Assets.getInstance();

	BaseStage stage;

	public LoseDialog(BaseStage screen) {
		// Reports 1 when tampering is detected, otherwise 0; every method here begins with this
		// call.
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);

		this.stage = screen;
		shadowBg = ImageFactory.createImage("common/shadowbg");
		shadowBg.g(screen.getVisibleWidth(), screen.getVisibleHeight());
		shadowBg.e(-screen.getMarginX(), -screen.getMarginY());
		c(shadowBg);
		
		panel = new e_2();
		c(panel);
		
		c_2 bg = new c_2(assets.getRegion("common/diban1"));
		panel.c(bg);
		panel.g(bg.G(), bg.H());
		panel.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
		
		
		c_2 title = new c_2(assets.getRegion("common/losetitle"));
		title.a(panel.G() / 2, bg.I() - 15, 1);
		panel.c(title);
		
		c_2 ic = ImageFactory.createImage("common/star10");
		ic.a(panel.G() / 2, bg.I() - 80, 2);
		panel.c(ic);
		
		c_2 ic1 = ImageFactory.createImage("common/star10");
		ic1.c(15.0F);
		ic1.a(ic.E()- 10, ic.f(1) - 15, 16);
		panel.c(ic1);
		
		c_2 ic2 = ImageFactory.createImage("common/star10");
		ic2.c(-15.0F);
		ic2.a(ic.J()+ 10, ic.f(1) - 15, 8);
		panel.c(ic2);
		
		retryButton = new GameButton(assets.getRegion("common/anniu-lv"), "retrybtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		retryButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		retryButton.a(panel.G() / 2, bg.F() + 12, 1);
		panel.c(retryButton);
		
		 d_2 tmp = LabelFactory.createTitleLabel("Retry");
		tmp.a(1);
		tmp.g(tmp.d(), tmp.e());
		tmp.a(retryButton.G() / 2, retryButton.H() / 2, 1);
		tmp.a(i.disabled);
		retryButton.c(tmp);
		
		e_2 vgroup = new e_2();
		vgroup.e(false);
		c_2 adIcon = ImageFactory.createImage("common/xin-sui");
		d_2 keyCountLabel = LabelFactory.createTextLabel("-1");
		keyCountLabel.j(1.3f);
		keyCountLabel.g(keyCountLabel.d(), keyCountLabel.e());
		keyCountLabel.a(adIcon.J(), adIcon.f(1) - 20, 8);
		vgroup.c(adIcon);
		vgroup.c(keyCountLabel);
		vgroup.g(adIcon.G()+keyCountLabel.d(), adIcon.H());
		vgroup.a(panel.G() / 2, panel.H() / 2 - 10, 2);
		panel.c(vgroup);
		
		
		GameButton closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeButton.a(bg.e(16) -25, bg.f(2) - 25, 1);
		panel.c(closeButton);
		
		// Each new dialog replaces the static instance, so only the last one built is reachable
		// through it.
		instance = this;
	}

	public void show() {
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
		super.show();
		panel.a(com.badlogic.gdx.GameConfig.width / 2, stage.getTopEdge(), 4);
		panel.a(com.badlogic.gdx.utils.ActionHelper.dropInThen(new Runnable() {
			{
				TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
			}

			@Override
			public void run() {
				TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
			}
		}));
	}

	public void setLevel(com.badlogic.gdx.level.LevelData level) {
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
		this.level = level;
	}

	@Override
	public void onClick(Clickable event) {
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
		// Retry is matched by object identity and close by its "close" name; the two checks are
		// independent, so one event could trigger both.
		if (retryButton == event) {
			hide();
			com.badlogic.gdx.s.LevelMapScreen.instance.introPending = true;
			// Requires setLevel to have been called first, because level is null until then. Both
			// fields are written before the shared object is passed on below.
			com.badlogic.gdx.s.LevelMapScreen.instance.currentLevel = level.getLevelNumber();
			MainGame.instance.setScreen(com.badlogic.gdx.s.LevelMapScreen.instance);
		}

		if ("close".equals(event.getButtonName())) {
			// This path leaves g and i_3 on the shared object as they were, so values from an
			// earlier retry carry over.
			hide();
			MainGame.instance.setScreen(com.badlogic.gdx.s.LevelMapScreen.instance);
		}
	}

}
