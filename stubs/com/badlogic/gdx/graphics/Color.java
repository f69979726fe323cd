package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color: channels r, g, b, a from 0 to 1.
 */
public class Color {
    public static final Color WHITE = new Color(1.0f, 1.0f, 1.0f, 1.0f);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    /** mul(color): multiplies each channel by the other colour's; returns this. */
    public Color mul(Color color) {
        return set(r * color.r, g * color.g, b * color.b, a * color.a);
    }

    public Color cpy() {
        return new Color(this);
    }

    /** toFloatBits(): the colour packed as ABGR8888 into a float (the alpha low bit is dropped). */
    public float toFloatBits() {
        int bits = ((int) (255 * clamp(a)) << 24) | ((int) (255 * clamp(b)) << 16)
                | ((int) (255 * clamp(g)) << 8) | ((int) (255 * clamp(r)));
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }

    static float clamp(float value) {
        return value < 0.0f ? 0.0f : (value > 1.0f ? 1.0f : value);
    }

    /** Unpacks a colour packed by toFloatBits() into color. */
    public static void abgr8888ToColor(Color color, float packed) {
        int bits = Float.floatToRawIntBits(packed);
        color.set((bits & 0xff) / 255.0f, ((bits >>> 8) & 0xff) / 255.0f, ((bits >>> 16) & 0xff) / 255.0f,
                ((bits >>> 24) & 0xff) / 255.0f);
    }
}
