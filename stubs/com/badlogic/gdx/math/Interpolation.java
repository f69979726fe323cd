package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Interpolation. apply(a) maps the progress a in [0, 1] to the eased
 * progress. Statics: pow3, pow5, pow2 (all ease-in-out). Nested BounceIn(widths, heights) = a
 * bounce-in curve with the given segments (see bounceOut below).
 */
public abstract class Interpolation {
    protected Interpolation() {
    }

    public abstract float apply(float a);

    /** Bounce in: the mirror image of bounceOut, so the hops come first and the end is smooth. */
    public static class BounceIn extends Interpolation {
        private final float[] widths;
        private final float[] heights;

        public BounceIn(float[] widths, float[] heights) {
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

    public static final Interpolation smooth = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * (3.0f - 2.0f * a);
        }
    };

    public static final Interpolation sine = new Interpolation() {
        @Override
        public float apply(float a) {
            return (1.0f - (float) Math.cos(a * Math.PI)) / 2.0f;
        }
    };

    public static final Interpolation pow2 = new Pow(2);
    public static final Interpolation pow2In = new PowIn(2);
    public static final Interpolation pow3 = new Pow(3);
    public static final Interpolation pow4 = new Pow(4);
    public static final Interpolation pow5 = new Pow(5);
    public static final Interpolation bounceOut = new BounceOut(4);

    /** Ease in and out: a^power on the first half, mirrored on the second. */
    static class Pow extends Interpolation {
        private final int power;

        Pow(int power) {
            this.power = power;
        }

        @Override
        public float apply(float a) {
            if (a <= 0.5f) {
                return (float) Math.pow(a * 2.0f, power) / 2.0f;
            }
            return 1.0f - (float) Math.pow((1.0f - a) * 2.0f, power) / 2.0f;
        }
    }

    /** Ease in: a^power. */
    static class PowIn extends Interpolation {
        private final int power;

        PowIn(int power) {
            this.power = power;
        }

        @Override
        public float apply(float a) {
            return (float) Math.pow(a, power);
        }
    }

    /**
     * Bounce out with the given number of segments (the fall plus bounces - 1 hops). Each hop is
     * half the length of the one before and a quarter as high, like a ball that keeps half its
     * speed at each impact.
     */
    public static class BounceOut extends Interpolation {
        private final float[] widths;
        private final float[] heights;

        public BounceOut(int bounces) {
            if (bounces < 1) {
                throw new IllegalArgumentException("bounces must be at least 1: " + bounces);
            }
            widths = new float[bounces];
            heights = new float[bounces];
            widths[0] = 1.0f;
            heights[0] = 1.0f;
            float restitution = 1.0f;
            for (int index = 1; index < bounces; index++) {
                restitution *= 0.5f;
                widths[index] = 2.0f * restitution;
                heights[index] = restitution * restitution;
            }
        }

        @Override
        public float apply(float a) {
            return bounceOut(widths, heights, a);
        }
    }
}
