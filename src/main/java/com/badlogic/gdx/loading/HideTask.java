package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class HideTask extends Timer.Task
{

	final GameWorld world;

	HideTask (GameWorld world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Once allPlayers() holds, the task cancels itself and marks the hide pending rather than
		// hiding players.
		if (world.allPlayers ())
		{
			cancel ();

			world.setHidePending (true);
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].hide ();
	}

}
