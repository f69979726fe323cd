package com.badlogic.gdx.c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.utils.UiTest;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.s.LoadingScreen;

/**
 * The game stage's app-identity check as the program runs it: the application has none of the
 * publisher's methods, so a ball burst asks it to exit. (The logo's, the menu's, the map's and the
 * lives dialog's checks: LogoScreenTest, MainMenuTest, LevelMapTest, ReviveDialogTest.)
 */
public class LicenceCheckTest extends UiTest {
	@Test
	public void aBallBurstInPlayRunsTheAppIdentityCheck() {
		prefs().putInteger("tools_hammer", 1);
		show(new LoadingScreen(2));
		seconds(8);
		assertFalse(app.isExitRequested());
		tapOn(named(stage(LevelScreen.instance).getRoot(), "ItemActor_hammer"));
		seconds(2);
		assertTrue(app.isExitRequested());
	}
}
