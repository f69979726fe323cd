package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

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
        Actor target = getTarget();
        target.setRotation(target.getRotation() + amount * percentDelta);
    }

    public void setAmount(float rotationAmount) {
        this.amount = rotationAmount;
    }
}
