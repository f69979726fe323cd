package com.badlogic.gdx;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.d.revive.ReviveDialog;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.u.BaseScreen;
import host.Ads;
import host.Analytics;
import host.Billing;
import host.Store;
import java.util.ArrayList;
import java.util.List;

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
		Analytics.reset();
		Ads.reset();
		Billing.reset();
		Store.reset();
		start();
	}

	/** Starts the game (again) on the same preferences folder, as a new launch does. */
	protected void start() {
		game = new MainGame();
		app = new HeadlessApplication(game);
	}

	/** Shows the screen, as the game switches to it, and runs one frame. */
	protected <T extends BaseScreen> T show(T screen) {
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
	protected void tapOn(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Actor hit = actor.getStage().hit(at.x, at.y, true);
		if (hit == null || (hit != actor && !hit.isDescendantOf(actor))) {
			throw new AssertionError("the centre of " + actor + " is covered");
		}
		app.tap(at.x, at.y);
	}

	/** The regions the actor draws in one frame, in order (through a batch that only records them). */
	protected List<TextureRegion> drawn(Actor actor) {
		final List<TextureRegion> regions = new ArrayList<>();
		actor.draw(new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float originX, float originY,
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
	protected LevelScreen play(int level) {
		seconds(2.2f);
		game.setScreen(new LevelMapScreen(LevelManager.world));
		app.step();
		// the map's lives dialog is on the map's stage
		tapOn(ReviveDialog.instance.getStage().getRoot().findActor("levelbtn" + level));
		tapOn(LevelResultDialog.instance.findActor("startbtn"));
		for (int frame = 0; frame < 600 && !(game.getScreen() instanceof LevelScreen); frame++) {
			app.step();
		}
		return (LevelScreen) game.getScreen();
	}
}
