package com.badlogic.gdx.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Horizontal progress bar: draws only the part of its region between two percentages of its width.
 * endPercent is the filled end; visibleWidth the width drawn.
 */
public class PercentBar extends Actor {
	private final TextureRegion region;
	private TextureRegion visiblePart;
	private int startPercent;
	public int endPercent;
	public float visibleWidth;

	public PercentBar(TextureRegion region) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setRange(0, 100);
	}

	/** Shows the part from startPercent to endPercent (each kept within 0..100). */
	public void setRange(int startPercent, int endPercent) {
		startPercent = Math.max(0, Math.min(100, startPercent));
		endPercent = Math.max(startPercent, Math.min(100, endPercent));
		if (visiblePart != null && startPercent == this.startPercent && endPercent == this.endPercent) {
			return;
		}
		this.startPercent = startPercent;
		this.endPercent = endPercent;
		this.visibleWidth = getWidth() * (this.endPercent - this.startPercent) / 100f;
		int left = region.getRegionWidth() * this.startPercent / 100;
		int width = region.getRegionWidth() * this.endPercent / 100 - left;
		visiblePart = width > 0
				? new TextureRegion(region.getTexture(), region.getRegionX() + left, region.getRegionY(), width,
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
		batch.draw(visiblePart, getX() + getWidth() * startPercent / 100f, getY(), visibleWidth, getHeight());
	}
}
