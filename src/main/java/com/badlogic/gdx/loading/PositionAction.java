package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;

class PositionAction extends Action
{

	final GameWorld world;

	final int index;

	PositionAction (GameWorld world, int index)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
		this.index = index;
	}

	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		world.inputEnabled = true;
		LevelScreen.instance.setState (Touchable.enabled);
		// Centres the shooter on tutorialPositions[index] and keeps its size. The index must be in
		// range, and the action completes after one call.
		world.shooter.setBounds (world.tutorialPositions[index].x - world.shooter.getWidth () / 2,
				world.tutorialPositions[index].y - world.shooter.getHeight () / 2, world.shooter.getWidth (),
				world.shooter.getHeight ());

		return true;
	}

}
