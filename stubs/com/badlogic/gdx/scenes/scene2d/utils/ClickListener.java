package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Stand-in for libGDX scene2d ClickListener. A click is a touch that goes down over the actor and
 * comes up over it again (or still near the point where it went down); then clicked(event, x, y)
 * runs.
 */
public class ClickListener extends InputListener {
    /** How far, in stage units, a touch may stray from where it went down and still click. */
    private float tapSquareSize = 14;
    private float touchDownX = -1;
    private float touchDownY = -1;
    private int pressedPointer = -1;
    private int button;
    private boolean pressed;
    private boolean cancelled;

    public ClickListener() {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) {
            return false;
        }
        if (pointer == 0 && this.button != -1 && button != this.button) {
            return false;
        }
        pressed = true;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer || cancelled) {
            return;
        }
        pressed = isOver(event.getListenerActor(), x, y);
        if (!pressed) {
            // once the touch leaves the actor it no longer counts as a tap at the start point
            invalidateTapSquare();
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            if (!cancelled) {
                boolean touchUpOver = isOver(event.getListenerActor(), x, y);
                if (touchUpOver && pointer == 0 && this.button != -1 && button != this.button) {
                    touchUpOver = false;
                }
                if (touchUpOver) {
                    clicked(event, x, y);
                }
            }
            pressed = false;
            pressedPointer = -1;
            cancelled = false;
        }
    }

    /** Runs when a click completes; the plain listener takes no action of its own. */
    public void clicked(InputEvent event, float x, float y) {
    }

    /** Whether the point, in the actor's coordinates, lies over the actor or inside the tap square. */
    public boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        if (hit == null || !hit.isDescendantOf(actor)) {
            return inTapSquare(x, y);
        }
        return true;
    }

    public boolean inTapSquare(float x, float y) {
        if (touchDownX == -1 && touchDownY == -1) {
            return false;
        }
        return Math.abs(x - touchDownX) < tapSquareSize && Math.abs(y - touchDownY) < tapSquareSize;
    }

    public void invalidateTapSquare() {
        touchDownX = -1;
        touchDownY = -1;
    }
}
