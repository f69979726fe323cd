/*
 * Draws a looping four-frame animation taken from the first column of a sprite sheet. Each frame
 * is stretched to 1.5 times its width and drawn with the actor's origin, scale and rotation.
 */
package com.badlogic.gdx.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class LaserEffect extends Actor {
	
	private TextureRegion[] frames = new TextureRegion[4];	
	float stateTime = 0;
	private Animation<TextureRegion> animation;

	
	public LaserEffect() {
		// 将图集切分成帧数组
		TextureRegion[][] frameSets =Assets.getInstance().getRegion("effect/jiguangzhu-texiao").split(700, 160);
		// Each frame is the first cell of a successive row of the 700×160 split, so the sheet must
		// have at least four rows.
		frames[0] = frameSets[0][0];
		frames[1] = frameSets[1][0];
		frames[2] = frameSets[2][0];
		frames[3] = frameSets[3][0];
		animation = new Animation<TextureRegion>(0.06f, frames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		// Only the width is stretched. A 700×160 frame becomes a 1050×160 actor.
		setSize(frames[0].getRegionWidth()*1.5f, frames[0].getRegionHeight());
		setOrigin(Align.center);
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        // LOOP mode keeps this cycling forever, so removal must happen elsewhere.
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
