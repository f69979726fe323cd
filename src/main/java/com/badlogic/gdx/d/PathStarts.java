package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * Draws b_5 at up to two points, with no particles.
 */
public class PathStarts extends com.badlogic.gdx.r.a.b_2 {

	com.badlogic.gdx.p.Assets textures = com.badlogic.gdx.p.Assets.getInstance();
	o region;
	/**
	 * A value of -1 means not set. A point only skips drawing when both its coordinates are -1.
	 */
	float firstX = -1, firstY = -1, firstRotation = 0;
	float secondX = -1, secondY = -1, secondRotation = 0;
	public PathStarts(int type) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);region = textures.getRegion("worldst" + type);

		g(region.n(), region.o());
		g(1);
	}

	public void setFirst(float x, float y, float rotation) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);firstX = x;
		firstY = y;
		firstRotation = rotation;
	}

	public void setSecond(float x, float y, float rotation) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);secondX = x;
		secondY = y;
		secondRotation = rotation;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(b, parentAlpha);
		// This value is put back at the end, so the R() tint does not carry into later draws.
		com.badlogic.gdx.graphics.b_2 color = b.c();
		b.a(R());
		if(firstX != -1 || firstY != -1){
			b.a(region, firstX - G() / 2,
					firstY - H() / 2, N(), O(), G(),
					H(), 1, 1, firstRotation);
			

		}
		if(secondX != -1 || secondY != -1){
			b.a(region, secondX - G() / 2,
					secondY - H() / 2, N(), O(), G(),
					H(), 1, 1, secondRotation);
			

		}
		b.a(color);
	}

}
