package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Stand-in for libGDX scene2d RelativeTemporalAction: a timed action that applies its change in
 * steps (the progress made since the last frame), so it adds to whatever else moves the actor.
 */
public abstract class RelativeTemporalAction extends TemporalAction {
    private float lastPercent;

    public RelativeTemporalAction() {
    }

    @Override
    protected void begin() {
        lastPercent = 0;
    }

    @Override
    protected void update(float percent) {
        updateRelative(percent - lastPercent);
        lastPercent = percent;
    }

    /** Applies the given share of the whole change. */
    protected abstract void updateRelative(float percentDelta);
}
