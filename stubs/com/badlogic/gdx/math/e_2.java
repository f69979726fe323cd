package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Interpolation under its scrambled name (the real name Interpolation
 * extends it). apply(a) maps the progress a in [0, 1] to the eased progress. Statics: k = pow3,
 * s = pow5, f_3 = pow2 (all ease-in-out). Nested b_2(widths, heights) = a bounce-in curve with the
 * given segments (see bounceOut below).
 */
public abstract class e_2 {
    public static final e_2 k = new Interpolation.Pow(3);
    public static final e_2 s = new Interpolation.Pow(5);
    public static final e_2 f_3 = new Interpolation.Pow(2);

    protected e_2() {
    }

    public abstract float apply(float a);

    /** Bounce in: the mirror image of bounceOut, so the hops come first and the end is smooth. */
    public static class b_2 extends e_2 {
        private final float[] widths;
        private final float[] heights;

        public b_2(float[] widths, float[] heights) {
            if (widths.length == 0 || widths.length != heights.length) {
                throw new IllegalArgumentException("widths and heights must be non-empty and of one length");
            }
            this.widths = widths.clone();
            this.heights = heights.clone();
        }

        @Override
        public float apply(float a) {
            return 1.0f - bounceOut(widths, heights, 1.0f - a);
        }
    }

    /**
     * A bounce that ends at 1, built from segments whose lengths are in proportion to widths.
     * Segment 0 is the fall: it accelerates from 0 to 1 as t squared. Each later segment i is a hop
     * off 1 that goes back by heights[i] at its middle (a parabola); a negative height overshoots
     * past 1 instead.
     */
    static float bounceOut(float[] widths, float[] heights, float a) {
        if (a <= 0.0f) {
            return 0.0f;
        }
        if (a >= 1.0f) {
            return 1.0f;
        }
        float total = 0.0f;
        for (float width : widths) {
            total += width;
        }
        float t = a * total;
        if (t < widths[0]) {
            float u = t / widths[0];
            return u * u;
        }
        t -= widths[0];
        for (int index = 1; index < widths.length; index++) {
            if (t < widths[index]) {
                float u = t / widths[index];
                return 1.0f - heights[index] * 4.0f * u * (1.0f - u);
            }
            t -= widths[index];
        }
        return 1.0f;
    }
}
