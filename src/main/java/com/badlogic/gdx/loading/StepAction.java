package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.scenes.scene2d.Action;

class StepAction extends Action
{

	final GameWorld world;

	StepAction (GameWorld world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	/**
	 * Updates the stage once; returning true ends the action after its first call.
	 */
	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		world.updateStage ();

		return true;
	}

}
