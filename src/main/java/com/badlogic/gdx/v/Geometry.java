package com.badlogic.gdx.v;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Plane geometry helpers.
 */
public class Geometry {
	/** Whether the point lies inside the polygon given by its corners in order (even-odd rule). */
	public static boolean isInPolygon(Vector2 point, Array<Vector2> polygon) {
		boolean inside = false;
		int n = polygon.size;
		for (int i = 0, j = n - 1; i < n; j = i++) {
			Vector2 a = polygon.get(i);
			Vector2 b = polygon.get(j);
			if ((a.y > point.y) != (b.y > point.y)
					&& point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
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
