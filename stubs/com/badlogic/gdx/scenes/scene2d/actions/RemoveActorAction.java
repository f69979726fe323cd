package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d RemoveActorAction: removes the target from its parent, once.
 */
public class RemoveActorAction extends Action {
    private boolean removed;

    public RemoveActorAction() {
    }

    @Override
    public boolean act(float delta) {
        if (!removed) {
            removed = true;
            getTarget().remove();
        }
        return true;
    }

    @Override
    public void restart() {
        removed = false;
    }
}
