package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.a.q;

/**
 * Stand-in for libGDX scene2d RotateToAction: turns the target from its rotation at the start to
 * the given rotation, in degrees.
 */
public class RotateToAction extends q {
    private float start;
    private float end;

    public RotateToAction() {
    }

    @Override
    protected void a() {
        start = getTarget().r();
    }

    @Override
    protected void b(float percent) {
        float rotation;
        if (percent == 0) {
            rotation = start;
        } else if (percent == 1) {
            rotation = end;
        } else {
            rotation = start + (end - start) * percent;
        }
        getTarget().c(rotation);
    }

    public void setRotation(float rotation) {
        this.end = rotation;
    }
}
