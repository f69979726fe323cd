/*
 * Loads special shots into the shooter, from a tool or straight through loadSpecial, and fires
 * them at the chain ball nearest the shooter. It compares the chain before and after a shot to see
 * which balls each effect removes. fireAt leaves the pre-shot chain in the before field, which the
 * tests then walk. The wind shot sets before itself because it shoots without fireAt. All
 * distances are taken between ball centres.
 */
package com.badlogic.gdx.effects2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.d.a.EffectType;
import com.badlogic.gdx.i.ChainPlayTest;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.a.GameActor;
import java.util.Arrays;

public class EffectShotTest extends ChainPlayTest {
	/**
	 * Snapshot of chain 0 taken just before the latest shot; each fireAt call replaces it.
	 */
	private Array<RollBall> before;

	/** Notes the chain, fires the loaded shot at the ball under the shooter, plays on; returns the balls gone. */
	private Array<RollBall> fireAt(RollBall target, int frames) {
		// A copy is needed because chain(0) is the live array that the shot shrinks.
		before = new Array<>(chain(0));
		shootAt(target);
		app.step(frames);
		Array<RollBall> gone = new Array<>();
		for (RollBall ball : before)
			if (!chain(0).contains(ball, true))
				gone.add(ball);
		return gone;
	}

	private static float dist(RollBall a, RollBall b) {
		return (float) Math.hypot(a.getX(Align.center) - b.getX(Align.center), a.getY(Align.center) - b.getY(Align.center));
	}

	@Test
	public void theBombToolLoadsABombThatClearsTheBallsAroundWhereItHits() {
		giveTools("bomb");
		playLevel(2);
		useTool("bomb");
		// Three tools are given, and one use leaves 2 in preferences, so the count drops when the
		// tool is loaded, before any shot.
		assertEquals(2, prefs().getInteger("tools_bomb", 0));
		seconds(0.8f);
		RollBall target = underShooter(0);
		int score = stage.displayedScore;
		Array<RollBall> gone = fireAt(target, 15);
		assertTrue(gone.contains(target, true));
		assertTrue(gone.size >= 3);
		for (RollBall ball : before)
			assertTrue(dist(ball, target) > 50 || gone.contains(ball, true));
		for (RollBall ball : gone)
			assertTrue(dist(ball, target) <= 108 + 54);
		seconds(0.2f);
		// Each removed ball scores 10, e.g. 5 balls gone add 50 to the displayed score.
		assertEquals(score + 10 * gone.size, stage.displayedScore);
	}

	/** The shooter loads a special the way the chain's rewards and marks have it do. */
	private RollBall load(EffectType type) {
		stage.shooter.loadSpecial(100, 100, type, false);
		seconds(0.8f);
		return underShooter(0);
	}

	@Test
	public void anArrowTakesOneBallARainbowItsColourALaserBallAllOnItsWayAndTheWindThreeWhirlwinds() {
		playLevel(2);
		RollBall target = load(EffectType.ARROW);
		Array<RollBall> gone = fireAt(target, 15);
		assertEquals(1, gone.size);
		// The arrow removes a single ball, lying within 60 of the aimed-at ball.
		assertTrue(dist(gone.first(), target) < 60);

		target = load(EffectType.CAIQIU);
		gone = fireAt(target, 15);
		int colour = gone.first().getType();
		for (RollBall ball : before)
			assertEquals(ball.getType() == colour, gone.contains(ball, true));

		seconds(2);
		target = load(EffectType.LASER);
		// Effects already flying are noted so that the laser can be told apart as the new one.
		Array<GameActor> flying = inFlight();
		gone = fireAt(target, 10);
		// it flies on through the chain
		GameActor laser = inFlight().first();
		assertTrue(laser instanceof LaserBallEffect && !flying.contains(laser, true) && laser.getParent() != null);
		assertTrue(gone.contains(target, true) && gone.size >= 3);

		seconds(2);
		target = load(EffectType.WIND);
		before = new Array<>(chain(0));
		shootAt(target);
		Array<GameActor> winds = inFlight();
		assertEquals(3, winds.size);
		float[] spread = new float[3];
		for (int k = 0; k < 3; k++)
			spread[k] = Math.round(winds.get(k).getRotation() - stage.shooter.getRotation());
		Arrays.sort(spread);
		assertEquals("[-30.0, 0.0, 30.0]", Arrays.toString(spread));
		app.step(15);
		for (RollBall ball : before)
			if (dist(ball, target) < 40)
				assertFalse(chain(0).contains(ball, true));
	}

	@Test
	public void theMeteorToolClearsTheBoardAndAMagicBallRecoloursThePlainBallsNearTheOneItHits() {
		giveTools("meteorite");
		playLevel(2);
		RollBall hit = chain(0).get(6);
		// Colours are recorded before the stone and the magic ball change any of them.
		int[] colours = new int[chain(0).size];
		for (int k = 0; k < colours.length; k++)
			colours[k] = colour(k);
		// a stone
		chain(0).get(5).setType(colours[5] = 20);
		// the magic ball's tip (its left middle at rotation 0) on the ball
		MagicCircleActor magic = new MagicCircleActor();
		magic.setPosition(hit.getX(Align.center) + 27, hit.getY(Align.center), Align.center);
		stage.addActor(magic);
		assertTrue(stage.chains[0].hitByEffect(magic));
		// within 216 (three spacings of 54 are) and four places, but not the stone
		for (int k = 0; k < colours.length; k++)
			if (Math.abs(k - 6) != 4)
				assertEquals("ball " + k, Math.abs(k - 6) < 4 && k != 5 ? hit.getType() : colours[k], colour(k));

		useTool("meteorite");
		assertFalse(stage.inputEnabled);
		// sixteen meteors fall on a 4 x 4 grid over the screen, each clearing 216 around it, while the chain waits
		Array<RollBall> near = new Array<>();
		// The grid points are x = 256 to 1024 step 256 and y = 144 to 576 step 144, 16 in all. The
		// radius used, 210, is a little under the 216 cleared, so only balls well inside count,
		// and stones are left out.
		for (RollBall ball : chain(0))
			for (int x = 256; x <= 1024; x += 256)
				for (int y = 144; y <= 576; y += 144)
					if (ball.getType() != 20 && Math.hypot(ball.getX(Align.center) - x, ball.getY(Align.center) - y) < 210 && !near.contains(ball, true))
						near.add(ball);
		// At least ten such balls, so the removal check below is not empty.
		assertTrue(near.size >= 10);
		seconds(4);
		for (RollBall ball : near)
			assertFalse(chain(0).contains(ball, true));
		assertTrue(stage.inputEnabled);
	}
}
