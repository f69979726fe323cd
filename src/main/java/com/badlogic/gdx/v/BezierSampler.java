package com.badlogic.gdx.v;

import com.badlogic.gdx.Point;
import com.badlogic.gdx.utils.Array;

/**
 * Samples a quadratic Bezier curve at equal distances along the curve. measure(p0, p1, p2, step) measures
 * the curve from p0 (control point p1) to p2 and returns how many whole steps of the given length fit
 * on it; pointAt(i) then gives the point i steps from p0 (1 to that count) as x, y and the direction of the
 * curve there in degrees.
 */
public class BezierSampler {
	private static float[] xs = new float[0];
	private static float[] ys = new float[0];
	private static float[] angles = new float[0];
	private static int count;

	public static int measure(Point p0, Point p1, Point p2, int step) {
		// cumulative length over a fine subdivision, about one piece per unit of length
		float rough = dist(p0.x, p0.y, p1.x, p1.y) + dist(p1.x, p1.y, p2.x, p2.y);
		int pieces = Math.max(16, (int) rough + 16);
		float[] lengths = new float[pieces + 1];
		float px = p0.x, py = p0.y;
		for (int k = 1; k <= pieces; k++) {
			float t = (float) k / pieces;
			float x = curve(p0.x, p1.x, p2.x, t);
			float y = curve(p0.y, p1.y, p2.y, t);
			lengths[k] = lengths[k - 1] + dist(px, py, x, y);
			px = x;
			py = y;
		}
		int steps = (int) (lengths[pieces] / step);
		xs = new float[steps + 1];
		ys = new float[steps + 1];
		angles = new float[steps + 1];
		int k = 1;
		for (int i = 1; i <= steps; i++) {
			float wanted = (float) i * step;
			while (k < pieces && lengths[k] < wanted) {
				k++;
			}
			float piece = lengths[k] - lengths[k - 1];
			float part = piece > 0 ? (wanted - lengths[k - 1]) / piece : 0;
			float t = (k - 1 + part) / pieces;
			xs[i] = curve(p0.x, p1.x, p2.x, t);
			ys[i] = curve(p0.y, p1.y, p2.y, t);
			float dx = slope(p0.x, p1.x, p2.x, t);
			float dy = slope(p0.y, p1.y, p2.y, t);
			angles[i] = (float) Math.toDegrees(Math.atan2(dy, dx));
		}
		count = steps;
		return steps;
	}

	/** The point i steps along the last measured curve: x, y, angle; null outside 1..count. */
	public static Array<Float> pointAt(int i) {
		if (i < 1 || i > count) {
			return null;
		}
		Array<Float> point = new Array<>();
		point.add(xs[i]);
		point.add(ys[i]);
		point.add(angles[i]);
		return point;
	}

	private static float curve(float a, float b, float c, float t) {
		float u = 1 - t;
		return u * u * a + 2 * u * t * b + t * t * c;
	}

	private static float slope(float a, float b, float c, float t) {
		return 2 * (1 - t) * (b - a) + 2 * t * (c - b);
	}

	private static float dist(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}
}
