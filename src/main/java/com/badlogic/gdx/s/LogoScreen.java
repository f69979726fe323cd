package com.badlogic.gdx.s;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import tamper.guard.core.TamperGuard;

public class LogoScreen extends com.badlogic.gdx.u.BaseScreen {
	// VIEWPORT GROUP

	com.badlogic.gdx.r.a.h stage = new com.badlogic.gdx.u.BaseStage();
	com.badlogic.gdx.r.a.b.c_2 logoImage = new com.badlogic.gdx.r.a.b.c_2( //
			new m(Assets.getFile("logo.png")));

	// CONSTRUCTOR

	public LogoScreen () {
		super();
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		logoImage.a( //
				com.badlogic.gdx.GameConfig.width / 2, //
				(com.badlogic.gdx.GameConfig.height / 2) + 30, //
				1);
		stage.b(logoImage);

	}

	// INSTANCE METHODS

	@Override
	public void show () {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.show();

		MainGame.instance.hideBanner();

		logoImage.R().L = 0;
		logoImage.a( //
				com.badlogic.gdx.r.a.a.a_2.a( //
						com.badlogic.gdx.r.a.a.a_2.b(0.5f), //
						new com.badlogic.gdx.a.a_2(), //
						com.badlogic.gdx.r.a.a.a_2.c(1.5f),
						new com.badlogic.gdx.r.a.a_2() {
						{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
							@Override
							public boolean a (float delta) {
							TamperGuard.mark(TamperGuard.check() ? 1 : 0);
								MainGame.instance.setScreen(new MainMenuScreen());
								return true;
							}
						}));
	}

	@Override
	public void resize (int screenX, int screenY) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		stage.h().a(screenX, screenY, true);
	}

	@Override
	public void render (float delta) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		h_2.g.glClearColor(1, 1, 1, 1);
		// color buffer bit
		h_2.g.glClear(16384);
		com.badlogic.gdx.graphics.g2d.m orthoCamera = (com.badlogic.gdx.graphics.g2d.m)stage.g();
		MainGame.instance.renderCalls = orthoCamera.i_3;
		stage.b();
		stage.a();
	}
}
