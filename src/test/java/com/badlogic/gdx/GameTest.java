package com.badlogic.gdx;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.MathUtils;

/**
 * Starts the game on the stand-in application, the way the launcher does, with its preferences and
 * external files in a temporary folder and a fixed random seed. The game opens at the logo screen,
 * whose licence check asks the app to exit; tests go on behind it, driving the same frame loop.
 */
public abstract class GameTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected HeadlessApplication app;
	protected MainGame game;

	@Before
	public void startGame() throws IOException {
		System.setProperty("gdx.prefs.dir", folder.newFolder("prefs").getPath());
		System.setProperty("gdx.external.dir", folder.newFolder("external").getPath());
		MathUtils.random.setSeed(7);
		host.Analytics.reset();
		host.Ads.reset();
		host.Billing.reset();
		host.Store.reset();
		start();
	}

	/** Starts the game (again) on the same preferences folder, as a new launch does. */
	protected void start() {
		game = new MainGame();
		app = new HeadlessApplication(game);
	}

	/** Shows the screen, as the game switches to it, and runs one frame. */
	protected <T extends com.badlogic.gdx.u.BaseScreen> T show(T screen) {
		game.setScreen(screen);
		app.step();
		return screen;
	}

	protected void seconds(float seconds) {
		app.advance(seconds);
	}

	protected Preferences prefs() {
		return game.getPreferences();
	}

	protected File externalFolder() {
		return new File(System.getProperty("gdx.external.dir"));
	}

	/** Taps the centre of the actor, where the stage's hit test must give the touch to it. */
	protected void tapOn(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		com.badlogic.gdx.math.Vector2 at = actor.localToStageCoordinates(
				new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		com.badlogic.gdx.scenes.scene2d.Actor hit = actor.getStage().hit(at.x, at.y, true);
		if (hit == null || (hit != actor && !hit.isDescendantOf(actor))) {
			throw new AssertionError("the centre of " + actor + " is covered");
		}
		app.tap(at.x, at.y);
	}

	/** The regions the actor draws in one frame, in order (through a batch that only records them). */
	protected java.util.List<com.badlogic.gdx.graphics.g2d.TextureRegion> drawn(com.badlogic.gdx.scenes.scene2d.Actor actor) {
		final java.util.List<com.badlogic.gdx.graphics.g2d.TextureRegion> regions = new java.util.ArrayList<>();
		actor.draw(new com.badlogic.gdx.graphics.g2d.SpriteBatch() {
			@Override
			public void draw(com.badlogic.gdx.graphics.g2d.TextureRegion region, float x, float y, float originX, float originY,
					float width, float height, float scaleX, float scaleY, float rotation) {
				regions.add(region);
			}
		}, 1);
		return regions;
	}

	/**
	 * From the logo to the play screen of an open level of the first map: the menu, the map (made as
	 * the menu's Start makes it), a tap on the level's button, on the start dialog's Start, the
	 * loading screen. Returns as the play screen is shown; its chain then rolls in.
	 */
	protected com.badlogic.gdx.loading.LevelScreen play(int level) {
		seconds(2.2f);
		game.setScreen(new com.badlogic.gdx.s.LevelMapScreen(com.badlogic.gdx.level.LevelManager.world));
		app.step();
		// the map's lives dialog is on the map's stage
		tapOn(com.badlogic.gdx.d.revive.ReviveDialog.instance.getStage().getRoot().findActor("levelbtn" + level));
		tapOn(com.badlogic.gdx.d.revive.LevelResultDialog.instance.findActor("startbtn"));
		for (int frame = 0; frame < 600 && !(game.getScreen() instanceof com.badlogic.gdx.loading.LevelScreen); frame++) {
			app.step();
		}
		return (com.badlogic.gdx.loading.LevelScreen) game.getScreen();
	}
}
