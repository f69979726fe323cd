package com.badlogic.gdx.i;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.s.LoadingScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

/**
 * Opens a level the way the level map's Start does (its loading screen, which opens the play screen) and
 * plays it through the stage's input and the frame loop.
 */
public abstract class ChainPlayTest extends GameTest {
	protected GameStage stage;

	/** The play screen is up; the level start has only begun. */
	protected GameStage openLevel(int level) {
		show(new LoadingScreen(level));
		for (int f = 0; f < 600 && !(game.getScreen() instanceof LevelScreen); f++)
			app.step();
		return stage = (GameStage) LevelScreen.instance.shopDialog.getStage();
	}

	/** The chains have rolled in and play has started. */
	protected GameStage playLevel(int level) {
		openLevel(level);
		for (int f = 0; f < 900 && !(stage.inputEnabled && stage.timerRunning); f++)
			app.step();
		return stage;
	}

	protected Array<RollBall> chain(int k) {
		return stage.chains[k].getBalls();
	}

	/** The ball at the shooter's muzzle, or the next one behind it. */
	protected RollBall loaded(boolean next) {
		RollBall found = null;
		for (Actor a : stage.shooter.getChildren())
			if (a instanceof RollBall && (found == null || (a.getX() < found.getX()) != next))
				found = (RollBall) a;
		return found;
	}

	/** Touch, drag to aim and release at a stage point. */
	protected void shoot(float x, float y) {
		app.touchDown(x, y);
		app.touchDragged(x, y);
		app.touchUp(x, y);
	}

	protected void shootAt(RollBall ball) {
		shoot(ball.getX(Align.center), ball.getY(Align.center));
	}

	/** The ball of chain k nearest the shooter. */
	protected RollBall underShooter(int k) {
		RollBall best = null;
		for (RollBall b : chain(k))
			if (best == null || dist(b) < dist(best))
				best = b;
		return best;
	}

	private float dist(RollBall b) {
		return (float) Math.hypot(b.getX(Align.center) - stage.shooter.getX(Align.center), b.getY(Align.center) - stage.shooter.getY(Align.center));
	}

	protected void useTool(String name) {
		tapOn(stage.getRoot().findActor("ItemActor_" + name));
	}

	protected void giveTools(String... names) {
		for (String name : names)
			prefs().putInteger("tools_" + name, 3);
		prefs().flush();
	}

	/** Balls flying on the stage: neither in a chain nor at the shooter. */
	protected Array<GameActor> inFlight() {
		Array<GameActor> flying = new Array<>();
		for (Actor a : stage.getRoot().getChildren())
			if (a instanceof GameActor && !(a instanceof RollBall && (chain(0).contains((RollBall) a, true)
					|| stage.chains.length > 1 && chain(1).contains((RollBall) a, true))))
				flying.add((GameActor) a);
		return flying;
	}

	/** Plays on until the chain's balls around the one under the shooter fit; returns that index (or -1). */
	protected int waitForUnderShooter(float seconds, IntPredicate fits) {
		for (int f = 0; f < seconds * 60; f++) {
			int k = chain(0).indexOf(underShooter(0), true);
			if (k >= 2 && k + 3 < chain(0).size && fits.test(k))
				return k;
			app.step();
		}
		return -1;
	}

	protected int colour(int index) {
		return chain(0).get(index).getType();
	}

	/** The sound effects played during the frames, in order (each new one once). */
	protected List<String> sounds(int frames) {
		List<String> heard = new ArrayList<>();
		for (int f = 0; f < frames; f++) {
			app.step();
			String last = AudioManager.getInstance().lastPlayed();
			if (last != null && (heard.isEmpty() || !last.equals(heard.get(heard.size() - 1))))
				heard.add(last);
		}
		return heard;
	}
}
