package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Bezier under its scrambled name; only the static quadratic is used:
 * a(out, t, p0, p1, p2, tmp) sets out to the point at t on the curve p0-p1-p2.
 */
public class b_2 {
    public static m a(m out, float t, m p0, m p1, m p2, m tmp) {
        float u = 1.0f - t;
        p0.sync();
        p1.sync();
        p2.sync();
        // tmp carries the middle term, as in libGDX, so callers may reuse it as scratch space.
        tmp.a(p1.d * 2.0f * u * t, p1.e * 2.0f * u * t);
        return out.a(p0.d * u * u + tmp.d + p2.d * t * t, p0.e * u * u + tmp.e + p2.e * t * t);
    }
}
