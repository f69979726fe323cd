package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class CountdownTask extends Timer.Task
{
        
        final GameWorld world;
        
        CountdownTask (GameWorld world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // The bg and flash tasks are halted while the volume ramps down, and both are
                // restarted together when it ends.
                if (world.bg.isScheduled ())
                {
                        world.bg.cancel ();
                        world.flash.cancel ();
                }
                
                if (world.allPlayers ())
                {
                        cancel ();
                        
                        world.setCountdownPending (true);
                }
                else
                {
                        // Volume drops by 0.1 per tick. From 1.0 that takes about ten ticks; float
                        // steps may leave a tiny residue, which the clamp below clears.
                        world.setVolume (world.volume - 0.1f);
                        // The ramp also ends early as soon as screenActive() returns true.
                        if (world.volume <= 0 || world.screenActive ())
                        {
                                world.setVolume (0);
                                
                                cancel ();
                                
                                // Guarded so bg and flash are never scheduled twice.
                                if (!world.bg.isScheduled ())
                                {
                                        Timer.schedule (world.bg, 0, world.level.getTickInterval ());
                                        Timer.schedule (world.flash, 0, 0.015f);
                                }
                        }
                }
        }
        
}
