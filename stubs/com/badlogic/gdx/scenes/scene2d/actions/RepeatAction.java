package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Stand-in for libGDX scene2d RepeatAction: runs the wrapped action a number of times, restarting
 * it after each run. A count of FOREVER (-1) never ends.
 */
public class RepeatAction extends DelegateAction {
    public static final int FOREVER = -1;

    private int repeatCount;
    private int executedCount;
    private boolean finished;

    public RepeatAction() {
    }

    @Override
    protected boolean delegate(float delta) {
        if (executedCount == repeatCount) {
            return true;
        }
        if (action.act(delta)) {
            if (finished) {
                return true;
            }
            if (repeatCount > 0) {
                executedCount++;
            }
            if (executedCount == repeatCount) {
                return true;
            }
            if (action != null) {
                action.restart();
            }
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        executedCount = 0;
        finished = false;
    }

    public void setCount(int count) {
        this.repeatCount = count;
    }
}
