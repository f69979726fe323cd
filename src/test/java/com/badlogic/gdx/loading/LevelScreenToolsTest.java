/*
 * On level 5, each tool is tried with a stock of one saved under tools_<name>. A tap on its slot
 * spends one and logs a use<name> event. Wind, bomb and lightning load into the shooter and need a
 * tap on a ball, which puts the matching effect actor on the stage. A second case checks that
 * while the shooter holds wind, bomb and hammer taps are ignored and the meteorite still works.
 */
package com.badlogic.gdx.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.s.GameStageTest;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.e.Whirlwind;
import com.badlogic.gdx.effects2.BombEffect;
import com.badlogic.gdx.effects2.LaserBallEffect;
import com.badlogic.gdx.s.GameStage;
import host.Analytics;

/** The five tool slots of the play screen (level 5), with one of each tool. */
public class LevelScreenToolsTest extends GameStageTest {
	@Test
	public void eachToolActsOnTheChainAndUsesOneAndAtZeroTheToolShopOpens() {
		String[] tools = {"meteorite", "hammer", "wind", "bomb", "lightning"};
		for (String tool : tools) {
			prefs().putInteger("tools_" + tool, 1);
		}
		GameStage stage = playLevel(5);
		for (String tool : tools) {
			// Input must be on, the stage idle, the shooter free for a special and at least five
			// balls present, so each tool has something to act on.
			until(() -> stage.inputEnabled && !stage.waiting && stage.shooter.canLoadSpecial() && stage.chains[0].getBalls().size >= 5, 10);
			int score = stage.displayedScore;
			tapTool(tool);
			assertEquals(tool, 0, tools(tool));
			assertTrue(Analytics.events().contains("use" + tool));
			// The effect expected once fired: Whirlwind for wind, BombEffect for bomb,
			// LaserBallEffect for lightning.
			Class<?> shot = tool.equals("wind") ? Whirlwind.class : tool.equals("bomb")
					? BombEffect.class : LaserBallEffect.class;
			if (!tool.equals("meteorite") && !tool.equals("hammer")) {
				// the tool is loaded into the shooter: a tap at a ball fires it
				until(() -> stage.shooter.canFire(), 2);
				RollBall target = stage.chains[0].getBalls().get(stage.chains[0].getBalls().size / 2);
				app.tap(target.getX(Align.center), target.getY(Align.center));
				assertTrue(tool, stage.getRoot().getChildren().stream().anyMatch(shot::isInstance));
			}
			// Each tool must raise the score within 6 s before the next is tried.
			until(() -> stage.displayedScore > score, 6);
		}
		until(() -> stage.inputEnabled && !stage.waiting, 10);
		// Every stock is now zero, so a tap opens the tool shop and pauses play.
		tapTool("bomb");
		assertTrue(LevelScreen.instance.toolShopDialog.isShowing());
		assertTrue(stage.isPaused());
	}

	@Test
	public void whileTheShooterHoldsAToolOnlyTheMeteoriteCanBeUsed() {
		for (String tool : new String[] {"meteorite", "wind", "hammer", "bomb"}) {
			prefs().putInteger("tools_" + tool, 1);
		}
		GameStage stage = playLevel(5);
		tapTool("wind");
		tapTool("bomb");
		tapTool("hammer");
		// The bomb and hammer taps spent nothing.
		assertEquals(1, tools("bomb"));
		assertEquals(1, tools("hammer"));
		assertFalse(Analytics.events().contains("usebomb"));
		tapTool("meteorite");
		assertEquals(0, tools("meteorite"));
		// Wind's stock was spent when it was loaded.
		assertEquals(0, tools("wind"));
	}
}
