package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class ShowTask extends Timer.Task
{

	final GameWorld world;

	ShowTask (GameWorld world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// Once allPlayers() holds, the task stops repeating and marks the show pending instead of
		// showing players.
		if (world.allPlayers ())
		{
			cancel ();

			world.setShowPending (true);
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].show ();
	}

}
