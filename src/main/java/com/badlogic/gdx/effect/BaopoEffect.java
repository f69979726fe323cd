/*
 * Plays an explosion frame animation together with a particle effect, both centred on the actor's
 * position. The particles are loaded and started in the constructor and drawn every frame at the
 * actor's x and y. After the frame animation ends, a one-second life counts down, and the actor
 * removes itself when the particles complete or that life runs out.
 */
package com.badlogic.gdx.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.GameParticleEffect;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.tool.ArrayUtil;

public class BaopoEffect extends Actor {
	
	float stateTime = 0;
	boolean finished;
	float offsetX = 0;
	float offsetY = 0;
	private float life = 1.0f;
	private TextureRegion[] frames ;
	private Animation<TextureRegion> animation;
	GameParticleEffect particles;
	
	public BaopoEffect() {
		finished=true;
		
		TextureRegion[][] frameSets =Assets.getInstance().getRegion("effect/baopo-texiao").split(300, 300) ;
		// The animation uses frames from the first two rows of the 300×300 split, played in that
		// order.
		frames = ArrayUtil.concat(frameSets[0], frameSets[1]);
		animation = new Animation<TextureRegion>(0.06f, frames);
		
		offsetX = frames[0].getRegionWidth()/2;
		offsetY = frames[0].getRegionWidth()/2;
		
		particles = new GameParticleEffect();
		particles.load(Assets.getFile("particles/baopao-lizi"));		
		particles.start();
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
       
        if(!finished){
	        TextureRegion frame = animation.getKeyFrame(stateTime);
	        batch.draw(frame, getX()-offsetX, getY()-offsetY, frame.getRegionWidth(), frame.getRegionHeight());
        }
        // 粒子效果
        particles.setPosition(getX(), getY());
		// The particles advance by the frame delta inside draw, so they stop advancing if the
		// actor is not drawn.
		particles.draw(batch, Gdx.graphics.getDeltaTime());
       
        finished=animation.isAnimationFinished(stateTime);
        if(finished){
        	// The countdown caps the extra time after the last frame at about one second, even if
        	// the particles are still running.
        	life-=Gdx.graphics.getDeltaTime();
        	if(particles.isComplete()||life<=0) remove();
        }
	}
	
}
