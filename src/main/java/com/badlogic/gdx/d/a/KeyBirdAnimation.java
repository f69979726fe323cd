package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;

/**
 * Waits a seconds, then plays either the 3-frame d strip or the 8-frame e strip at 0.08 s per
 * frame, then picks the next strip and delay.
 */
public class KeyBirdAnimation {
	private TextureRegion[] blinkFrames;
	private TextureRegion[] struggleFrames;
	private Assets textures;
	private float waitTime;
	private float frameTimer;
	private int frameIndex;
	private boolean blinking;
	private TextureRegion currentFrame;

	public KeyBirdAnimation() {
		waitTime = 2;
		blinking = false;
		textures = Assets.getInstance();
		frameTimer = 0.08f;
		frameIndex = 0;
		blinkFrames = new TextureRegion[3];
		for (int i = 0; i < 3; i++) {
			blinkFrames[i] = textures.getRegion("zhayan" + (i + 1));
		}

		struggleFrames = new TextureRegion[8];
		for (int i = 0; i < 8; i++) {
			struggleFrames[i] = textures.getRegion("zhengzha" + (i + 1));
		}

		// The first delay is a whole number from 2 to 4 seconds.
		waitTime = MathUtils.random(2, 4);
		blinking = MathUtils.randomBoolean();
		currentFrame = blinkFrames[0];
	}

	public void draw(Batch batch, float x, float y, float originX, float originY, float scaleX, float scaleY, float rotation) {
		waitTime -= Gdx.graphics.getDeltaTime();
		if (waitTime <= 0) {
			if (blinking) {
				frameTimer -= Gdx.graphics.getDeltaTime();
				if (frameTimer <= 0) {
					frameIndex++;
					frameTimer = 0.08f;
					currentFrame = blinkFrames[frameIndex];
					// The last step jumps straight back to d[0] and rolls the next strip.
					if (frameIndex == 2) {
						frameIndex = 0;
						blinking = MathUtils.randomBoolean();
						if (blinking) {
							// A d strip comes after a 0 to 1.5 s wait, an e strip after 2 to 4 s.
							waitTime = MathUtils.random(0.0f, 1.5f);
						} else {
							waitTime = MathUtils.random(2.0f, 4.0f);
						}

						currentFrame = blinkFrames[0];
					}
				}

				// Always drawn at 60x60, whatever the actor size.
				batch.draw(currentFrame, x, y, originX, originY, 60, 60, scaleX, scaleY, rotation);
			} else {
				frameTimer -= Gdx.graphics.getDeltaTime();
				if (frameTimer <= 0) {
					frameIndex++;
					frameTimer = 0.08f;
					currentFrame = struggleFrames[frameIndex];
					if (frameIndex == 7) {
						frameIndex = 0;
						blinking = MathUtils.randomBoolean();
						if (blinking) {
							waitTime = MathUtils.random(0.0f, 1.5f);
						} else {
							waitTime = MathUtils.random(2.0f, 4.0f);
						}

						currentFrame = blinkFrames[0];
					}
				}

				batch.draw(currentFrame, x, y, originX, originY, 60, 60, scaleX, scaleY, rotation);
			}
		} else {
			batch.draw(currentFrame, x, y, originX, originY, 60, 60, scaleX, scaleY, rotation);
		}
	}
}
