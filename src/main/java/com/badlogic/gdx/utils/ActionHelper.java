package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Action helpers of the game: dialog panels and banners dropping in, moves, the swing easing, a
 * collected stone flying to the goal panel, and the swaying leaves of the main menu.
 */
public class ActionHelper {
	/** seconds a panel takes to drop from the top edge to the centre */
	private static final float DROP_TIME = 0.5f;
	/** seconds a dropped-in banner stays before a(Runnable) runs its follow-up */
	private static final float HOLD_TIME = 1f;

	/**
	 * Drops the actor (placed above the top edge) to the centre of the design area, holds it there
	 * for a second, then runs the runnable.
	 */
	public static Action dropInHoldThen(Runnable then) {
		return com.badlogic.gdx.r.a.a.a_2.a(dropIn(), com.badlogic.gdx.r.a.a.a_2.c(HOLD_TIME),
				com.badlogic.gdx.r.a.a.a_2.a(then));
	}

	/** Drops the actor (placed above the top edge) to the centre of the design area, then runs the runnable. */
	public static Action dropInThen(Runnable then) {
		return com.badlogic.gdx.r.a.a.a_2.a(dropIn(), com.badlogic.gdx.r.a.a.a_2.a(then));
	}

	private static Action dropIn() {
		return com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.GameConfig.width / 2f, com.badlogic.gdx.GameConfig.height / 2f, 1, DROP_TIME,
				Interpolation.P);
	}

	/** Moves the point of the actor given by the alignment to (x, y) in the given seconds. */
	public static Action moveToAligned(float x, float y, int alignment, float duration) {
		return com.badlogic.gdx.r.a.a.a_2.a(x, y, alignment, duration);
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
	public static void flyStoneToGoal(com.badlogic.gdx.s.GameStage stage, float x, float y, Runnable then) {
		Vector2 target = stoneTarget(stage);
		Image stone = com.badlogic.gdx.v.ImageFactory.createImage("ball20");
		stone.g(54f, 54f);
		stone.g(1);
		stone.a(x, y, 1);
		stage.b(stone);
		// flight time grows with the distance: 200 units a second, between 0.7 and 1.5 s
		float duration = Math.min(1.5f, Math.max(0.7f, target.dst(x, y) / 200f));
		stone.a(com.badlogic.gdx.r.a.a.a_2.a(
				com.badlogic.gdx.r.a.a.a_2.a(target.x, target.y, 1, duration, Interpolation.smooth),
				com.badlogic.gdx.r.a.a.a_2.a(then),
				com.badlogic.gdx.r.a.a.a_2.a()));
	}

	private static Vector2 stoneTarget(com.badlogic.gdx.s.GameStage stage) {
		if (stage.scorePanel.ballIcons != null && stage.scorePanel.ballIcons.size > 0 && stage.level.isStoneTarget()) {
			// the stone target is the first target icon whenever the level has one
			com.badlogic.gdx.r.a.b_2 icon = stage.scorePanel.ballIcons.get(0);
			return icon.a(stage.k(), new Vector2(icon.G() / 2, icon.H() / 2));
		}
		return new Vector2(stage.scorePanel.e(1), stage.scorePanel.f(1));
	}

	/**
	 * Leaf sway, around the actor's origin: the leaf swings gently to +swing and -swing degrees
	 * (swingTime seconds each way), then a gust shakes it gustCount times by a random angle between
	 * gustMin and gustMax degrees (gustTime seconds a shake), and so on for ever.
	 */
	public static void swayLeaf(com.badlogic.gdx.r.a.b_2 leaf, int swing, float swingTime, int gustMin, int gustMax,
			float gustTime, int gustCount) {
		leaf.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.math.f.b(0f, swingTime),
				swayCycle(leaf, swing, swingTime, gustMin, gustMax, gustTime, gustCount)));
	}

	private static Action swayCycle(final com.badlogic.gdx.r.a.b_2 leaf, final int swing, final float swingTime,
			final int gustMin, final int gustMax, final float gustTime, final int gustCount) {
		com.badlogic.gdx.r.a.a.p cycle = new com.badlogic.gdx.r.a.a.p();
		cycle.a(rotateTo(swing, swingTime));
		cycle.a(rotateTo(-swing, swingTime));
		cycle.a(rotateTo(0, swingTime / 2));
		for (int shake = 0; shake < gustCount; shake++) {
			int angle = com.badlogic.gdx.math.f.a(gustMin, gustMax);
			cycle.a(rotateTo(angle, gustTime / 2));
			cycle.a(rotateTo(0, gustTime / 2));
		}
		cycle.a(com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
			@Override
			public void run() {
				leaf.a(swayCycle(leaf, swing, swingTime, gustMin, gustMax, gustTime, gustCount));
			}
		}));
		return cycle;
	}

	private static RotateToAction rotateTo(float degrees, float duration) {
		RotateToAction action = com.badlogic.gdx.r.a.a.a_2.c(degrees, duration);
		action.a(Interpolation.sine);
		return action;
	}
}
