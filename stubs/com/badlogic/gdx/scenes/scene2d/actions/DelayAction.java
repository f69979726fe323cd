package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Stand-in for libGDX scene2d DelayAction. Waits for its duration, then runs the
 * wrapped action, if any; without one it is done once the time is up.
 */
public class DelayAction extends DelegateAction {
    private float duration;
    private float time;

    public DelayAction() {
    }

    @Override
    protected boolean delegate(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) {
                return false;
            }
            delta = time - duration;
        }
        if (action == null) {
            return true;
        }
        return action.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }

    /** setDuration. */
    public void setDuration(float duration) {
        this.duration = duration;
    }
}
