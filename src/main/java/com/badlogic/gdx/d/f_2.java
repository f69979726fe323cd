package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * Draws b_5 at up to two points, with no particles.
 */
public class f_2 extends com.badlogic.gdx.r.a.b_2 {

	com.badlogic.gdx.p.Assets a = com.badlogic.gdx.p.Assets.getInstance();
	o b_5;
	/**
	 * A value of -1 means not set. A point only skips drawing when both its coordinates are -1.
	 */
	float c = -1, d = -1, e = 0;
	float f = -1, g = -1, h_4 = 0;
	public f_2(int type) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);b_5 = a.getRegion("worldst" + type);

		g(b_5.n(), b_5.o());
		g(1);
	}

	public void a(float x, float y, float rotation) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);c = x;
		d = y;
		e = rotation;
	}

	public void b(float x, float y, float rotation) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);f = x;
		g = y;
		h_4 = rotation;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(b, parentAlpha);
		// This value is put back at the end, so the R() tint does not carry into later draws.
		com.badlogic.gdx.graphics.b_2 color = b.c();
		b.a(R());
		if(c != -1 || d != -1){
			b.a(b_5, c - G() / 2,
					d - H() / 2, N(), O(), G(),
					H(), 1, 1, e);
			

		}
		if(f != -1 || g != -1){
			b.a(b_5, f - G() / 2,
					g - H() / 2, N(), O(), G(),
					H(), 1, 1, h_4);
			

		}
		b.a(color);
	}

}
