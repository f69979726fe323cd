package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for libGDX scene2d ScrollPane: shows a part of a larger widget and scrolls it. The
 * widget is made at least as large as the pane; the scroll amounts run from 0 to the widget size
 * minus the pane size (x from the left edge, y from the top edge). Dragging a touch across the pane
 * scrolls it (and keeps the widget's buttons from clicking); setScrollX(x) sets the target amount,
 * which the shown position approaches smoothly each frame, or at once with updateVisualScroll().
 * layout() sizes the widget and works out the range again.
 */
public class ScrollPane extends Group {
    /** How far a touch must move before it counts as a drag rather than a tap. */
    private static final float DRAG_START = 14;

    private Actor widget;
    private float amountX;
    private float amountY;
    private float visualAmountX;
    private float visualAmountY;
    private float maxX;
    private float maxY;
    private boolean panning;
    private final InputListener dragListener = new DragListener();

    public ScrollPane(Actor widget) {
        setActor(widget);
        setSize(150, 150);
        addListener(dragListener);
    }

    public void setActor(Actor widget) {
        if (widget == this) {
            throw new IllegalArgumentException("widget cannot be the ScrollPane.");
        }
        if (this.widget != null) {
            removeActor(this.widget);
        }
        this.widget = widget;
        if (widget != null) {
            addActor(widget);
        }
    }

    /** layout: makes the widget at least as large as the pane, and works out the scroll range. */
    public void layout() {
        if (widget == null) {
            return;
        }
        float areaWidth = getWidth();
        float areaHeight = getHeight();
        float widgetWidth = widget instanceof Layout ? ((Layout) widget).getPrefWidth() : widget.getWidth();
        float widgetHeight = widget instanceof Layout ? ((Layout) widget).getPrefHeight() : widget.getHeight();
        widgetWidth = Math.max(areaWidth, widgetWidth);
        widgetHeight = Math.max(areaHeight, widgetHeight);
        maxX = widgetWidth - areaWidth;
        maxY = widgetHeight - areaHeight;
        widget.setSize(widgetWidth, widgetHeight);
        amountX = clamp(amountX, maxX);
        amountY = clamp(amountY, maxY);
        visualAmountX = clamp(visualAmountX, maxX);
        visualAmountY = clamp(visualAmountY, maxY);
        updateWidgetPosition();
    }

    /** getScrollX: the target horizontal scroll amount. */
    public float getScrollX() {
        return amountX;
    }

    /** setScrollX: sets the target horizontal scroll amount, kept within the range. */
    public void setScrollX(float pixels) {
        amountX = clamp(pixels, maxX);
    }

    /** updateVisualScroll: shows the target scroll amounts at once. */
    public void updateVisualScroll() {
        visualAmountX = amountX;
        visualAmountY = amountY;
        updateWidgetPosition();
    }

    /** Lays out, then moves the shown position towards the target amounts. */
    @Override
    public void act(float delta) {
        layout();
        if (panning) {
            visualAmountX = amountX;
            visualAmountY = amountY;
        } else {
            visualAmountX = approach(visualAmountX, amountX, delta);
            visualAmountY = approach(visualAmountY, amountY, delta);
        }
        updateWidgetPosition();
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateWidgetPosition();
        super.draw(batch, parentAlpha);
    }

    // Moves at 7 times the distance per second, at least 200 units per second, without passing it.
    private static float approach(float visual, float target, float delta) {
        if (visual < target) {
            return Math.min(target, visual + Math.max(200 * delta, (target - visual) * 7 * delta));
        }
        if (visual > target) {
            return Math.max(target, visual - Math.max(200 * delta, (visual - target) * 7 * delta));
        }
        return visual;
    }

    private void updateWidgetPosition() {
        if (widget != null) {
            widget.setPosition(-(int) visualAmountX, -(int) (maxY - visualAmountY));
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }

    /** Scrolls the pane by the touch's movement once it has moved far enough to count as a drag. */
    private final class DragListener extends InputListener {
        private float startX;
        private float startY;
        private float lastX;
        private float lastY;
        private int dragPointer = -1;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (dragPointer != -1 || (maxX <= 0 && maxY <= 0)) {
                return false;
            }
            dragPointer = pointer;
            startX = lastX = x;
            startY = lastY = y;
            panning = false;
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if (pointer != dragPointer) {
                return;
            }
            if (!panning) {
                if (Math.abs(x - startX) < DRAG_START && Math.abs(y - startY) < DRAG_START) {
                    return;
                }
                panning = true;
                Stage stage = ScrollPane.this.getStage();
                if (stage != null) {
                    // the touch is a drag now, so the widget's buttons must not take it as a click
                    stage.cancelTouchFocusExcept(this, ScrollPane.this);
                }
            }
            amountX = clamp(amountX - (x - lastX), maxX);
            amountY = clamp(amountY + (y - lastY), maxY);
            lastX = x;
            lastY = y;
            visualAmountX = amountX;
            visualAmountY = amountY;
            updateWidgetPosition();
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (pointer == dragPointer) {
                dragPointer = -1;
                panning = false;
            }
        }
    }
}
