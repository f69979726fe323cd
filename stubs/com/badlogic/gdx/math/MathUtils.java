package com.badlogic.gdx.math;

import java.util.Random;

/**
 * Stand-in for libGDX's MathUtils under its real name. Every random number of the engine and of
 * the scrambled twin f comes from the one Random `random`; tests make runs repeat with
 * MathUtils.random.setSeed(n). Ranges of the int methods are inclusive. Scrambled members the game
 * calls here: b(start, end) = random(float, float), c(deg) = sinDeg, d(deg) = cosDeg.
 */
public final class MathUtils {
    public static Random random = new Random();

    private MathUtils() {
    }

    /** 0 to range, both included. */
    public static int random(int range) {
        return random.nextInt(range + 1);
    }

    /** start to end, both included. */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** start (included) to end (excluded). */
    public static float random(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static float sinDeg(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    public static float cosDeg(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static float b(float start, float end) {
        return random(start, end);
    }

    public static float c(float degrees) {
        return sinDeg(degrees);
    }

    public static float d(float degrees) {
        return cosDeg(degrees);
    }
}
