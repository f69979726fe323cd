package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

/**
 * Stand-in for libGDX scene2d ParallelAction: runs all its actions each frame and is done when all
 * of them are.
 */
public class ParallelAction extends Action {
    protected final ArrayList<Action> actions = new ArrayList<>();
    private boolean complete;

    public ParallelAction() {
    }

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        complete = true;
        // Unlike libGDX, this stub does not detach its pool while acting, and it rereads the list
        // size on each pass, so an action added during the loop still runs this frame.
        for (int index = 0; index < actions.size() && getActor() != null; index++) {
            Action current = actions.get(index);
            if (current.getActor() != null && !current.act(delta)) {
                complete = false;
            }
            if (getActor() == null) {
                // this action was removed from its actor meanwhile
                return true;
            }
        }
        return complete;
    }

    @Override
    public void restart() {
        complete = false;
        for (Action action : actions) {
            action.restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        actions.clear();
    }

    public void addAction(Action action) {
        actions.add(action);
        if (getActor() != null) {
            action.setActor(getActor());
        }
    }

    @Override
    public void setActor(Actor actor) {
        for (Action action : actions) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }
}
