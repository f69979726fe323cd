package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Stand-in for libGDX scene2d TouchableAction: sets whether the target takes touch input, at once.
 */
public class TouchableAction extends Action {
    private i touchable;

    public TouchableAction() {
    }

    @Override
    public boolean act(float delta) {
        getTarget().a(touchable);
        return true;
    }

    public void setTouchable(i touchable) {
        this.touchable = touchable;
    }

    public i getTouchable() {
        return touchable;
    }
}
