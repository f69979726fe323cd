package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Vector2 under its scrambled name: fields d, e = x, y; a(x, y) / a(m) =
 * set, b(x, y) = dst. The real name Vector2 extends it and adds fields x, y.
 *
 * The two field pairs cannot alias, so they are kept in step the same way as the colour channels
 * (see graphics.b_2): the stand-in's own methods write both pairs and remember the values; sync()
 * settles an object whose fields the game wrote directly (a real field that no longer holds the
 * remembered value wins, otherwise the scrambled one is taken). Engine code calls sync() before it
 * reads the fields of a vector it was handed; every method here does.
 */
public class m {
    public float d;
    public float e;

    // The values last stored by the stand-in's own methods.
    float syncedX;
    float syncedY;

    public m() {
        store(0.0f, 0.0f);
    }

    public m(float x, float y) {
        store(x, y);
    }

    public m(m vector) {
        vector.sync();
        store(vector.d, vector.e);
    }

    /** Settles the two field pairs; see the class comment. */
    public m sync() {
        store(d, e);
        return this;
    }

    /** Writes every field pair and remembers the values. Vector2 also writes x, y. */
    protected void store(float x, float y) {
        d = x;
        e = y;
        syncedX = x;
        syncedY = y;
    }

    public m a(float x, float y) {
        store(x, y);
        return this;
    }

    public m a(m vector) {
        vector.sync();
        store(vector.d, vector.e);
        return this;
    }

    /** Distance from this point to (x, y). */
    public float b(float x, float y) {
        sync();
        float dx = x - d;
        float dy = y - e;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
