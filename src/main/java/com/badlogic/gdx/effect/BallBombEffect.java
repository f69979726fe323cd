/*
 * Plays a one-shot explosion animation centred on the actor's position, using one row of a sprite
 * sheet chosen by a colour index. The actor removes itself and decrements a shared static counter
 * once the last frame has passed.
 */
package com.badlogic.gdx.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BallBombEffect extends Actor {
	
	public static int liveCount=0;
	
	float stateTime = 0;
	boolean finished;
	float halfWidth=0;
	float halfHeight=0;

	private TextureRegion[][] frameSets ;
	private Animation<TextureRegion> animation;
	
	public BallBombEffect(int color) {
		finished=true;
		// The sheet is cut into 150×150 cells and the colour selects a row, so the colour must be
		// a valid row index. Frames advance every 0.06 s.
		frameSets =Assets.getInstance().getRegion("ballbomb").split(150, 150);
		animation = new Animation<TextureRegion>(0.06f, frameSets[color]);
		// Half sizes let draw centre the frame on the actor's x and y.
		halfWidth = frameSets[color][0].getRegionWidth()/2;
		halfHeight = frameSets[color][0].getRegionHeight()/2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Time advances only while the actor is drawn, so the animation pauses when it is not
        // rendered.
        stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion frame = animation.getKeyFrame(stateTime);
        batch.draw(frame, getX()-halfWidth, getY()-halfHeight, frame.getRegionWidth(), frame.getRegionHeight());
       
        // With 5 frames, the animation counts as finished once stateTime passes 0.3 s.
        finished=animation.isAnimationFinished(stateTime);
        if(finished){
        	liveCount--;
        	remove();
        }
	}
	
}
