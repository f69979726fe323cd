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
	protected q_2 game;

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
		game = new q_2();
		app = new HeadlessApplication(game);
	}

	/** Shows the screen, as the game switches to it, and runs one frame. */
	protected <T extends com.badlogic.gdx.u.a_2> T show(T screen) {
		game.a(screen);
		app.step();
		return screen;
	}

	protected void seconds(float seconds) {
		app.advance(seconds);
	}

	protected Preferences prefs() {
		return game.g();
	}

	protected File externalFolder() {
		return new File(System.getProperty("gdx.external.dir"));
	}
}
