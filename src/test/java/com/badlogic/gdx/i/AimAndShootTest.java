/*
 * Plays levels through touch events on the test app and checks aiming, firing, swapping the two
 * loaded balls, moving to another base, the rail shooter, and that touches are ignored while a
 * dialog or shop is open. aimAngle gives the angle in degrees from the shooter's centre to a
 * point, which is the direction a shot travels. The shooter's own rotation is that angle plus 180.
 */
package com.badlogic.gdx.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.Point;
import com.badlogic.gdx.d.revive.PauseDialog;

public class AimAndShootTest extends ChainPlayTest {
	private float aimAngle(float x, float y) {
		// atan2 of the offsets in degrees: a point straight right gives 0 and one straight above
		// gives 90.
		return (float) Math.toDegrees(Math.atan2(y - stage.shooter.getY(Align.center), x - stage.shooter.getX(Align.center)));
	}

	@Test
	public void draggingAimsAndReleasingFiresTheLoadedBallThenTheNextComesUp() {
		playLevel(2);
		RollBall current = loaded(false), next = loaded(true);
		app.touchDown(200, 500);
		app.touchDragged(900, 600);
		// the muzzle is on the shooter's -x side: it points at the finger
		assertEquals(aimAngle(900, 600) + 180, stage.shooter.getRotation(), 0.5f);
		app.touchUp(900, 600);
		assertSame(current, inFlight().first());
		float x = current.getX(Align.center), y = current.getY(Align.center);
		app.step(3);
		assertEquals(aimAngle(900, 600), Math.toDegrees(Math.atan2(current.getY(Align.center) - y, current.getX(Align.center) - x)), 0.5);
		// A fired ball covers 72 units in three frames, 24 a frame.
		assertEquals(72, Math.hypot(current.getY(Align.center) - y, current.getX(Align.center) - x), 1);
		app.step(30);
		// Thirty frames later the ball that was next sits at the muzzle.
		assertSame(next, loaded(false));
	}

	@Test
	public void tappingTheShooterSwapsTheBallsAndTappingTheOtherBaseMovesItThere() {
		playLevel(8);
		int current = loaded(false).getType(), next = loaded(true).getType();
		// A tap on the shooter's centre swaps the current and next balls without firing.
		app.tap(stage.shooter.getX(Align.center), stage.shooter.getY(Align.center));
		app.step();
		assertEquals(next, loaded(false).getType());
		assertEquals(current, loaded(true).getType());
		assertEquals(0, inFlight().size);
		Point other = stage.level.getShooterPositions()[1];
		// A tap offset by (60, -60) from the second base, about 85 away, moves the shooter there
		// instead of firing.
		app.tap(other.x + 60, other.y - 60);
		seconds(0.6f);
		assertEquals(other.x, stage.shooter.getX(Align.center), 0.01f);
		assertEquals(other.y, stage.shooter.getY(Align.center), 0.01f);
		assertEquals(0, inFlight().size);
		assertTrue(stage.inputEnabled);
		// A tap on the shooter at its new base swaps back, restoring the first colour.
		app.tap(other.x, other.y);
		app.step();
		assertEquals(current, loaded(false).getType());
		// far from both bases a tap fires
		app.tap(640, 700);
		assertEquals(1, inFlight().size);
	}

	@Test
	public void aRailShooterSlidesToTheTapAndFiresStraightUp() {
		playLevel(10);
		// On level 10 the shooter starts pointing at -90 and keeps that rotation while dragging.
		assertEquals(-90, stage.shooter.getRotation(), 0.01f);
		float y = stage.shooter.getY(Align.center);
		app.touchDown(300, 600);
		app.touchDragged(800, 650);
		assertEquals(-90, stage.shooter.getRotation(), 0.01f);
		assertEquals(0, inFlight().size);
		// The release point, not the drag point, decides where the shooter slides: x ends at 300.
		app.touchUp(300, 600);
		assertEquals(300, stage.shooter.getX(Align.center), 0.01f);
		RollBall ball = (RollBall) inFlight().first();
		float by = ball.getY(Align.center);
		app.step(3);
		assertEquals(300, ball.getX(Align.center), 0.01f);
		// The shot keeps x and climbs 72 in three frames.
		assertEquals(by + 72, ball.getY(Align.center), 0.5f);
		seconds(0.3f);
		// By 0.3 s the shooter's y is back where it started.
		assertEquals(y, stage.shooter.getY(Align.center), 0.01f);
	}

	@Test
	public void touchesDoNothingWhileADialogIsUp() {
		playLevel(2);
		float rotation = stage.shooter.getRotation();
		int current = loaded(false).getType();
		tapOn(stage.getRoot().findActor("btnPause"));
		app.step(30);
		assertTrue(PauseDialog.instance.isShowing());
		// Both a shot and a tap on the shooter are ignored while the pause dialog is up.
		shoot(100, 400);
		app.tap(stage.shooter.getX(Align.center), stage.shooter.getY(Align.center));
		app.step(5);
		assertEquals(rotation, stage.shooter.getRotation(), 0.01f);
		assertEquals(current, loaded(false).getType());
		assertEquals(0, inFlight().size);
		// Key code 4 is libGDX's BACK key, which closes the dialog here.
		app.keyDown(4);
		seconds(1);
		// a tool with none left opens its shop
		useTool("bomb");
		app.step(30);
		// With the tool shop open the shot is ignored as well.
		shoot(100, 400);
		assertEquals(rotation, stage.shooter.getRotation(), 0.01f);
		assertEquals(0, inFlight().size);
		app.keyDown(4);
		seconds(1);
		// Once the shop is closed by BACK, the same shot fires.
		shoot(100, 400);
		assertEquals(1, inFlight().size);
	}
}
