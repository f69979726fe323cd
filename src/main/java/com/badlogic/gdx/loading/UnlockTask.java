package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class UnlockTask extends Timer.Task
{
        
        final GameWorld world;
        
        UnlockTask (GameWorld world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Ticks are skipped while waiting or in tutorial mode; the task stays scheduled
                // and tries again next tick.
                if (world.waiting || world.tutorialMode)
                        return;
                
                if (world.allPlayers ())
                {
                        cancel ();
                        
                        world.setLockPending (true);
                }
                else
                {
                        // Only locked players are toggled, so everyone ends unlocked and no
                        // unlocked player is flipped back into a lock.
                        for (int index = 0; index < world.players.length; index++)
                                if (world.players[index].isLocked ())
                                        world.players[index].toggleLock ();
                                        
                        world.inputEnabled = true;
                }
        }
        
}
