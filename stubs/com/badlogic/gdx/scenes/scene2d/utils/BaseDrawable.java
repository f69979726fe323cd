/*
 * Unlike libGDX's BaseDrawable, which gives draw an empty body and has a name and a copy
 * constructor, this stub leaves draw to subclasses and has neither.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Stand-in for libGDX scene2d BaseDrawable: the padding and minimum size every drawable carries.
 * Subclasses do the drawing.
 */
public abstract class BaseDrawable implements Drawable {
    private float leftWidth;
    private float rightWidth;
    private float topHeight;
    private float bottomHeight;
    private float minWidth;
    private float minHeight;

    public BaseDrawable() {
    }

    /** getLeftWidth. */
    public float getLeftWidth() {
        return leftWidth;
    }

    /** setLeftWidth. */
    public void setLeftWidth(float leftWidth) {
        this.leftWidth = leftWidth;
    }

    /** getRightWidth. */
    public float getRightWidth() {
        return rightWidth;
    }

    /** setRightWidth. */
    public void setRightWidth(float rightWidth) {
        this.rightWidth = rightWidth;
    }

    /** getTopHeight. */
    public float getTopHeight() {
        return topHeight;
    }

    /** setTopHeight. */
    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
    }

    /** getBottomHeight. */
    public float getBottomHeight() {
        return bottomHeight;
    }

    /** setBottomHeight. */
    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    /** getMinWidth. */
    @Override
    public float getMinWidth() {
        return minWidth;
    }

    /** setMinWidth. */
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    /** getMinHeight. */
    @Override
    public float getMinHeight() {
        return minHeight;
    }

    /** setMinHeight. */
    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }
}
