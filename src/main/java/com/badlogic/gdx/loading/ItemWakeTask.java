package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

/**
 * Timer task that wakes every player on each tick until allPlayers() holds, then cancels itself
 * and marks the wake pending.
 */
class ItemWakeTask extends Timer.Task
{

	final GameWorld world;

	ItemWakeTask (GameWorld world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public void run ()
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		if (world.allPlayers ())
		{
			cancel ();

			world.setWakePending (true);
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].wake ();
	}

}
