package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.b_2;

/**
 * Stand-in for libGDX scene2d ScaleByAction: adds an amount to the target's scale over the
 * duration.
 */
public class ScaleByAction extends RelativeTemporalAction {
    private float amountX;
    private float amountY;

    public ScaleByAction() {
    }

    @Override
    protected void updateRelative(float percentDelta) {
        b_2 target = getTarget();
        target.a(target.P() + amountX * percentDelta, target.Q() + amountY * percentDelta);
    }

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }

    public float getAmountX() {
        return amountX;
    }

    public float getAmountY() {
        return amountY;
    }
}
