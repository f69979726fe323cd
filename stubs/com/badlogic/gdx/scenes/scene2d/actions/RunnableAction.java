package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d RunnableAction: runs a Runnable once.
 */
public class RunnableAction extends Action {
    private Runnable runnable;
    private boolean ran;

    public RunnableAction() {
    }

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            run();
        }
        return true;
    }

    /** Runs the runnable; called once by act. */
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void restart() {
        ran = false;
    }

    @Override
    public void reset() {
        super.reset();
        runnable = null;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
