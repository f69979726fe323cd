package com.badlogic.gdx.v;

import com.badlogic.gdx.math.Vector2;

/**
 * Plane geometry helpers.
 */
public class Geometry {
	/** Whether the point lies inside the polygon given by its corners in order (even-odd rule). */
	public static boolean isInPolygon(com.badlogic.gdx.math.m point, com.badlogic.gdx.utils.b_2<com.badlogic.gdx.math.m> polygon) {
		boolean inside = false;
		int n = polygon.b_4;
		for (int i = 0, j = n - 1; i < n; j = i++) {
			com.badlogic.gdx.math.m a = polygon.a(i);
			com.badlogic.gdx.math.m b = polygon.a(j);
			if ((a.e > point.e) != (b.e > point.e)
					&& point.d < (b.d - a.d) * (point.e - a.e) / (b.e - a.e) + a.d) {
				inside = !inside;
			}
		}
		return inside;
	}

	/** The point (x, y) turned counter-clockwise by the given degrees about (cx, cy). */
	public static Vector2 rotatePoint(float x, float y, float cx, float cy, float degrees) {
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float dx = x - cx;
		float dy = y - cy;
		return new Vector2(cx + dx * cos - dy * sin, cy + dx * sin + dy * cos);
	}
}
