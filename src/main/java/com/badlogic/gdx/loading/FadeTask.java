package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.utils.Timer;

class FadeTask extends Timer.Task
{
        
        final GameWorld world;
        
        FadeTask (GameWorld world)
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
                        
                        world.setFadePending (true);
                }
                else
                {
                        // Radius shrinks 0.03 per tick. From 1.0, thirty-three steps leave about
                        // 0.01, so it takes roughly thirty-four ticks before the clamp to 0.
                        world.setVignetteRadius (world.vignetteRadius - 0.03f);
                        // Every tick before the end pulses all players.
                        if (world.vignetteRadius <= 0 || world.screenActive ())
                        {
                                world.setVignetteRadius (0);
                                
                                cancel ();
                                
                                if (!world.bg.isScheduled ())
                                {
                                        Timer.schedule (world.bg, 0, world.level.getTickInterval ());
                                        Timer.schedule (world.flash, 0, 0.015f);
                                }
                        }
                        else
                                for (int index = 0; index < world.players.length; index++)
                                        world.players[index].pulse ();
                }
        }
        
}
