package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.utils.Array;

public class GameStageStonesTest extends GameStageTest {
	private String stonesLeft() {
		return label(stage().scorePanel.ballIcons.get(0), t -> true);
	}

	@Test
	public void stonesFromTheLevelFileAbsorbHitsThenRollIntoTheHoleAndCount() {
		GameStage stage = playLevel(6);
		// level 6: stones are the 5th and 14th ball made (stonePos 4, 13); the first ball is the rearmost
		Array<RollBall> chain = stage.chains[0].getBalls();
		for (int made = 0; made < 16; made++) {
			assertEquals("ball " + made, made == 4 || made == 13, chain.get(chain.size - 1 - made).isStone());
		}
		assertEquals(1, stage.scorePanel.ballIcons.size);
		assertEquals("3", stonesLeft());
		prefs().putInteger("tools_meteorite", 1);
		tapTool("meteorite");
		// the meteorite destroys the balls around the stones; each stone left at the back rolls into the hole
		until(() -> showsText("100"), 8);
		until(() -> "collectstone".equals(lastSound()), 3);
		// both stones outlived the meteorite and count
		until(() -> "1".equals(stonesLeft()), 3);
	}
}
