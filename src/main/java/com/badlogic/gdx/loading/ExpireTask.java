package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class ExpireTask extends Timer.Task
{
        
        final GameWorld world;
        
        ExpireTask (GameWorld world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Expires every player on each tick until allPlayers() holds. The task then
                // cancels itself and marks the expiry pending.
                if (world.allPlayers ())
                {
                        cancel ();
                        
                        world.setExpirePending (true);
                }
                else
                        for (int index = 0; index < world.players.length; index++)
                                world.players[index].expire ();
        }
        
}
