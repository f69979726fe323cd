package com.badlogic.gdx.r.a.c;

/**
 * Stand-in for libGDX scene2d BaseDrawable (scrambled name): the padding and minimum size every
 * drawable carries. a() b() c() d() = getLeftWidth, getRightWidth, getTopHeight, getBottomHeight;
 * e() f() = getMinWidth, getMinHeight; the same letters with a float argument are the setters.
 * Subclasses do the drawing.
 */
public abstract class b_2 implements e_2 {
    private float leftWidth;
    private float rightWidth;
    private float topHeight;
    private float bottomHeight;
    private float minWidth;
    private float minHeight;

    public b_2() {
    }

    /** getLeftWidth. */
    public float a() {
        return leftWidth;
    }

    /** setLeftWidth. */
    public void a(float leftWidth) {
        this.leftWidth = leftWidth;
    }

    /** getRightWidth. */
    public float b() {
        return rightWidth;
    }

    /** setRightWidth. */
    public void b(float rightWidth) {
        this.rightWidth = rightWidth;
    }

    /** getTopHeight. */
    public float c() {
        return topHeight;
    }

    /** setTopHeight. */
    public void c(float topHeight) {
        this.topHeight = topHeight;
    }

    /** getBottomHeight. */
    public float d() {
        return bottomHeight;
    }

    /** setBottomHeight. */
    public void d(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    /** getMinWidth. */
    @Override
    public float e() {
        return minWidth;
    }

    /** setMinWidth. */
    public void e(float minWidth) {
        this.minWidth = minWidth;
    }

    /** getMinHeight. */
    @Override
    public float f() {
        return minHeight;
    }

    /** setMinHeight. */
    public void f(float minHeight) {
        this.minHeight = minHeight;
    }
}
