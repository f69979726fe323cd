package com.badlogic.gdx.a;

import com.badlogic.gdx.math.e_2;
import integrity.runtime.guard.TamperGuard;

public class d_2 extends com.badlogic.gdx.r.a.a.a_2 {
    public d_2() {
    }

    public static c_2 a(float x, float y, float damping, float duration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return a(x, y, damping, duration, null);
    }

    public static c_2 a(float x, float y, float damping, float duration, e_2 interpolation) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        c_2 action = a(c_2.class);
        action.a(x, y);
        action.c(duration);
        action.d(damping);
        action.a(interpolation);
        return action;
    }
}
