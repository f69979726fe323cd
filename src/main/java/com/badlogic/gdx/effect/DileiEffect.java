/*
 * Plays a one-shot frame animation from the first row of a 100×100 sprite sheet at 80% size, drawn
 * from the actor's lower-left corner. The actor removes itself once the last frame has passed.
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

public class DileiEffect extends Actor {

	float elapsed;
	boolean finished;
	private TextureRegion[] frames ;
	private Animation<TextureRegion> animation;

	
	public DileiEffect() {
		elapsed=0;
		finished = true;
		frames =Assets.getInstance().getRegion("dilei-xiaodilei").split(100, 100)[0];
		animation = new Animation<TextureRegion>(0.06f, frames);
		// Scaling the actor size, not the batch, shrinks each drawn frame. A 100 px cell is drawn
		// 80 px square.
		setSize(frames[0].getRegionWidth()*0.8f, frames[0].getRegionHeight()*0.8f);
		setOrigin(Align.center);
	}

	@Override
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Time advances only in draw, so the animation runs only while the actor is rendered.
        elapsed += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(elapsed), getX(), getY(), getWidth(), getHeight());
        finished=animation.isAnimationFinished(elapsed);
        // Because the animation does not loop, it finishes after frame count × 0.06 s, and the
        // actor then leaves its parent.
        if(finished) remove();
	}
	
}
