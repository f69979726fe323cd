package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d TemporalAction. Runs for a set duration: begin() is called on the
 * first frame, update(percent) on every frame with the progress from 0 to 1 (passed through the
 * interpolation, if one is set), and end() once the duration has passed.
 */
public abstract class TemporalAction extends Action {
    private float duration;
    private float time;
    private Interpolation interpolation;
    private boolean began;
    private boolean complete;

    public TemporalAction() {
    }

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) {
            percent = interpolation.apply(percent);
        }
        update(percent);
        if (complete) {
            end();
        }
        return complete;
    }

    /** begin: called once, on the first frame. */
    protected void begin() {
    }

    /** update: applies the progress, from 0 to 1. */
    protected abstract void update(float percent);

    /** end: called once, on the frame the duration is reached. */
    protected void end() {
    }

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    @Override
    public void reset() {
        super.reset();
        interpolation = null;
    }

    /** setDuration. */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    /** setInterpolation; null means linear. */
    public void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}
