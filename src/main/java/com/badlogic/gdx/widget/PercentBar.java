package com.badlogic.gdx.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Horizontal progress bar: draws only the part of its region from the left edge up to a percentage of
 * its width. endPercent is the filled end; visibleWidth the width drawn.
 */
public class PercentBar extends Actor {
	private final TextureRegion region;
	private TextureRegion visiblePart;
	public int endPercent;
	public float visibleWidth;

	public PercentBar(TextureRegion region) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setRange(0, 100);
	}

	/** Shows the part up to endPercent (kept within 0..100); every caller starts the part at 0. */
	public void setRange(int startPercent, int endPercent) {
		endPercent = Math.max(0, Math.min(100, endPercent));
		if (visiblePart != null && endPercent == this.endPercent) {
			return;
		}
		this.endPercent = endPercent;
		this.visibleWidth = getWidth() * this.endPercent / 100f;
		int width = region.getRegionWidth() * this.endPercent / 100;
		visiblePart = width > 0
				? new TextureRegion(region.getTexture(), region.getRegionX(), region.getRegionY(), width,
						region.getRegionHeight())
				: null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (visiblePart == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(visiblePart, getX(), getY(), visibleWidth, getHeight());
	}
}
