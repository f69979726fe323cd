package com.badlogic.gdx.d.b;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.s.LevelMapScreen;

/** Close on the victory dialog after a first clear (the level's own test class runs Next). */
public class VictoryDialogCloseTest extends VictoryDialogTest {
	@Override
	@Test
	public void nextOpensTheMapWithTheStartDialogOfTheNextLevel() {
		winLevel2();
		LevelResultDialog before = LevelResultDialog.instance;
		tapOn(VictoryDialog.instance.closeButton);
		assertSame(LevelMapScreen.instance, game.getScreen());
		seconds(2);
		assertSame(before, LevelResultDialog.instance);
	}
}
