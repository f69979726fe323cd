package com.badlogic.gdx.math;
import java.util.Random;

/**
 * Stand-in for libGDX's MathUtils (statics only). It draws from one Random, MathUtils.random.
 * random(int, int) is inclusive.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static Random random = new Random();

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
}
