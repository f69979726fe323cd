package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one ball. Type 31 draws through KeyBirdAnimation; other types draw the still sprite
 * stillRegion or step through the 12-frame strip frames.
 */
public class BallSprite extends Actor {

	private TextureRegion stillRegion;
	private TextureRegion shadowRegion;
	private TextureRegion[] frames;
	private Assets textures = Assets.getInstance();
	private int direction = 1; //1:前进,-1:后退
	private float frameTimer = 0;
	private int frameIndex = 0;
	private int type;
	private KeyBirdAnimation keyBirdAnimation;

	public BallSprite(int ballType) {
		this.type = ballType;
		setType(this.type);
		setSize(54f, 54f);
		setOrigin(Align.center);
		shadowRegion = textures.getRegion("touying");
	}

	public int getType() {
		return type;
	}

	public void setType(int level) {
		type = level;
		stillRegion = textures.getRegion("ball" + level);
		// Types 30, 31 and 32 load no frame strip from the 54x54 split.
		if (level != 30 && level != 32 && level != 31) {
			// Takes the first row of 54x54 cells; the frame index below assumes the row holds at
			// least 12 cells.
			frames = textures.getRegion("nball" + level).split(54, 54)[0];
		}

		if (level == 31) {
			keyBirdAnimation = new KeyBirdAnimation();
		}
	}

	/**
	 * 0 holds the current frame: the timer still runs but frameIndex stays put.
	 */
	public void holdFrame() {
		direction = 0;
	}

	public void rollForward() {
		direction = 1;
	}

	public void rollBackward() {
		direction = -1;
	}

	/**
	 * 2 shows the still sprite stillRegion instead of the strip.
	 */
	public void showStill() {
		direction = 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		Color originColor = batch.getColor();
		batch.setColor(getColor());
		batch.draw(shadowRegion, getX() - 9, getY() - 9, 36, 36, shadowRegion.getRegionWidth(), shadowRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());

		if (type == 31) {
			keyBirdAnimation.draw(batch, getX() - 3, getY() - 3, getOriginX(), getOriginY(), getScaleX(), getScaleY(), getRotation());
			batch.setColor(originColor);
		} else {
			TextureRegion currentSprite;
			if (frames == null) {
				currentSprite = stillRegion;
			} else {
				if (direction == 2) {
					currentSprite = stillRegion;
				} else {
					// Advances one frame per 0.08 s, so all 12 frames take about 0.96 s.
					frameTimer += Gdx.graphics.getDeltaTime();
					if (frameTimer >= 0.08f) {
						frameTimer = 0;
						frameIndex = frameIndex + direction;
						// Wraps 11 to 0 going forward and 0 to 11 going back, so frames[frameIndex] stays
						// within 12 frames.
						if (frameIndex >= 12 && direction == 1) {
							frameIndex = 0;
						}

						if (frameIndex < 0 && direction == -1) {
							frameIndex = 11;
						}
					}

					currentSprite = frames[frameIndex];
				}
			}

			batch.draw(currentSprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
			batch.setColor(originColor);
		}
	}
}
