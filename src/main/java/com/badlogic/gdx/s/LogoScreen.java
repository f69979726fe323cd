package com.badlogic.gdx.s;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import tamper.guard.core.TamperGuard;
import com.badlogic.gdx.utils.Align;

public class LogoScreen extends com.badlogic.gdx.u.BaseScreen {
	// VIEWPORT GROUP

	com.badlogic.gdx.scenes.scene2d.Stage stage = new com.badlogic.gdx.u.BaseStage();
	com.badlogic.gdx.scenes.scene2d.ui.Image logoImage = new com.badlogic.gdx.scenes.scene2d.ui.Image( //
			new Texture(Assets.getFile("logo.png")));

	// CONSTRUCTOR

	public LogoScreen () {
		super();
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		logoImage.setPosition( //
				com.badlogic.gdx.GameConfig.width / 2, //
				(com.badlogic.gdx.GameConfig.height / 2) + 30, //
				Align.center);
		stage.addActor(logoImage);

	}

	// INSTANCE METHODS

	@Override
	public void show () {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.show();

		MainGame.instance.hideBanner();

		logoImage.getColor().a = 0;
		logoImage.addAction( //
				com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence( //
						com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.5f), //
						new com.badlogic.gdx.a.a_2(), //
						com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.5f),
						new com.badlogic.gdx.scenes.scene2d.Action() {
						{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
							@Override
							public boolean act (float delta) {
							TamperGuard.mark(TamperGuard.check() ? 1 : 0);
								MainGame.instance.setScreen(new MainMenuScreen());
								return true;
							}
						}));
	}

	@Override
	public void resize (int screenX, int screenY) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		stage.getViewport().update(screenX, screenY, true);
	}

	@Override
	public void render (float delta) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		Gdx.gl.glClearColor(1, 1, 1, 1);
		// color buffer bit
		Gdx.gl.glClear(16384);
		com.badlogic.gdx.graphics.g2d.SpriteBatch orthoCamera = (com.badlogic.gdx.graphics.g2d.SpriteBatch)stage.getBatch();
		MainGame.instance.renderCalls = orthoCamera.renderCalls;
		stage.act();
		stage.draw();
	}
}
