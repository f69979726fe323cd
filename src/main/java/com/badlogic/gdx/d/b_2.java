package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;

/**
 * Draws b_5 at up to two points, set by a(...) and b(...).
 */
public class b_2 extends com.badlogic.gdx.r.a.b_2 {
	com.badlogic.gdx.p.GameParticleEffect c, d;
	com.badlogic.gdx.p.Assets a = com.badlogic.gdx.p.Assets.getInstance();
	o b_5;
	/**
	 * A value of -1 means not set. A point only skips drawing when both its coordinates are -1.
	 */
	float e = -1, f = -1, g = 0;
	float h_4 = -1, i = -1, j = 0;

	public b_2(int holeId) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);b_5 = a.getRegion("worldhole" + holeId);

		g(b_5.n(), b_5.o());
		g(1);
	}

	public void a(float x, float y, float angle) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);e = x;
		f = y;
		g = angle;
		
		// The effect is built once, on the first call. Later calls only move the point and angle.
		if (c == null) {
			c = new com.badlogic.gdx.p.GameParticleEffect();
			c.load(com.badlogic.gdx.p.Assets
					.getFile("particles/dongkou-lizi"));
			c.start();

		}
	}

	public void b(float x, float y, float angle) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);h_4 = x;
		i = y;
		j = angle;

		if (d == null) {
			d = new com.badlogic.gdx.p.GameParticleEffect();
			d.load(com.badlogic.gdx.p.Assets
					.getFile("particles/dongkou-lizi"));
			d.start();

		}
	}

	
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.a(b, parentAlpha);
		
		// This value is put back at the end, so the R() tint does not carry into later draws.
		com.badlogic.gdx.graphics.b_2 color = b.c();
		b.a(R());
		if(e != -1 || f != -1){
			b.a(b_5, e - G() / 2,
					f - H() / 2, N(), O(), G(),
					H(), 1, 1, g);
			if(c != null){
				c.setPosition(e, f);
				c.draw(b, h_2.b.e());
			}
		}
		if(h_4 != -1 || i != -1){
			b.a(b_5, h_4 - G() / 2,
					i - H() / 2, N(), O(), G(),
					H(), 1, 1, j);
			if(d != null){
				d.setPosition(h_4, i);
				d.draw(b, h_2.b.e());
			}
		}
		b.a(color);
	}
}
