package com.badlogic.gdx;

/**
 * A point with int coordinates, as read by Gson from the level files (pos, rail1, rail2).
 */
public class Point {
	public int x;
	public int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
