/*
 * A scene2d actor that draws one texture region at a point on a path, where each path entry holds
 * x, y and rotation. Callers choose the entry by index, and an index outside the path hides the
 * dot instead of moving it.
 */
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class PathDot extends Actor {
	private TextureRegion region;
	private Assets textures = Assets.getInstance();
	private int pathIndex;

	public PathDot() {
		region = textures.getRegion("xiaoyuanqiu");
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(Align.center);
	}

	/**
	 * The index is stored even when out of range, so setting -1 hides the dot while getPathIndex
	 * still returns -1.
	 */
	public void setPathIndex(int index, Array<Array<Float>> path) {
		this.pathIndex = index;
		if (index < path.size && index >= 0) {
			setPosition(path.get(index).get(0), path.get(index).get(1), Align.center);
			setRotation(path.get(index).get(2));
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public int getPathIndex() {
		return pathIndex;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Color originColor = getColor();
		// Multiplying alpha by parentAlpha lets a fading parent group fade this dot too.
		batch.setColor(originColor.r, originColor.g, originColor.b, originColor.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
