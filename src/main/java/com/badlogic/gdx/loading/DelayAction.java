package com.badlogic.gdx.loading;

import app.guard.runtime.TamperGuard;
import com.badlogic.gdx.scenes.scene2d.Action;

class DelayAction extends Action
{
        
        final GameWorld world;
        
        DelayAction (GameWorld world)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                this.world = world;
        }
        
        @Override
        public boolean act (float delta)
        {
                TamperGuard.record (TamperGuard.isTriggered () ? 1 : 0);
                // Counts the world timer down by the frame delta. When it reaches zero, it is
                // clamped to 0, the shooter is hidden, and the action completes.
                world.setTimer (world.timer - delta);
                if (world.timer <= 0)
                {
                        world.setTimer (0);
                        
                        world.shooter.setVisible (false);
                        
                        return true;
                }
                
                return false;
        }
        
}
