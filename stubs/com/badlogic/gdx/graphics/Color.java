package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color under its real name: channels r, g, b, a next to the scrambled I, J,
 * K, L of b_2. See b_2 for how the two sets are kept in step: every method here stores into both.
 * b(Color) = mul(Color). White is the inherited Color.c (b_2.c); there is no separate WHITE field,
 * since a second static referring to c would read it before b_2 has set it.
 */
public class Color extends b_2 {
    // No initialisers: b_2's constructor path already stores into these through store().
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a) {
        store(r, g, b, a);
    }

    public Color(b_2 color) {
        set(color);
    }

    @Override
    public Color sync() {
        store(pick(I, r, syncedR), pick(J, g, syncedG), pick(K, b, syncedB), pick(L, a, syncedA));
        return this;
    }

    // The real field wins when it was written directly since the last store.
    private static float pick(float scrambled, float real, float synced) {
        return Float.compare(real, synced) != 0 ? real : scrambled;
    }

    @Override
    protected void store(float r, float g, float b, float a) {
        super.store(r, g, b, a);
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public Color set(float r, float g, float b, float a) {
        store(r, g, b, a);
        return this;
    }

    public Color set(b_2 color) {
        color.sync();
        store(color.I, color.J, color.K, color.L);
        return this;
    }

    /** mul(color): multiplies each channel by the other colour's; returns this. */
    public Color b(Color color) {
        sync();
        color.sync();
        store(I * color.I, J * color.J, K * color.K, L * color.L);
        return this;
    }

    public Color cpy() {
        return new Color(this);
    }

    /** Unpacks a colour packed by toFloatBits() into color. */
    public static void abgr8888ToColor(Color color, float packed) {
        int bits = Float.floatToRawIntBits(packed);
        color.set((bits & 0xff) / 255.0f, ((bits >>> 8) & 0xff) / 255.0f, ((bits >>> 16) & 0xff) / 255.0f,
                ((bits >>> 24) & 0xff) / 255.0f);
    }
}
