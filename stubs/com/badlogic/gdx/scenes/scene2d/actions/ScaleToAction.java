package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Stand-in for libGDX scene2d ScaleToAction: scales the target from its scale at the start to the
 * given scale.
 */
public class ScaleToAction extends TemporalAction {
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public ScaleToAction() {
    }

    @Override
    protected void begin() {
        startX = getTarget().getScaleX();
        startY = getTarget().getScaleY();
    }

    @Override
    protected void update(float percent) {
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
        getTarget().setScale(x, y);
    }

    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }
}
