/*
 * Looping sprite-sheet animation actor drawn like the arrow effect, but its frames are cut from
 * one region. The top row of 100×100 tiles becomes the animation, the actor takes the first tile's
 * size, and draw advances the clock and renders the current frame.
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

public class BombEffect extends GameActor {
	
	float stateTime = 0;
	private TextureRegion[] frames;
	private Animation<TextureRegion> animation;
	
	public BombEffect() {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		// Only the top row of the split is kept. For example, a 600×200 region yields six frames,
		// and its second row is ignored, so the frame count follows the region's width.
		frames = Assets.getInstance().getRegion("zhadan-xuliezhen").split(100, 100)[0];
		
		animation = new Animation<TextureRegion>(0.06f, frames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		
		super.setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		super.setOrigin(Align.center);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		super.draw(batch, parentAlpha);
		Color color= this.getColor();
		// The batch colour is set before drawing so the actor's tint and the parent's alpha apply
		// to the frame.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		// The clock grows without bound, and LOOP mode keeps the key-frame index inside the frames
		// array.
		stateTime+=Gdx.graphics.getDeltaTime();
		
		batch.draw(animation.getKeyFrame(stateTime),
		        this.getX(), this.getY(),
		        this.getOriginX(), this.getOriginY(),
		        this.getWidth(), this.getHeight(),
		        this.getScaleX(), this.getScaleY(),
		        this.getRotation());
		
	}
}
