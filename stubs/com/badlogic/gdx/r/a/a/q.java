package com.badlogic.gdx.r.a.a;

import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d TemporalAction (scrambled name). Runs for a set duration: a() is
 * called on the first frame, b(percent) on every frame with the progress from 0 to 1 (passed
 * through the interpolation, if one is set), and c() once the duration has passed.
 */
public abstract class q extends Action {
    private float duration;
    private float time;
    private e_2 interpolation;
    private boolean began;
    private boolean complete;

    public q() {
    }

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            a();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) {
            percent = interpolation.apply(percent);
        }
        b(percent);
        if (complete) {
            c();
        }
        return complete;
    }

    /** begin: called once, on the first frame. */
    protected void a() {
    }

    /** update: applies the progress, from 0 to 1. */
    protected abstract void b(float percent);

    /** end: called once, on the frame the duration is reached. */
    protected void c() {
    }

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    @Override
    public void b() {
        super.b();
        interpolation = null;
    }

    /** setDuration. */
    public void c(float duration) {
        this.duration = duration;
    }

    /** setInterpolation; null means linear. */
    public void a(e_2 interpolation) {
        this.interpolation = interpolation;
    }
}
