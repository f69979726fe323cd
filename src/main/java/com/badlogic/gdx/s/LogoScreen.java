/*
 * Shows a logo on a white background, then switches to MainMenuScreen. The constructor places the
 * image on the stage. show() hides the image and queues a fade-in, a 1.5-second hold and a final
 * action that replaces the screen. render() advances that chain by acting and drawing the stage
 * each frame.
 */
package com.badlogic.gdx.s;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import tamper.guard.core.TamperGuard;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.u.BaseScreen;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.GL20;

public class LogoScreen extends BaseScreen {
	// VIEWPORT GROUP

	Stage stage = new BaseStage();
	Image logoImage = new Image( //
			new Texture(Assets.getFile("logo.png")));

	// CONSTRUCTOR

	public LogoScreen () {
		super();
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		// Align.center puts the image's centre at this point, which is 30 units above the middle
		// of the configured game area.
		logoImage.setPosition( //
				GameConfig.width / 2, //
				(GameConfig.height / 2) + 30, //
				Align.center);
		stage.addActor(logoImage);

	}

	// INSTANCE METHODS

	@Override
	public void show () {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.show();

		MainGame.instance.hideBanner();

		// Alpha is reset on every show, so the fade-in always starts from invisible.
		logoImage.getColor().a = 0;
		logoImage.addAction( //
				Actions.sequence( //
						Actions.fadeIn(0.5f), //
						new a_2(), //
						Actions.delay(1.5f),
						new Action() {
						{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
							@Override
							public boolean act (float delta) {
							TamperGuard.mark(TamperGuard.check() ? 1 : 0);
								MainGame.instance.setScreen(new MainMenuScreen());
								// Returning true marks this action finished, so the switch happens
								// once.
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
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		SpriteBatch orthoCamera = (SpriteBatch)stage.getBatch();
		// This is read before draw(), so it holds the batch's count from the previous frame.
		MainGame.instance.renderCalls = orthoCamera.renderCalls;
		// act() with no argument takes its time step from Gdx.graphics, not from delta.
		stage.act();
		stage.draw();
	}
}
