/*
 * Composite actor of fixed 54×54 size holding one looping FrameAnimationActor child centred inside
 * it. The parent carries position, scale and rotation, while the child supplies the moving frames.
 */
package com.badlogic.gdx.effects2;

import protect.runtime.guard.TamperGuard;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.c.FrameAnimationActor;

public class FireballActor extends GameActor {
	private FrameAnimationActor animation;
	
	public FireballActor() {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		super.setSize(54, 54);
		super.setOrigin(Align.center);
		animation = new FrameAnimationActor("huoqiu", 8, 0.06f);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		
		// The centre of the 54×54 box is (27,27), and Align.center puts the child's centre there
		// whatever the child's own size.
		animation.setPosition(super.getWidth()/2, super.getHeight()/2, Align.center);
		
		super.addActor(animation);
	}
}
