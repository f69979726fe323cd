package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Vector2: a point or direction with fields x, y.
 */
public class Vector2 {
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2(Vector2 vector) {
        set(vector);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 vector) {
        return set(vector.x, vector.y);
    }

    /** Distance from this point to (x, y). */
    public float dst(float x, float y) {
        float dx = x - this.x;
        float dy = y - this.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
