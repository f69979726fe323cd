package com.badlogic.gdx.a;

import com.badlogic.gdx.math.e_2;
import integrity.runtime.guard.TamperGuard;

public class GameActions extends com.badlogic.gdx.r.a.a.a_2 {
    public GameActions() {
    }

    public static JumpToAction jumpTo(float x, float y, float damping, float duration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return jumpTo(x, y, damping, duration, null);
    }

    public static JumpToAction jumpTo(float x, float y, float damping, float duration, e_2 interpolation) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        JumpToAction action = a(JumpToAction.class);
        action.setPosition(x, y);
        action.c(duration);
        action.setGravity(damping);
        action.a(interpolation);
        return action;
    }
}
