package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d VisibleAction: shows or hides the target at once.
 */
public class VisibleAction extends Action {
    private boolean visible;

    public VisibleAction() {
    }

    @Override
    public boolean act(float delta) {
        getTarget().setVisible(visible);
        return true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
