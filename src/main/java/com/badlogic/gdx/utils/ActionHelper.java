package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Action helpers of the game: dialog panels and banners dropping in, moves, the swing easing, a
 * collected stone flying to the goal panel, and the swaying leaves of the main menu.
 */
public class ActionHelper {
	/** seconds a panel takes to drop from the top edge to the centre */
	private static final float DROP_TIME = 0.5f;
	/** seconds a dropped-in banner stays before dropInHoldThen(Runnable) runs its follow-up */
	private static final float HOLD_TIME = 1f;

	/**
	 * Drops the actor (placed above the top edge) to the centre of the design area, holds it there
	 * for a second, then runs the runnable.
	 */
	public static Action dropInHoldThen(Runnable then) {
		return Actions.sequence(dropIn(), Actions.delay(HOLD_TIME),
				Actions.run(then));
	}

	/** Drops the actor (placed above the top edge) to the centre of the design area, then runs the runnable. */
	public static Action dropInThen(Runnable then) {
		return Actions.sequence(dropIn(), Actions.run(then));
	}

	private static Action dropIn() {
		return Actions.moveToAligned(GameConfig.width / 2f, GameConfig.height / 2f, Align.center, DROP_TIME,
				Interpolation.bounceOut);
	}

	/** Moves the point of the actor given by the alignment to (x, y) in the given seconds. */
	public static Action moveToAligned(float x, float y, int alignment, float duration) {
		return Actions.moveToAligned(x, y, alignment, duration);
	}

	/**
	 * Swing-out easing: runs past the end by an amount set by scale and comes back (a negative scale
	 * stops short of the end instead and then reaches it).
	 */
	public static Interpolation swingOut(final float scale) {
		return new Interpolation() {
			@Override
			public float apply(float a) {
				a -= 1;
				return a * a * ((scale + 1) * a + scale) + 1;
			}
		};
	}

	/**
	 * A collected stone flies from (x, y) on the game stage to the stone target on the goal panel
	 * (or to the panel itself when it shows no stone target), then the runnable runs.
	 */
	public static void flyStoneToGoal(GameStage stage, float x, float y, Runnable then) {
		Vector2 target = stoneTarget(stage);
		Image stone = ImageFactory.createImage("ball20");
		stone.setSize(54f, 54f);
		stone.setOrigin(Align.center);
		stone.setPosition(x, y, Align.center);
		stage.addActor(stone);
		// flight time grows with the distance: 200 units a second, between 0.7 and 1.5 s
		float duration = Math.min(1.5f, Math.max(0.7f, target.dst(x, y) / 200f));
		stone.addAction(Actions.sequence(
				Actions.moveToAligned(target.x, target.y, Align.center, duration, Interpolation.smooth),
				Actions.run(then),
				Actions.removeActor()));
	}

	private static Vector2 stoneTarget(GameStage stage) {
		if (stage.scorePanel.ballIcons != null && stage.scorePanel.ballIcons.size > 0 && stage.level.isStoneTarget()) {
			// the stone target is the first target icon whenever the level has one
			Actor icon = stage.scorePanel.ballIcons.get(0);
			return icon.localToActorCoordinates(stage.getRoot(), new Vector2(icon.getWidth() / 2, icon.getHeight() / 2));
		}
		return new Vector2(stage.scorePanel.getX(Align.center), stage.scorePanel.getY(Align.center));
	}

	/**
	 * Leaf sway, around the actor's origin: the leaf swings gently to +swing and -swing degrees
	 * (swingTime seconds each way), then a gust shakes it gustCount times by a random angle between
	 * gustMin and gustMax degrees (gustTime seconds a shake), and so on for ever.
	 */
	public static void swayLeaf(Actor leaf, int swing, float swingTime, int gustMin, int gustMax,
			float gustTime, int gustCount) {
		leaf.addAction(Actions.delay(MathUtils.random(0f, swingTime),
				swayCycle(leaf, swing, swingTime, gustMin, gustMax, gustTime, gustCount)));
	}

	private static Action swayCycle(final Actor leaf, final int swing, final float swingTime,
			final int gustMin, final int gustMax, final float gustTime, final int gustCount) {
		SequenceAction cycle = new SequenceAction();
		cycle.addAction(rotateTo(swing, swingTime));
		cycle.addAction(rotateTo(-swing, swingTime));
		cycle.addAction(rotateTo(0, swingTime / 2));
		for (int shake = 0; shake < gustCount; shake++) {
			int angle = MathUtils.random(gustMin, gustMax);
			cycle.addAction(rotateTo(angle, gustTime / 2));
			cycle.addAction(rotateTo(0, gustTime / 2));
		}
		cycle.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				leaf.addAction(swayCycle(leaf, swing, swingTime, gustMin, gustMax, gustTime, gustCount));
			}
		}));
		return cycle;
	}

	private static RotateToAction rotateTo(float degrees, float duration) {
		RotateToAction action = Actions.rotateTo(degrees, duration);
		action.setInterpolation(Interpolation.sine);
		return action;
	}
}
