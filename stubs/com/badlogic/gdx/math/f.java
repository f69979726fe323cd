package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's MathUtils under its scrambled name (statics only, no relation to the real
 * name is needed). It draws from the same Random, MathUtils.random. a(start, end) = random(int,
 * int) inclusive, a() = randomBoolean, b(start, end) = random(float, float), c(deg) = sinDeg,
 * d(deg) = cosDeg.
 */
public final class f {
    private f() {
    }

    public static int a(int start, int end) {
        return MathUtils.random(start, end);
    }

    public static boolean a() {
        return MathUtils.randomBoolean();
    }

    public static float b(float start, float end) {
        return MathUtils.random(start, end);
    }

    public static float c(float degrees) {
        return MathUtils.sinDeg(degrees);
    }

    public static float d(float degrees) {
        return MathUtils.cosDeg(degrees);
    }
}
