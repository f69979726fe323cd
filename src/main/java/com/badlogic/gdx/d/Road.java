/*
 * Keeps a textured actor that tracks column ranges tagged as crossing (1) or block (2), and tests
 * a polyline of points against its on-screen outline. addRange widens each range by 14 columns per
 * side before storing it. isUnderAt and isOverAt test that widened span, while isUnderAtInner
 * shrinks it back to the span that was passed in. crossesPath and printCrossings both rebuild the
 * shared corners list from the current transform on every call, then walk consecutive point pairs.
 * crossesPath stops at the first segment with exactly one end inside the outline, while
 * printCrossings reports every such segment.
 */
package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.Geometry;

public class Road extends Actor {

	// each entry: start col, end col, type (1 crossing, 2 block)
	private Array<Array<Integer>> ranges = new Array<Array<Integer>>();

	// outline corners in stage coordinates
	private Array < Vector2 > corners = new Array < Vector2 > ();

	private TextureRegion region;

	public Road(String path) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);region = Assets.getInstance().getRegion(path);
		// Size comes from the region's pixel size and the origin is the center, so the scale and
		// rotation applied in draw pivot around the middle of the image.
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(Align.center);

	}

	// true if the column lies in a block range
	public boolean isUnderAt(int colIndex) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);for (int i = 0; i < ranges.size; i++) {
			Array<Integer> range = ranges.get(i);
			// Only type 2 ranges count here; with no stored ranges the loop never runs and the
			// result is false.
			if (range.get(2) == 2) {
				if (colIndex >= range.get(0) && colIndex <= range.get(1)) {
					return true;
				}
			}
		}
		return false;
	}
	
	// like isUnderAt(int), but without the widening of 14 on each side
	public boolean isUnderAtInner(int colIndex) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);for (int i = 0; i < ranges.size; i++) {
			Array<Integer> range = ranges.get(i);
			if (range.get(2) == 2) {
				// Example: addRange(100, 200, 2) stores 86..214, so column 90 passes isUnderAt but
				// fails here, where only 100..200 passes.
				if (colIndex >= range.get(0) + 14 && colIndex <= range.get(1) - 14) {
					return true;
				}
			}
		}
		return false;
	}

	// true if the column lies in a crossing range
	public boolean isOverAt(int colIndex) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);for (int i = 0; i < ranges.size; i++) {
			Array<Integer> range = ranges.get(i);
			if (range.get(2) == 1) {
				if (colIndex >= range.get(0) && colIndex <= range.get(1)) {
					return true;
				}
			}
		}
		return false;
	}

	// stores the range widened by 14 on each side
	public void addRange(int startCol, int endCol, int type) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);Array<Integer> range = new Array<Integer>();
		range.add(Integer.valueOf(startCol - 14));
		range.add(Integer.valueOf(endCol + 14));
		range.add(Integer.valueOf(type));
		// Each added range is also echoed to standard output, using the values before widening.
		System.out.println(startCol + "," + endCol + "," + type);
		ranges.add(range);
	}

	// true if the path enters or leaves this actor's outline
	public boolean crossesPath(Array<Array<Float>> polys) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);corners.clear();
		// Corners go bottom-left, top-left, top-right, bottom-right in stage coordinates, so the
		// outline follows the actor's position, scale and rotation at the moment of the call.
		corners.add(localToStageCoordinates(new Vector2(0, 0)));
		corners.add(localToStageCoordinates(new Vector2(0, getHeight())));
		corners.add(localToStageCoordinates(new Vector2(getWidth(), getHeight())));
		corners.add(localToStageCoordinates(new Vector2(getWidth(), 0)));
		// Each point is an array whose index 0 is x and index 1 is y; with fewer than two points
		// no segment is checked and the result is false.
		for (int i = 0; i < polys.size - 1; i++) {
			Array<Float> p1 = polys.get(i);
			Array<Float> p2 = polys.get(i + 1);
			if (!Geometry.isInPolygon(new Vector2(p1.get(0), p1.get(1)), corners)
					&& Geometry.isInPolygon(new Vector2(p2.get(0), p2.get(1)),
							corners)) {
				return true;
			} else if (Geometry.isInPolygon(new Vector2(p1.get(0), p1.get(1)), corners)
					&& !Geometry.isInPolygon(new Vector2(p2.get(0), p2.get(1)),
							corners)) {
				return true;
			}
		}

		return false;
	}

	// prints where the path enters and leaves the outline
	public void printCrossings(Array<Array<Float>> polys) {
		corners.clear();
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);corners.add(localToStageCoordinates(new Vector2(0, 0)));
		corners.add(localToStageCoordinates(new Vector2(0, getHeight())));
		corners.add(localToStageCoordinates(new Vector2(getWidth(), getHeight())));
		corners.add(localToStageCoordinates(new Vector2(getWidth(), 0)));
		for (int i = 0; i < polys.size - 1; i++) {
			Array<Float> p1 = polys.get(i);
			Array<Float> p2 = polys.get(i + 1);

			if (!Geometry.isInPolygon(new Vector2(p1.get(0), p1.get(1)), corners)
					&& Geometry.isInPolygon(new Vector2(p2.get(0), p2.get(1)),
							corners)) {
				// An entry reports i + 1, the index of the first point inside; an exit below
				// reports i, the last point inside.
				System.out.println("rukou:" + (i + 1));
			}
			if (Geometry.isInPolygon(new Vector2(p1.get(0), p1.get(1)), corners)
					&& !Geometry.isInPolygon(new Vector2(p2.get(0), p2.get(1)),
							corners)) {
				System.out.println("chukou:" + i);
			}
		}

	}

	@Override
	public void draw(Batch b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.draw(b, parentAlpha);
		Color color = getColor();
		// Alpha is multiplied by parentAlpha so a fading parent fades this road too.
		b.setColor(color.r, color.g, color.b,
				color.a * parentAlpha);
		b.draw(region, getX(), getY(),
				getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
	}
}
