package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Interpolation under its real name (the scrambled e_2 is its superclass, so
 * an Interpolation can go wherever an e_2 is expected). Statics, with the scrambled letters the
 * game uses: smooth, sine, g = pow2In, k = pow3, p = pow4, s = pow5, P = bounceOut.
 * Nested c_2(bounces) = a bounce-out curve with that many segments.
 */
public abstract class Interpolation extends e_2 {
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

    public static final Interpolation g = new PowIn(2);
    public static final Interpolation k = new Pow(3);
    public static final Interpolation p = new Pow(4);
    public static final Interpolation s = new Pow(5);
    public static final Interpolation P = new c_2(4);

    protected Interpolation() {
    }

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
    public static class c_2 extends Interpolation {
        private final float[] widths;
        private final float[] heights;

        public c_2(int bounces) {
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
