package com.badlogic.gdx.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;

/** Ice, cages, birds, keys and locked birds: placed from the level file, hit by a meteorite, counted. */
public class GameStageTargetsTest extends GameStageTest {
	/** The k-th ball the level made (k from 0): the chain's first ball is its rearmost. */
	private RollBall made(int k) {
		return stage().chains[0].getBalls().get(stage().chains[0].getBalls().size - 1 - k);
	}

	private void meteorite() {
		prefs().putInteger("tools_meteorite", 1);
		tapTool("meteorite");
	}

	@Test
	public void iceLayersPeelAndTheLastLayerCounts() {
		playLevel(22);
		// icePos 8, 20 with 1 and 2 layers; stonePos 4, 15, 27 with stoneIces 0, 1, 0
		assertEquals("RollBall(20,ice:0,cage:0)", made(4).toString());
		assertEquals("RollBall(20,ice:1,cage:0)", made(15).toString());
		assertTrue(made(8).toString().endsWith("ice:1,cage:0)"));
		assertTrue(made(20).toString().endsWith("ice:2,cage:0)"));
		assertEquals("3 2", counters());
		meteorite();
		until(() -> "ice".equals(lastSound()), 4);
		until(() -> counters().equals("3 1"), 3);
		until(() -> counters().equals("3 done"), 3);
	}

	@Test
	public void cagesOpenAndBirdsAreFreedByTheirNeighbours() {
		playLevel(25);
		// cagePos 6, 18; birdPos 10
		assertTrue(made(6).hasCage() && !made(5).hasCage() && made(18).hasCage());
		assertEquals(30, made(10).getType());
		assertEquals("3 2", counters());
		meteorite();
		until(() -> counters().equals("2 2"), 5);
		until(() -> counters().equals("1 1"), 3);
	}

	@Test
	public void aKeyAndALockedBirdMeetAndTheBirdFlies() {
		playLevel(20);
		// keyPos 4, 16; keyBirdPos 9
		assertEquals(32, made(4).getType());
		assertEquals(31, made(9).getType());
		assertEquals(32, made(16).getType());
		assertEquals("2", counters());
		meteorite();
		until(() -> "bird".equals(lastSound()), 6);
		until(() -> counters().equals("1"), 3);
	}
}
