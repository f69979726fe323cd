package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.GameParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws region at up to two points, set by setFirst(...) and setSecond(...).
 */
public class PathHoles extends Actor {
	GameParticleEffect firstParticles, secondParticles;
	Assets textures = Assets.getInstance();
	TextureRegion region;
	/**
	 * A value of -1 means not set. A point only skips drawing when both its coordinates are -1.
	 */
	float firstX = -1, firstY = -1, firstAngle = 0;
	float secondX = -1, secondY = -1, secondAngle = 0;

	public PathHoles(int holeId) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);region = textures.getRegion("worldhole" + holeId);

		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(Align.center);
	}

	public void setFirst(float x, float y, float angle) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);firstX = x;
		firstY = y;
		firstAngle = angle;
		
		// The effect is built once, on the first call. Later calls only move the point and angle.
		if (firstParticles == null) {
			firstParticles = new GameParticleEffect();
			firstParticles.load(Assets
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
			secondParticles = new GameParticleEffect();
			secondParticles.load(Assets
					.getFile("particles/dongkou-lizi"));
			secondParticles.start();

		}
	}

	
	@Override
	public void draw(Batch b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.draw(b, parentAlpha);
		
		// This value is put back at the end, so the getColor() tint does not carry into later draws.
		Color color = b.getColor();
		b.setColor(getColor());
		if(firstX != -1 || firstY != -1){
			b.draw(region, firstX - getWidth() / 2,
					firstY - getHeight() / 2, getOriginX(), getOriginY(), getWidth(),
					getHeight(), 1, 1, firstAngle);
			if(firstParticles != null){
				firstParticles.setPosition(firstX, firstY);
				firstParticles.draw(b, Gdx.graphics.getDeltaTime());
			}
		}
		if(secondX != -1 || secondY != -1){
			b.draw(region, secondX - getWidth() / 2,
					secondY - getHeight() / 2, getOriginX(), getOriginY(), getWidth(),
					getHeight(), 1, 1, secondAngle);
			if(secondParticles != null){
				secondParticles.setPosition(secondX, secondY);
				secondParticles.draw(b, Gdx.graphics.getDeltaTime());
			}
		}
		b.setColor(color);
	}
}
