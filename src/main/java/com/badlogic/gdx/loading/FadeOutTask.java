package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class FadeOutTask extends Timer.Task
{
        
        final GameWorld world;
        
        FadeOutTask (GameWorld world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // The bg and flash tasks are halted on every tick, even while waiting, and are
                // restarted together only when the fade ends.
                if (world.bg.isScheduled ())
                {
                        world.bg.cancel ();
                        world.flash.cancel ();
                }
                
                if (world.waiting)
                        return;
                
                if (world.allPlayers ())
                {
                        cancel ();
                        
                        world.setFadeOutPending (true);
                }
                else
                {
                        // Intensity falls 0.06 per tick. From 1.0, sixteen steps leave 0.04 and
                        // the seventeenth goes below zero, so the clamp sets exactly 0.
                        world.setVignetteIntensity (world.vignetteIntensity - 0.06f);
                        // Every tick that does not end the fade toggles each player's lock, so
                        // locks flip back and forth.
                        if (world.vignetteIntensity <= 0 || world.screenActive ())
                        {
                                world.setVignetteIntensity (0);
                                
                                cancel ();
                                
                                if (!world.bg.isScheduled ())
                                {
                                        Timer.schedule (world.bg, 0, world.level.getTickInterval ());
                                        Timer.schedule (world.flash, 0, 0.015f);
                                }
                        }
                        else
                                for (int index = 0; index < world.players.length; index++)
                                        world.players[index].toggleLock ();
                }
        }
        
}
