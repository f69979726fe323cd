package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Vector2 under its real name: fields x, y next to the scrambled d, e of m,
 * kept in step as described there.
 */
public class Vector2 extends m {
    // No initialisers: m's constructors already store into these through store().
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    @Override
    public Vector2 sync() {
        store(pick(d, x, syncedX), pick(e, y, syncedY));
        return this;
    }

    // The real field wins when it was written directly since the last store.
    private static float pick(float scrambled, float real, float synced) {
        return Float.compare(real, synced) != 0 ? real : scrambled;
    }

    @Override
    protected void store(float x, float y) {
        super.store(x, y);
        this.x = x;
        this.y = y;
    }

    @Override
    public Vector2 a(float x, float y) {
        store(x, y);
        return this;
    }

    @Override
    public Vector2 a(m vector) {
        super.a(vector);
        return this;
    }

    public Vector2 set(float x, float y) {
        return a(x, y);
    }

    public float dst(float x, float y) {
        return b(x, y);
    }
}
