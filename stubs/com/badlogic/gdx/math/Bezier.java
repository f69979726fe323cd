package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Bezier; only the static quadratic is used:
 * quadratic(out, t, p0, p1, p2, tmp) sets out to the point at t on the curve p0-p1-p2.
 */
public class Bezier {
    public static Vector2 quadratic(Vector2 out, float t, Vector2 p0, Vector2 p1, Vector2 p2, Vector2 tmp) {
        float u = 1.0f - t;
        // tmp carries the middle term, as in libGDX, so callers may reuse it as scratch space.
        tmp.set(p1.x * 2.0f * u * t, p1.y * 2.0f * u * t);
        return out.set(p0.x * u * u + tmp.x + p2.x * t * t, p0.y * u * u + tmp.y + p2.y * t * t);
    }
}
