package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.effects2.BallActor;
import com.badlogic.gdx.effects2.LaserBallEffect;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.List;

public class ComboTest extends ChainPlayTest {
	private int run(int from, int step) {
		int n = 0;
		for (int k = from; k >= 0 && k < chain(0).size && colour(k) == colour(from); k += step)
			n++;
		return n;
	}

	private boolean shows(Actor actor, String text) {
		if (actor instanceof Label && ((Label) actor).getText().toString().equals(text))
			return true;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				if (shows(child, text))
					return true;
		return false;
	}

	@Test
	public void aMatchThatClosesAGapIntoAnotherMatchScoresAComboWithAPopup() {
		playLevel(2);
		int[] gone = new int[1];
		int k = waitForUnderShooter(60, i -> {
			if ((colour(i) != loaded(false).getType() && colour(i) != loaded(true).getType()) || colour(i + 1) != colour(i)
					|| colour(i - 1) == colour(i) || colour(i + 2) == colour(i) || colour(i - 1) != colour(i + 2))
				return false;
			int before = i - 1 - run(i - 1, -1), after = i + 2 + run(i + 2, 1);
			gone[0] = after - before - 1;
			// and the next gap's ends differ
			return gone[0] >= 5 && (before < 0 || after >= chain(0).size || colour(before) != colour(after));
		});
		assertTrue(k >= 0);
		if (colour(k) != loaded(false).getType())
			app.tap(stage.shooter.getX(Align.center), stage.shooter.getY(Align.center));
		int size = chain(0).size, score = stage.displayedScore;
		RollBall a = chain(0).get(k), b = chain(0).get(k + 1);
		shoot((a.getX(Align.center) + b.getX(Align.center)) / 2, (a.getY(Align.center) + b.getY(Align.center)) / 2);
		boolean popup = false, sound = false;
		for (int frame = 0; frame < 90; frame++) {
			app.step();
			sound |= "combo1".equals(AudioManager.getInstance().lastPlayed());
			for (Actor actor : stage.getRoot().getChildren())
				popup |= shows(actor, "100") && drawn(actor).contains(Assets.getInstance().getRegion("combox"));
		}
		assertTrue(sound && popup);
		seconds(1);
		// the balls that went score 10 each, the second match of the run 100 more
		assertEquals(score + 10 * (gone[0] + 1) + 100, stage.displayedScore);
		assertTrue(chain(0).size <= size - gone[0] + 2);
	}

	/**
	 * Colours the balls around the one under the shooter (k), front to rear, F E D C B [A A] B B C C D D X X G,
	 * A being the loaded colour, and shoots A into the A pair: A, B, C, D and, when X is E, E go one after
	 * another as each gap closes (the balls in front are pushed back, so the run is set well in from the start).
	 */
	private List<String> cascade(boolean lastMatches) {
		playLevel(2);
		int k = waitForUnderShooter(30, i -> i >= 9 && chain(0).size > i + 10);
		int a = loaded(false).getType(), b = (a + 1) % 3, c = (a + 2) % 3, x = lastMatches ? b : c;
		int[] colours = {c, b, a, c, b, a, a, b, b, c, c, a, a, x, x, a};
		for (int i = 0; i < colours.length; i++)
			chain(0).get(k - 5 + i).setType(colours[i]);
		RollBall left = chain(0).get(k), right = chain(0).get(k + 1);
		shoot((left.getX(Align.center) + right.getX(Align.center)) / 2, (left.getY(Align.center) + right.getY(Align.center)) / 2);
		return sounds(600);
	}

	@Test
	public void fourMatchesInARunSayGreatAndLoadALaser() {
		List<String> heard = cascade(false);
		assertTrue(heard.toString(), heard.contains("great"));
		// 12 balls, then combos 1, 2 and 3: 100 + 200 + 400
		assertEquals(120 + 700, stage.displayedScore);
		shoot(640, 700);
		assertTrue(inFlight().first() instanceof LaserBallEffect);
	}

	@Test
	public void fiveMatchesInARunSayAmazingAndLoadARainbowBall() {
		List<String> heard = cascade(true);
		assertTrue(heard.toString(), heard.contains("amazing"));
		// 15 balls, then combos 1 to 4: 100 + 200 + 400 + 800
		assertEquals(150 + 1500, stage.displayedScore);
		shoot(640, 700);
		assertTrue(inFlight().first() instanceof BallActor);
	}
}
