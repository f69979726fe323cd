/*
 * Looping six-frame sprite animation drawn as a scene2d actor. The constructor loads the frames
 * from the shared Assets and sizes the actor to the first frame. Each draw call advances the
 * actor's own clock by the frame delta and draws the current key frame using the actor's position,
 * origin, scale, rotation and tint.
 */
package com.badlogic.gdx.effects2;

import protect.runtime.guard.TamperGuard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.utils.Align;

public class ArrowEffect extends GameActor {
	
	private TextureRegion[] frames = new TextureRegion[6];
	private Animation<TextureRegion> animation;
	
	float stateTime = 0;
	
	public ArrowEffect() {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		frames[0] = Assets.getInstance().getRegion("jiantou1");
		frames[1] = Assets.getInstance().getRegion("jiantou2");
		frames[2] = Assets.getInstance().getRegion("jiantou3");
		frames[3] = Assets.getInstance().getRegion("jiantou4");
		frames[4] = Assets.getInstance().getRegion("jiantou5");
		frames[5] = Assets.getInstance().getRegion("jiantou6");
		
		// At 0.06 s per frame one loop of six frames lasts 0.36 s, and LOOP wraps the clock: at
		// 0.40 s, 0.40/0.06 = 6.67, index 6 mod 6 = 0, which is the first frame again.
		animation = new Animation<TextureRegion>(0.06f, frames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		
		// The size comes from the first frame only, so all six frames are drawn stretched to its
		// dimensions; the centred origin makes scale and rotation pivot about the middle.
		super.setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		super.setOrigin(Align.center);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color= this.getColor();
		// Multiplying alpha by parentAlpha lets a fading parent group fade this effect too.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		// The clock only advances while draw is called, so the animation pauses whenever the actor
		// is not drawn.
		stateTime+=Gdx.graphics.getDeltaTime();
		
		batch.draw(animation.getKeyFrame(stateTime),
		        this.getX(), this.getY(),
		        this.getOriginX(), this.getOriginY(),
		        this.getWidth(), this.getHeight(),
		        this.getScaleX(), this.getScaleY(),
		        this.getRotation());
		
	}
}
