package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.a_2;
import com.badlogic.gdx.r.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Action;

import java.util.ArrayList;

/**
 * Stand-in for libGDX scene2d ParallelAction: runs all its actions each frame and is done when all
 * of them are.
 */
public class ParallelAction extends Action {
    protected final ArrayList<a_2> actions = new ArrayList<>();
    private boolean complete;

    public ParallelAction() {
    }

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        complete = true;
        for (int index = 0; index < actions.size() && getActor() != null; index++) {
            a_2 current = actions.get(index);
            if (current.getActor() != null && !current.a(delta)) {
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
        for (a_2 action : actions) {
            action.restart();
        }
    }

    @Override
    public void b() {
        super.b();
        actions.clear();
    }

    public void addAction(a_2 action) {
        actions.add(action);
        if (getActor() != null) {
            action.setActor(getActor());
        }
    }

    @Override
    public void setActor(b_2 actor) {
        for (a_2 action : actions) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }
}
