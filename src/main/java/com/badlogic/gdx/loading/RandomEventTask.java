package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;

class RandomEventTask extends Timer.Task
{
        
        final GameWorld world;
        
        RandomEventTask (GameWorld world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public void run ()
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                if (world.waiting || world.tutorialMode)
                        return;
                
                // Timers only count down while input is enabled; otherwise the tick does nothing.
                if (world.allPlayers ())
                {
                        cancel ();
                        
                        world.setRandomEventPending (true);
                }
                else if (world.inputEnabled)
                {
                        // Both timers drop 0.2 per tick. The bonus timer pauses while a bonus
                        // exists and is not hidden.
                        world.setIgnisTimer (world.ignisTimer - 0.2f);
                        if (world.bonus == null || world.bonus.isHidden ())
                                world.setBonusTimer (world.bonusTimer - 0.2f);
                        // A bonus spawns only after its timer runs out and there is no current
                        // bonus or it is done. The timer then resets to a random 15 to 30
                        // inclusive.
                        if (world.bonusTimer <= 0 && (world.bonus == null || world.bonus != null && world.bonus.isDone ()))
                        {
                                world.spawnBonus ();
                                
                                world.setBonusTimer (MathUtils.random (15, 30));
                        }
                        if (world.ignisTimer <= 0)
                        {
                                // spawn only while no player has an ignis
                                if (world.players[0].ignisCount () + (world.players.length >= 2 ? world.players[1].ignisCount () : 0) < 1)
                                {
                                        // Picks a player index from 0 to length minus 1 inclusive.
                                        // An ignis that can't spawn leaves the timer at or below
                                        // zero, so the spawn is retried every tick.
                                        int index = MathUtils.random (world.players.length - 1);
                                        world.players[index].spawnIgnis ();
                                        
                                        world.setIgnisTimer (MathUtils.random (8, 15));
                                }
                        }
                }
        }
        
}
