package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.a.q;
import com.badlogic.gdx.r.a.b_2;

/**
 * Stand-in for libGDX scene2d MoveToAction: moves the target so that the point given by the
 * alignment (bottom left by default) ends at the given position.
 */
public class MoveToAction extends q {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private int alignment = 12;

    public MoveToAction() {
    }

    @Override
    protected void a() {
        b_2 target = getTarget();
        startX = target.e(alignment);
        startY = target.f(alignment);
    }

    @Override
    protected void b(float percent) {
        float x;
        float y;
        if (percent == 0) {
            x = startX;
            y = startY;
        } else if (percent == 1) {
            x = endX;
            y = endY;
        } else {
            x = startX + (endX - startX) * percent;
            y = startY + (endY - startY) * percent;
        }
        getTarget().a(x, y, alignment);
    }

    public void setPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    public void setPosition(float x, float y, int alignment) {
        endX = x;
        endY = y;
        this.alignment = alignment;
    }
}
