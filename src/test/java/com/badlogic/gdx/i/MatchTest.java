/*
 * Level 2 checks how a shot joins the chain, level 11 checks its tunnel and level 16 checks its
 * bridge. Each case opens a level with playLevel and uses waitForUnderShooter to find a chain
 * position whose colours suit it, or sets the colours itself. It then shoots, advances frames with
 * seconds or app.step, and checks chain membership, path indexes and the displayed score.
 * Neighbouring balls sit 27 path steps apart, and chain indexes rise towards the front of the
 * path.
 */
package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.Road;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class MatchTest extends ChainPlayTest {
	@Test
	public void aShotBallJoinsTheChainWhereItHitsAndThreeTouchingOfAColourGo() {
		playLevel(2);
		// None of the balls from i-2 to i+2 has the loaded colour, so the shot can only join the
		// chain and cannot make a match.
		int k = waitForUnderShooter(60, i -> {
			for (int j = i - 2; j <= i + 2; j++)
				if (colour(j) == loaded(false).getType())
					return false;
			return true;
		});
		assertTrue(k >= 0);
		// The shot must land beside at least one of these three balls.
		List<RollBall> hitArea = Arrays.asList(chain(0).get(k - 1), chain(0).get(k), chain(0).get(k + 1));
		int score = stage.displayedScore;
		RollBall shot = loaded(false);
		shootAt(chain(0).get(k));
		seconds(0.5f);
		// No match was made, so the score is unchanged.
		assertEquals(score, stage.displayedScore);
		int at = chain(0).indexOf(shot, true);
		assertTrue(at > 0);
		RollBall before = chain(0).get(at - 1), after = chain(0).get(at + 1);
		assertTrue(hitArea.contains(before) || hitArea.contains(after));
		// The shot is spaced one gap of 27 steps from each neighbour.
		assertEquals(27, shot.getPathIndex() - before.getPathIndex());
		assertEquals(27, after.getPathIndex() - shot.getPathIndex());

		// a touching pair of the loaded colour (or of the next one: a tap on the shooter swaps them)
		k = waitForUnderShooter(60, i -> (colour(i) == loaded(false).getType() || colour(i) == loaded(true).getType())
				&& colour(i + 1) == colour(i) && chain(0).get(i + 1).getPathIndex() - chain(0).get(i).getPathIndex() == 27
				&& colour(i - 1) != colour(i) && colour(i + 2) != colour(i)
				&& (colour(i - 1) != colour(i + 2) || colour(i - 2) != colour(i - 1) && colour(i + 3) != colour(i + 2)));
		// The chosen pair touches and is bordered by other colours. If its outer neighbours share
		// a colour, neither may already be in a pair, so closing the gap cannot make a second
		// match and the gain stays exactly 30.
		assertTrue(k >= 0);
		// The pair has the next colour, so a tap on the shooter swaps it into place.
		if (colour(k) != loaded(false).getType())
			app.tap(stage.shooter.getX(Align.center), stage.shooter.getY(Align.center));
		RollBall a = chain(0).get(k), b = chain(0).get(k + 1);
		shot = loaded(false);
		score = stage.displayedScore;
		// Aiming midway between a and b at a's height puts the shot inside the pair.
		shoot((a.getX(Align.center) + b.getX(Align.center)) / 2, a.getY(Align.center));
		seconds(0.5f);
		assertFalse(chain(0).contains(a, true) || chain(0).contains(b, true) || chain(0).contains(shot, true));
		assertEquals(score + 30, stage.displayedScore);
	}

	/** A ball of another colour than the chain's around index k, hitting ball k from (dx, dy) off its centre. */
	private RollBall hit(int k, float dx, float dy) {
		// When dx > 0 the shot lands in front of the target, so the ball it goes behind is k + 1;
		// otherwise it goes behind the target itself.
		RollBall target = chain(0).get(k), ball = new RollBall(3), ahead = chain(0).get(dx > 0 ? k + 1 : k);
		// Ahead's path index before the hit, used to measure the room it makes.
		int q = ahead.getPathIndex();
		ball.setPosition(target.getX(Align.center) + dx, target.getY(Align.center) + dy, Align.center);
		stage.addActor(ball);
		// The chain must accept the hit for the insertion to start.
		assertTrue(stage.chains[0].hitByBall(ball, 270));
		app.step(4);
		// the ball it will go behind makes room while the shot moves in
		assertTrue(ahead.getPathIndex() >= q + 20);
		// Lets the insertion finish before the caller checks spacing.
		seconds(0.3f);
		return ball;
	}

	@Test
	public void theShotGoesInFrontOfOrBehindTheBallItHitsAndTheChainMakesRoom() {
		playLevel(2);
		// nearer the point one place ahead on the path: in front
		RollBall target = chain(0).get(8), ahead = chain(0).get(9);
		RollBall ball = hit(8, 20, 45);
		assertEquals(chain(0).indexOf(target, true) + 1, chain(0).indexOf(ball, true));
		// Worked case: if the target is at step s, the shot ends at s + 27 and ahead at s + 54.
		assertEquals(target.getPathIndex() + 27, ball.getPathIndex());
		assertEquals(ball.getPathIndex() + 27, ahead.getPathIndex());
		// nearer the point one place behind: behind
		target = chain(0).get(4);
		RollBall behind = chain(0).get(3);
		ball = hit(4, -20, 45);
		// Hit from the left, the shot takes the index just below the target's.
		assertEquals(chain(0).indexOf(target, true) - 1, chain(0).indexOf(ball, true));
		assertEquals(behind.getPathIndex() + 27, ball.getPathIndex());
		assertEquals(ball.getPathIndex() + 27, target.getPathIndex());
	}

	@Test
	public void aGapWhoseEndsMatchIsPulledClosedAndOneWhoseEndsDifferStays() {
		playLevel(2);
		// The same layout is run first with ends that differ, then with ends that match.
		for (boolean endsMatch : new boolean[] {false, true}) {
			// Indexes k-2 to k+3 must exist to be recoloured.
			int k = waitForUnderShooter(10, i -> chain(0).size > i + 4);
			// a is the loaded colour; y and z are the other two values mod 3.
			int a = loaded(false).getType(), y = (a + 1) % 3, z = (a + 2) % 3;
			// From k-2 to k+3 the colours are z, y, a, a, then y or z, then z. Shooting a into the
			// pair removes three a's and leaves y facing y or z. After a close the run is z, y, y,
			// z, so no second match follows.
			int[] colours = {z, y, a, a, endsMatch ? y : z, z};
			for (int i = 0; i < 6; i++)
				chain(0).get(k - 2 + i).setType(colours[i]);
			RollBall last = chain(0).get(k - 1), next = chain(0).get(k + 2);
			int score = stage.displayedScore;
			shoot((chain(0).get(k).getX(Align.center) + chain(0).get(k + 1).getX(Align.center)) / 2, chain(0).get(k).getY(Align.center));
			// Twenty frames let the triple go before q is read.
			app.step(20);
			// q is next's path index just after the removal.
			int q = next.getPathIndex();
			seconds(1.5f);
			assertEquals(score + 30, stage.displayedScore);
			assertTrue(chain(0).contains(last, true) && chain(0).contains(next, true));
			if (endsMatch) {
				// The gap closed: next sits one spacing past last and has moved back from q.
				assertEquals(27, next.getPathIndex() - last.getPathIndex());
				assertTrue(next.getPathIndex() < q);
			} else {
				// The gap stays: next does not move and the space stays wider than one ball.
				assertEquals(q, next.getPathIndex());
				assertTrue(next.getPathIndex() - last.getPathIndex() > 27);
			}
		}
	}

	/** Whether the ball is drawn over the level's road (from paths/layout<N>). */
	private boolean over(RollBall ball) {
		List<Actor> actors = stage.getRoot().getChildren();
		// Root children are drawn in list order, so a ball listed after the first Road is drawn
		// over it.
		for (Actor road : actors)
			if (road instanceof Road)
				return actors.indexOf(ball) > actors.indexOf(road);
		throw new AssertionError("the level has no road");
	}

	/** How many balls of level 16's chain are on its bridge (path steps 214 to 373) and drawn over it. */
	private int onBridge() {
		int count = 0;
		for (RollBall b : chain(0))
			if (b.getPathIndex() >= 214 && b.getPathIndex() <= 373 && over(b))
				count++;
		return count;
	}

	@Test
	public void aBallInATunnelIsUnderTheRoadAndCantBeHitTillItLeavesItAndOnABridgeItIsOverTheRoad() throws IOException {
		// level 11's tunnel covers path steps 194 to 353
		playLevel(11);
		// Picks a ball (the last found) well inside the tunnel range 194 to 353; it is drawn under
		// the road.
		RollBall ball = null;
		for (RollBall b : chain(0))
			if (b.getPathIndex() >= 260 && b.getPathIndex() <= 285)
				ball = b;
		assertFalse(over(ball));
		int size = chain(0).size;
		RollBall shot = loaded(false);
		shootAt(ball);
		seconds(1);
		assertTrue(chain(0).contains(ball, true));
		assertFalse(chain(0).contains(shot, true));
		// The shot passed through the ball: the chain keeps its size and nothing is left in
		// flight.
		assertEquals(size, chain(0).size);
		assertEquals(0, inFlight().size);

		// One spacing past the tunnel's end, the ball is fully out and can be hit.
		while (ball.getPathIndex() <= 353 + 27)
			app.step();
		shot = loaded(false);
		shootAt(ball);
		seconds(1);
		// The hit now counts, either joining the chain or removing the ball.
		assertTrue(chain(0).contains(shot, true) || !chain(0).contains(ball, true));

		// level 16's bridge covers path steps 214 to 373, six balls long
		playLevel(16);
		assertEquals(6, onBridge());

		// a part that leaves out its type is a bridge (type 1)
		File assets = folder.newFolder("assets");
		new File(assets, "paths").mkdirs();
		new File(assets, "maps").mkdirs();
		Files.copy(Paths.get("assets/maps/level16.json"), new File(assets, "maps/level16.json").toPath());
		Files.write(new File(assets, "paths/layout16").toPath(), "road/qiaoliang,600,555,0;214,373".getBytes());
		System.setProperty("gdx.assets.dir", assets.getPath());
		try {
			playLevel(16);
		} finally {
			// Cleared in finally so later levels read the usual assets even if loading fails.
			System.clearProperty("gdx.assets.dir");
		}
		assertEquals(6, onBridge());
	}
}
