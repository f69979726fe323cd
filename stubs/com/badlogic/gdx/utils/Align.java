package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Align: alignment bits, combined for the corners.
 */
public final class Align {
    public static final int center = 1;
    public static final int top = 2;
    public static final int bottom = 4;
    public static final int left = 8;
    public static final int right = 16;

    public static final int topLeft = top | left;
    public static final int topRight = top | right;
    public static final int bottomLeft = bottom | left;
    public static final int bottomRight = bottom | right;

    private Align() {
    }
}
