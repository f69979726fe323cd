package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws region at up to two points, with no particles.
 */
public class PathStarts extends Actor {

	Assets textures = Assets.getInstance();
	TextureRegion region;
	/**
	 * A value of -1 means not set. A point only skips drawing when both its coordinates are -1.
	 */
	float firstX = -1, firstY = -1, firstRotation = 0;
	float secondX = -1, secondY = -1, secondRotation = 0;
	public PathStarts(int type) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);region = textures.getRegion("worldst" + type);

		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(Align.center);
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
	public void draw(Batch b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.draw(b, parentAlpha);
		// This value is put back at the end, so the getColor() tint does not carry into later draws.
		Color color = b.getColor();
		b.setColor(getColor());
		if(firstX != -1 || firstY != -1){
			b.draw(region, firstX - getWidth() / 2,
					firstY - getHeight() / 2, getOriginX(), getOriginY(), getWidth(),
					getHeight(), 1, 1, firstRotation);
			

		}
		if(secondX != -1 || secondY != -1){
			b.draw(region, secondX - getWidth() / 2,
					secondY - getHeight() / 2, getOriginX(), getOriginY(), getWidth(),
					getHeight(), 1, 1, secondRotation);
			

		}
		b.setColor(color);
	}

}
