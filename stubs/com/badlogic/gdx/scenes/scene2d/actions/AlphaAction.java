package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX scene2d AlphaAction. Fades the target's colour alpha from its value at the
 * start to the end value.
 */
public class AlphaAction extends TemporalAction {
    private float start;
    private float end;
    private Color color;

    public AlphaAction() {
    }

    @Override
    protected void begin() {
        if (color == null) {
            color = getTarget().getColor();
        }
        start = color.a;
    }

    @Override
    protected void update(float percent) {
        float alpha;
        if (percent == 0) {
            alpha = start;
        } else if (percent == 1) {
            alpha = end;
        } else {
            alpha = start + (end - start) * percent;
        }
        color.set(color.r, color.g, color.b, alpha);
    }

    @Override
    public void reset() {
        super.reset();
        color = null;
    }

    public void setAlpha(float alpha) {
        this.end = alpha;
    }
}
