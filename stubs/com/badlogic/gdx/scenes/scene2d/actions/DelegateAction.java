package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for libGDX scene2d DelegateAction: an action that wraps another one and decides when to
 * run it. The wrapped action shares this action's actor and target.
 */
public abstract class DelegateAction extends Action {
    protected Action action;

    public DelegateAction() {
    }

    public void setAction(Action action) {
        this.action = action;
    }

    @Override
    public boolean act(float delta) {
        return delegate(delta);
    }

    /** One frame of this action's own logic; runs the wrapped action through act(delta). */
    protected abstract boolean delegate(float delta);

    @Override
    public void restart() {
        if (action != null) {
            action.restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        action = null;
    }

    @Override
    public void setActor(Actor actor) {
        if (action != null) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void setTarget(Actor target) {
        if (action != null) {
            action.setTarget(target);
        }
        super.setTarget(target);
    }
}
