package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Stand-in for libGDX scene2d RotateToAction: turns the target from its rotation at the start to
 * the given rotation, in degrees.
 */
public class RotateToAction extends TemporalAction {
    private float start;
    private float end;

    public RotateToAction() {
    }

    @Override
    protected void begin() {
        start = getTarget().getRotation();
    }

    @Override
    protected void update(float percent) {
        float rotation;
        if (percent == 0) {
            rotation = start;
        } else if (percent == 1) {
            rotation = end;
        } else {
            rotation = start + (end - start) * percent;
        }
        getTarget().setRotation(rotation);
    }

    public void setRotation(float rotation) {
        this.end = rotation;
    }
}
