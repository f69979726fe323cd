package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;

/**
 * Draws b_5 at up to two points, set by a(...) and b(...).
 */
public class PathHoles extends com.badlogic.gdx.r.a.b_2 {
	com.badlogic.gdx.p.GameParticleEffect firstParticles, secondParticles;
	com.badlogic.gdx.p.Assets textures = com.badlogic.gdx.p.Assets.getInstance();
	o region;
	/**
	 * A value of -1 means not set. A point only skips drawing when both its coordinates are -1.
	 */
	float firstX = -1, firstY = -1, firstAngle = 0;
	float secondX = -1, secondY = -1, secondAngle = 0;

	public PathHoles(int holeId) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);region = textures.getRegion("worldhole" + holeId);

		g(region.n(), region.o());
		g(1);
	}

	public void setFirst(float x, float y, float angle) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);firstX = x;
		firstY = y;
		firstAngle = angle;
		
		// The effect is built once, on the first call. Later calls only move the point and angle.
		if (firstParticles == null) {
			firstParticles = new com.badlogic.gdx.p.GameParticleEffect();
			firstParticles.load(com.badlogic.gdx.p.Assets
					.getFile("particles/dongkou-lizi"));
			firstParticles.start();

		}
	}

	public void setSecond(float x, float y, float angle) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);secondX = x;
		secondY = y;
		secondAngle = angle;

		if (secondParticles == null) {
			secondParticles = new com.badlogic.gdx.p.GameParticleEffect();
			secondParticles.load(com.badlogic.gdx.p.Assets
					.getFile("particles/dongkou-lizi"));
			secondParticles.start();

		}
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
					H(), 1, 1, firstAngle);
			if(firstParticles != null){
				firstParticles.setPosition(firstX, firstY);
				firstParticles.draw(b, h_2.b.e());
			}
		}
		if(secondX != -1 || secondY != -1){
			b.a(region, secondX - G() / 2,
					secondY - H() / 2, N(), O(), G(),
					H(), 1, 1, secondAngle);
			if(secondParticles != null){
				secondParticles.setPosition(secondX, secondY);
				secondParticles.draw(b, h_2.b.e());
			}
		}
		b.a(color);
	}
}
