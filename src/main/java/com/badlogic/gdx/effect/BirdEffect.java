/*
 * Draws a looping eight-frame bird animation scaled to 0.7 about its centre. On every act it
 * compares the centre x before and after the base act, which runs any move actions. When the
 * horizontal direction changes, it mirrors all frames in place.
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

public class BirdEffect extends Actor {
	
	float previousX;
	float stateTime = 0;
	/**
	 * Tracks which of the two orientations the frames are in, so each direction change mirrors
	 * them exactly once.
	 */
	private boolean flipped = true;
	private TextureRegion[] frames = new TextureRegion[8];
	private Animation<TextureRegion> animation;
	
	public BirdEffect() {
		for(int i=0;i<8;i++){
			// Each frame is a new TextureRegion copy, so flipping it in place does not change the
			// region the asset store returned.
			frames[i] = new TextureRegion(Assets.getInstance().getRegion("niao"+(i+1)));
		}
		animation = new Animation<TextureRegion>(0.08f, frames);
		setSize(frames[0].getRegionWidth(),frames[0].getRegionHeight());
		setOrigin(Align.center);
		setScale(0.7f);
		animation.setPlayMode(Animation.PlayMode.LOOP);	
		
	}
	
	@Override
	public void act(float delta){
		previousX = getX(Align.center);
		super.act(delta);
		// Moving left counts as one direction; moving right or not moving counts as the other.
		if(previousX>getX(Align.center)){
			if(!flipped){
				for(int i=0;i<frames.length;i++){
					frames[i].flip(true, false);
				}
				flipped=true;
			}
		}else{
			if(flipped){
				for(int i=0;i<frames.length;i++){
					frames[i].flip(true, false);
				}
				flipped=false;
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
