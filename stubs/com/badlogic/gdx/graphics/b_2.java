package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color under its scrambled name: channels I, J, K, L = r, g, b, a; c =
 * WHITE; b() = toFloatBits(). The real name Color extends this class and adds the channels r, g,
 * b, a.
 *
 * HOW THE TWO CHANNEL SETS STAY IN STEP (engine code must follow this). Java fields cannot alias,
 * so a Color carries two sets, and the game writes either one directly (R().a = 0 in one file,
 * R().L = 0 in another). Every write made through a method of this stand-in stores the value in
 * both sets and remembers it. sync() then settles the object: a channel whose real field (r, g, b,
 * a) no longer holds the remembered value was written directly under the real name and wins;
 * otherwise the scrambled field (I, J, K, L) is taken (it holds the remembered value unless it was
 * written directly). Both sets are then rewritten with the result. So:
 *   - engine code never reads the fields raw: it calls sync() first, or uses alpha(), which
 *     syncs and returns the settled alpha;
 *   - getters that hand a colour to game code (Actor.getColor()/R(), Batch.c()) call sync() on it
 *     before returning, so the game's own raw reads see a settled object;
 *   - every method of this stand-in that reads a colour syncs it first.
 */
public class b_2 {
    public static final Color c = new Color(1.0f, 1.0f, 1.0f, 1.0f);

    public float I;
    public float J;
    public float K;
    public float L;

    // The values last stored by the stand-in's own methods.
    float syncedR;
    float syncedG;
    float syncedB;
    float syncedA;

    protected b_2() {
    }

    /** Settles the two channel sets as described in the class comment. */
    public b_2 sync() {
        store(I, J, K, L);
        return this;
    }

    /** Writes every channel set and remembers the values. Color also writes r, g, b, a. */
    protected void store(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        syncedR = r;
        syncedG = g;
        syncedB = b;
        syncedA = a;
    }

    public float alpha() {
        return sync().L;
    }

    /** toFloatBits(): the colour packed as ABGR8888 into a float (the alpha low bit is dropped). */
    public float b() {
        sync();
        int bits = ((int) (255 * clamp(L)) << 24) | ((int) (255 * clamp(K)) << 16)
                | ((int) (255 * clamp(J)) << 8) | ((int) (255 * clamp(I)));
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }

    static float clamp(float value) {
        return value < 0.0f ? 0.0f : (value > 1.0f ? 1.0f : value);
    }
}
