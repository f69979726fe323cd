package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.b_2;

/**
 * Stand-in for libGDX scene2d MoveByAction: moves the target by an amount over the duration.
 */
public class MoveByAction extends RelativeTemporalAction {
    private float amountX;
    private float amountY;

    public MoveByAction() {
    }

    @Override
    protected void updateRelative(float percentDelta) {
        b_2 target = getTarget();
        target.e(target.E() + amountX * percentDelta, target.F() + amountY * percentDelta);
    }

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }
}
