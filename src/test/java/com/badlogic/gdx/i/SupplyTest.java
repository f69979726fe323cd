package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.widget.PercentBar;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SupplyTest extends ChainPlayTest {
	private PercentBar bar(Actor actor) {
		if (actor instanceof PercentBar)
			return (PercentBar) actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				if (bar(child) != null)
					return bar(child);
		return null;
	}

	@Test
	public void eachBallEnteringTheChainUsesOneOfTheLevelsBalls() {
		playLevel(2);
		PercentBar used = bar(stage.scorePanel);
		// 14 of the level's 50 balls have rolled in
		assertEquals(14, chain(0).size);
		assertEquals(28, used.endPercent);
		shoot(640, 700);
		seconds(0.5f);
		assertEquals(28, used.endPercent);
		for (int frame = 0; frame < 200 && chain(0).size == 14; frame++)
			app.step();
		app.step();
		assertEquals(30, used.endPercent);
		assertTrue(stage.hasBallsLeft());
	}

	@Test
	public void withNoBallsLeftAColourGoneFromEveryChainIsNoLongerOffered() {
		playLevel(12);
		// the first chain starts over until the level's balls are used up; it keeps one ball
		for (int ball = 0; ball < 100 && stage.hasBallsLeft(); ball++)
			stage.chains[0].resetChain();
		assertFalse(stage.hasBallsLeft());
		int z = loaded(false).getType(), y = (z + 1) % 4, x = (z + 2) % 4, w = (z + 3) % 4;
		// the first chain holds y; the second y, x and w, and a z pair at its rear
		chain(0).first().setType(y);
		for (int k = 0; k < chain(1).size; k++)
			chain(1).get(k).setType(k == 0 ? y : k >= chain(1).size - 2 ? z : k % 2 == 0 ? x : w);
		RollBall a = chain(1).get(chain(1).size - 2), b = chain(1).peek();
		shoot((a.getX(Align.center) + b.getX(Align.center)) / 2, a.getY(Align.center));
		seconds(0.5f);
		assertFalse(chain(1).contains(a, true));
		assertNotEquals(z, loaded(false).getType());
		assertNotEquals(z, loaded(true).getType());
		boolean offeredX = false;
		for (int shot = 0; shot < 12; shot++) {
			shoot(0, 300);
			seconds(0.3f);
			assertNotEquals(z, loaded(true).getType());
			offeredX |= loaded(true).getType() == x;
		}
		// a colour still in one of the two chains stays on offer
		assertTrue(offeredX);
	}
}
