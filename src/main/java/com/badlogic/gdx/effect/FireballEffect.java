/*
 * Draws a looping eight-frame animation that honours the actor's origin, scale and rotation, with
 * the origin at its centre. scaledPosition returns a point offset from a start point by a fixed
 * amount multiplied by the current scale on each axis.
 */
package com.badlogic.gdx.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class FireballEffect extends Actor {
	
	private TextureRegion[] frames = new TextureRegion[8];
	float stateTime = 0;
	private Animation<TextureRegion> animation;
	
	public FireballEffect() {
		frames[0] = Assets.getInstance().getRegion("effect/huoqiu1");		
		frames[1] = Assets.getInstance().getRegion("effect/huoqiu2");
		frames[2] = Assets.getInstance().getRegion("effect/huoqiu3");
		frames[3] = Assets.getInstance().getRegion("effect/huoqiu4");
		frames[4] = Assets.getInstance().getRegion("effect/huoqiu5");
		frames[5] = Assets.getInstance().getRegion("effect/huoqiu6");
		frames[6] = Assets.getInstance().getRegion("effect/huoqiu7");
		frames[7] = Assets.getInstance().getRegion("effect/huoqiu8");

		// LOOP mode means the animation never finishes, so the actor stays until something else
		// removes it.
		animation = new Animation<TextureRegion>(0.06f, frames);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		setOrigin(Align.center);
	}
	/** 按缩放值计算偏移后的x,y坐标 
	 * @param x 起点x坐标
	 * @param y 起点y坐标
	 */
	public Vector2 scaledPosition(float x, float y){
		// The offset grows linearly with scale. At scale 0.5, starting from (10, 20), it returns
		// about (73.65, 83.65). A new Vector2 is returned on each call.
		return new Vector2(getScaleX() * 127.29844f + x, getScaleY() * 127.29844f + y);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        // The origin is at the centre, so rotation and scale pivot about the middle of the frame.
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
