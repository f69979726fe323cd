/*
 * Level 2 is left idle until the stage finishes and the chain rolls into the hole. The revive
 * dialog shows only after that and the gameover sound. A coin revive fails with no coins and
 * succeeds with exactly 70, logging coinReviveLevel2. The chain returns, is pushed back below half
 * the recorded hole position, and play resumes.
 */
package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.d.b.ContinueDialog;
import host.Analytics;

/** The chain of level 2 reaches the hole when nobody shoots. */
public class GameStageLoseTest extends GameStageTest {
	@Test
	public void theChainRollsInThenSeventyCoinsBringItBackToHalfThePath() {
		GameStage stage = playLevel(2);
		ContinueDialog revive = ContinueDialog.instance;
		Array<RollBall> chain = stage.chains[0].getBalls();
		until(() -> stage.finished, 120);
		// The hole is taken as 30 steps past the array's last ball when the stage finishes.
		int hole = chain.peek().getPathIndex() + 30;
		assertFalse("no shooting while the chain rolls into the hole", stage.inputEnabled);
		until(() -> chain.size == 0, 10);
		assertEquals("gameover", lastSound());
		assertFalse(revive.isShowing());
		until(revive::isShowing, 3);
		// The actor must stay hidden because no video is on offer.
		assertFalse("no video to offer", revive.findActor("mianfeifuhuo").isVisible());
		tapOn(revive.findActor("coinbtn"));
		// Without coins the tap only shows the message and the dialog stays open.
		assertTrue(showsText("Need more coins!"));
		assertTrue(revive.isShowing());
		prefs().putInteger("coins", 70);
		tapOn(revive.findActor("coinbtn"));
		assertFalse(revive.isShowing());
		// The revive costs exactly 70, so the balance ends at zero.
		assertEquals(0, prefs().getInteger("coins", -1));
		assertTrue(Analytics.events().contains("coinReviveLevel2"));
		// the chain comes back out of the hole and is pushed back to half the path
		until(() -> chain.size > 0, 2);
		until(() -> stage.inputEnabled, 20);
		// After the revive that ball sits below half the hole's path index.
		assertTrue(chain.peek().getPathIndex() < hole / 2);
		assertFalse(stage.finished);
		int rear = chain.peek().getPathIndex();
		seconds(3);
		// Its path index keeps growing, so the chain rolls again.
		assertTrue("play goes on", chain.peek().getPathIndex() > rear);
	}
}
