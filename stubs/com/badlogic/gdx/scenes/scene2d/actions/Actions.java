package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.r.a.a.a_2;
import com.badlogic.gdx.r.a.a.b_2;
import com.badlogic.gdx.r.a.a.c_2;
import com.badlogic.gdx.r.a.a.p;

/**
 * Stand-in for libGDX scene2d Actions under its real name. The scrambled overloads are inherited
 * from r.a.a.a_2; these are the real names the project calls. alphaTo is the project's name for
 * libGDX alpha(alpha, duration, interpolation).
 */
public class Actions extends a_2 {
    public static p sequence(com.badlogic.gdx.r.a.a_2... actions) {
        p action = a(p.class);
        for (com.badlogic.gdx.r.a.a_2 each : actions) {
            action.a(each);
        }
        return action;
    }

    public static RepeatAction forever(com.badlogic.gdx.r.a.a_2 repeatedAction) {
        return b(repeatedAction);
    }

    public static ScaleToAction scaleTo(float x, float y, float duration) {
        return c(x, y, duration);
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, e_2 interpolation) {
        return c(x, y, duration, interpolation);
    }

    /** alpha(alpha, duration, interpolation). */
    public static b_2 alphaTo(float alpha, float duration, e_2 interpolation) {
        return c(alpha, duration, interpolation);
    }

    public static MoveToAction moveToAligned(float x, float y, int alignment, float duration, e_2 interpolation) {
        return a(x, y, alignment, duration, interpolation);
    }

    public static RemoveActorAction removeActor() {
        return a();
    }

    public static RunnableAction run(Runnable runnable) {
        return a(runnable);
    }

    public static c_2 delay(float duration) {
        return c(duration);
    }

    public static VisibleAction visible(boolean visible) {
        return a(visible);
    }
}
