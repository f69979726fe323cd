package com.badlogic.gdx.r.a.a;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX scene2d AlphaAction (scrambled name). Fades the target's colour alpha from
 * its value at the start to the end value. The colour's alpha exists under two names (a and L);
 * the colour is settled before it is read, and both are written.
 */
public class b_2 extends q {
    private float start;
    private float end;
    private Color color;

    public b_2() {
    }

    @Override
    protected void a() {
        if (color == null) {
            color = getTarget().R();
        }
        start = color.alpha();
    }

    @Override
    protected void b(float percent) {
        float alpha;
        if (percent == 0) {
            alpha = start;
        } else if (percent == 1) {
            alpha = end;
        } else {
            alpha = start + (end - start) * percent;
        }
        color.sync();
        color.set(color.r, color.g, color.b, alpha);
    }

    @Override
    public void b() {
        super.b();
        color = null;
    }

    public void setAlpha(float alpha) {
        this.end = alpha;
    }
}
