package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX scene2d InputListener: turns input events into touch and key callbacks,
 * with the touch position in the local coordinates of the actor the listener is attached to.
 * A listener whose touchDown returns true gets the touchDragged and touchUp calls of that
 * pointer, wherever they happen.
 */
public class InputListener implements EventListener {
    public InputListener() {
    }

    @Override
    public boolean handle(InputEvent event) {
        if (event.getType() == null) {
            return false;
        }
        switch (event.getType()) {
            case keyDown:
                return keyDown(event, event.getKeyCode());
            default:
                break;
        }
        Vector2 local = event.getListenerActor().stageToLocalCoordinates(new Vector2(event.getStageX(), event.getStageY()));
        switch (event.getType()) {
            case touchDown:
                boolean handled = touchDown(event, local.x, local.y, event.getPointer(), event.getButton());
                if (handled && event.getStage() != null) {
                    event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(),
                            event.getPointer(), event.getButton());
                }
                return handled;
            case touchUp:
                touchUp(event, local.x, local.y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                touchDragged(event, local.x, local.y, event.getPointer());
                return true;
            default:
                return false;
        }
    }

    /** A touch went down over the actor; return true to follow this touch until it goes up. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    /** The followed touch went up (x and y may lie outside the actor). */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** The followed touch moved (x and y may lie outside the actor). */
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }
}
