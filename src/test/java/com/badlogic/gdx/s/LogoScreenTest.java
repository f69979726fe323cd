/*
 * Checks that the logo fades in from nearly transparent to partly opaque within 0.3 s, and that
 * the app requests an exit by 0.6 s but not before 0.3 s.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.GameTest;

public class LogoScreenTest extends GameTest {
	@Test
	public void logoFadesInThenThePublisherCheckExits() {
		assertTrue(game.getScreen() instanceof LogoScreen);
		LogoScreen logo = (LogoScreen) game.getScreen();
		assertTrue(logo.logoImage.getColor().a < 0.1f);
		seconds(0.3f);
		assertFalse(app.isExitRequested());
		assertTrue(logo.logoImage.getColor().a > 0.3f);
		seconds(0.3f);
		assertTrue(app.isExitRequested());
	}
}
