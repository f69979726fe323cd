package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.m;

/**
 * Keeps column ranges tagged 1 or 2, and tests a point path against four corners taken from this
 * actor.
 */
public class Road extends com.badlogic.gdx.r.a.b_2 {

	// each entry: start col, end col, type (1 crossing, 2 block)
	private com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Integer>> ranges = new com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Integer>>();

	// outline corners in stage coordinates
	private com.badlogic.gdx.utils.b_2 < m > corners = new com.badlogic.gdx.utils.b_2 < m > ();

	private o region;

	public Road(String path) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);region = com.badlogic.gdx.p.Assets.getInstance().getRegion(path);
		g(region.n(), region.o());
		g(1);

	}

	// true if the column lies in a block range
	public boolean isUnderAt(int colIndex) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);for (int i = 0; i < ranges.b_4; i++) {
			com.badlogic.gdx.utils.b_2<Integer> range = ranges.a(i);
			// Bounds are inclusive and already widened by 14. Startcol 10 and endCol 20 are stored
			// as -4..34, so column -4 matches.
			if (range.a(2) == 2) {
				if (colIndex >= range.a(0) && colIndex <= range.a(1)) {
					return true;
				}
			}
		}
		return false;
	}
	
	// like a(int), but without the widening of 14 on each side
	public boolean isUnderAtInner(int colIndex) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);for (int i = 0; i < ranges.b_4; i++) {
			com.badlogic.gdx.utils.b_2<Integer> range = ranges.a(i);
			if (range.a(2) == 2) {
				// Taking 14 back off both ends tests the range as given. Stored -4..34 matches
				// only 10..20.
				if (colIndex >= range.a(0) + 14 && colIndex <= range.a(1) - 14) {
					return true;
				}
			}
		}
		return false;
	}

	// true if the column lies in a crossing range
	public boolean isOverAt(int colIndex) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);for (int i = 0; i < ranges.b_4; i++) {
			com.badlogic.gdx.utils.b_2<Integer> range = ranges.a(i);
			if (range.a(2) == 1) {
				if (colIndex >= range.a(0) && colIndex <= range.a(1)) {
					return true;
				}
			}
		}
		return false;
	}

	// stores the range widened by 14 on each side
	public void addRange(int startCol, int endCol, int type) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);com.badlogic.gdx.utils.b_2<Integer> range = new com.badlogic.gdx.utils.b_2<Integer>();
		// The order start, end, type must stay as it is, because the readers fetch these by index
		// 0, 1 and 2.
		range.a(Integer.valueOf(startCol - 14));
		range.a(Integer.valueOf(endCol + 14));
		range.a(Integer.valueOf(type));
		System.out.println(startCol + "," + endCol + "," + type);
		ranges.a(range);
	}

	// true if the path enters or leaves this actor's outline
	public boolean crossesPath(com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Float>> polys) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);corners.d();
		corners.a(c(new m(0, 0)));
		corners.a(c(new m(0, H())));
		corners.a(c(new m(G(), H())));
		corners.a(c(new m(G(), 0)));
		// Points are taken in consecutive pairs, with index 0 as x and index 1 as y. Fewer than
		// two points gives false.
		for (int i = 0; i < polys.b_4 - 1; i++) {
			com.badlogic.gdx.utils.b_2<Float> p1 = polys.a(i);
			com.badlogic.gdx.utils.b_2<Float> p2 = polys.a(i + 1);
			// Only the two points of a pair are tested, so a pair whose points both lie outside
			// the corners counts as no crossing.
			if (!com.badlogic.gdx.v.Geometry.isInPolygon(new m(p1.a(0), p1.a(1)), corners)
					&& com.badlogic.gdx.v.Geometry.isInPolygon(new m(p2.a(0), p2.a(1)),
							corners)) {
				return true;
			} else if (com.badlogic.gdx.v.Geometry.isInPolygon(new m(p1.a(0), p1.a(1)), corners)
					&& !com.badlogic.gdx.v.Geometry.isInPolygon(new m(p2.a(0), p2.a(1)),
							corners)) {
				return true;
			}
		}

		return false;
	}

	// prints where the path enters and leaves the outline
	public void printCrossings(com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Float>> polys) {
		corners.d();
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);corners.a(c(new m(0, 0)));
		corners.a(c(new m(0, H())));
		corners.a(c(new m(G(), H())));
		corners.a(c(new m(G(), 0)));
		for (int i = 0; i < polys.b_4 - 1; i++) {
			com.badlogic.gdx.utils.b_2<Float> p1 = polys.a(i);
			com.badlogic.gdx.utils.b_2<Float> p2 = polys.a(i + 1);

			if (!com.badlogic.gdx.v.Geometry.isInPolygon(new m(p1.a(0), p1.a(1)), corners)
					&& com.badlogic.gdx.v.Geometry.isInPolygon(new m(p2.a(0), p2.a(1)),
							corners)) {
				// An entry is reported at the first point found inside, and an exit at the last
				// point found inside.
				System.out.println("rukou:" + (i + 1));
			}
			if (com.badlogic.gdx.v.Geometry.isInPolygon(new m(p1.a(0), p1.a(1)), corners)
					&& !com.badlogic.gdx.v.Geometry.isInPolygon(new m(p2.a(0), p2.a(1)),
							corners)) {
				System.out.println("chukou:" + i);
			}
		}

	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(b, parentAlpha);
		com.badlogic.gdx.graphics.b_2 color = R();
		// Alpha is multiplied by parentAlpha, so a half-faded parent draws this at half its own
		// alpha.
		b.a(color.I, color.J, color.K,
				color.L * parentAlpha);
		b.a(region, E(), F(),
				N(), O(), G(), H(), P(),
				Q(), r());
	}
}
