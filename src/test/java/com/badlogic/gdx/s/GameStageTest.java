package com.badlogic.gdx.s;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import com.badlogic.gdx.GameTest;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.d.d.TargetCountdown;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.function.Predicate;

/** Helpers to play a level on the game stage GameStage of the play screen. */
public abstract class GameStageTest extends GameTest {
	/**
	 * Opens the level as GameTest.play does, on a saved game that has got that far (the levels
	 * before it cleared); returns its stage once the chain has rolled in (or the tutorial waits).
	 */
	protected GameStage playLevel(int level) {
		for (int before = 1; before <= level; before++) {
			prefs().putBoolean("lock_" + before, false);
			prefs().putBoolean("completed_" + before, before < level);
		}
		play(level);
		until(() -> stage().inputEnabled || stage().tutorialMode, 20);
		return stage();
	}

	protected GameStage stage() {
		return (GameStage) LevelScreen.instance.shopDialog.getStage();
	}

	/** Runs frames until done holds; fails after maxSeconds. */
	protected void until(BooleanSupplier done, float maxSeconds) {
		for (int frame = 0; !done.getAsBoolean(); frame++) {
			assertTrue("not within " + maxSeconds + " s", frame < maxSeconds * 60);
			app.step();
		}
	}

	/** Taps the play screen's slot of a tool (meteorite, wind, hammer, bomb, lightning). */
	protected void tapTool(String name) {
		tapOn(stage().getRoot().findActor("ItemActor_" + name));
	}

	protected int tools(String name) {
		return prefs().getInteger("tools_" + name, 0);
	}

	/** Drops a meteorite on each chain of ten or more (or on the last balls, once in reach) until done holds. */
	protected void meteoritesUntil(BooleanSupplier done, float maxSeconds) {
		prefs().putInteger("tools_meteorite", 99);
		for (int frame = 0; !done.getAsBoolean(); frame++) {
			assertTrue("not within " + maxSeconds + " s", frame < maxSeconds * 60);
			int balls = stage().chains[0].getBalls().size;
			if (stage().inputEnabled && !stage().waiting && !stage().finished && (balls >= 10 || balls > 0 && !stage().hasBallsLeft() && stage().chains[0].getBalls().peek().getPathIndex() > 200)) {
				tapTool("meteorite");
			}
			app.step();
		}
	}

	/** The text of the first visible label in actor's tree that passes, or null. */
	protected static String label(Actor actor, Predicate<String> wanted) {
		if (!actor.isVisible()) {
			return null;
		}
		if (actor instanceof Label && wanted.test(((Label) actor).getText())) {
			return ((Label) actor).getText();
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				String found = label(child, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The goal panel's target counters, e.g. "3 2"; a reached target shows "done". */
	protected String counters() {
		StringBuilder text = new StringBuilder();
		for (TargetCountdown counter : stage().scorePanel.ballIcons) {
			String left = label(counter, t -> true);
			text.append(text.length() > 0 ? " " : "").append(left == null ? "done" : left);
		}
		return text.toString();
	}

	protected boolean showsText(String text) {
		return label(stage().getRoot(), text::equals) != null;
	}

	protected String lastSound() {
		return AudioManager.getInstance().lastPlayed();
	}
}
