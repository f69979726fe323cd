package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

class CompletionAction extends Action
{

	final GameWorld world;

	CompletionAction (GameWorld world)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		this.world = world;
	}

	@Override
	public boolean act (float delta)
	{
		TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
		// While allPlayers() holds, the action neither advances the intros nor completes; it
		// simply waits.
		if (world.allPlayers ())
			return false;

		// At least one player is required. When a second player is present, that player must also
		// be ready.
		boolean finished = world.players[0].isReady ();

		if (world.players.length == 2)
			finished &= world.players[1].isReady ();

		if (finished)
		{
			world.inputEnabled = true;
			world.allowExits (false);

			world.timerRunning = true;
			world.setDying (false);
			world.setPopRunning (false);
			world.comboCount = 0;

			// Only mode 0 adds 30 to the time left.
			if (world.level.getMode () == 0)
				world.setTimeLeft (world.timeLeft + 30);

			LevelScreen.instance.setState (Touchable.enabled);

			if (!world.bg.isScheduled ())
			{
				Timer.schedule (world.bg, 0, world.level.getTickInterval ());
				Timer.schedule (world.flash, 0, 0.015f);
			}

			// readyIndicator starts after a 5 second delay and repeats every 0.2 seconds. The
			// check keeps it from being scheduled twice.
			if (!world.readyIndicator.isScheduled ())
				Timer.schedule (world.readyIndicator, 5, 0.2f);

			return true;
		}
		else
			for (int index = 0; index < world.players.length; index++)
				world.players[index].stepIntro ();

		return false;
	}

}
