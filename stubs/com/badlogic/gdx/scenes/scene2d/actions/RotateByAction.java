package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.b_2;

/**
 * Stand-in for libGDX scene2d RotateByAction: turns the target by an amount of degrees over the
 * duration.
 */
public class RotateByAction extends RelativeTemporalAction {
    private float amount;

    public RotateByAction() {
    }

    @Override
    protected void updateRelative(float percentDelta) {
        b_2 target = getTarget();
        target.c(target.r() + amount * percentDelta);
    }

    public void setAmount(float rotationAmount) {
        this.amount = rotationAmount;
    }
}
