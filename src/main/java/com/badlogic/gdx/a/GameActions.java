/*
 * Static factories beside libGDX's Actions for the game's jump action; each one pulls a pooled
 * JumpToAction and configures it.
 */
package com.badlogic.gdx.a;

import com.badlogic.gdx.math.Interpolation;
import integrity.runtime.guard.TamperGuard;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GameActions extends Actions {
    public GameActions() {
    }

    public static JumpToAction jumpTo(float x, float y, float damping, float duration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // A null interpolation leaves percent linear in time.
        return jumpTo(x, y, damping, duration, null);
    }

    public static JumpToAction jumpTo(float x, float y, float damping, float duration, Interpolation interpolation) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        JumpToAction action = action(JumpToAction.class);
        // setDuration must come before begin(), because it fixes the frame count that the launch
        // speed is solved from; damping becomes gravity divided by ten.
        action.setPosition(x, y);
        action.setDuration(duration);
        action.setGravity(damping);
        action.setInterpolation(interpolation);
        return action;
    }
}
