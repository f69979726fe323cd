package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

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
        Actor target = getTarget();
        target.setPosition(target.getX() + amountX * percentDelta, target.getY() + amountY * percentDelta);
    }

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }
}
