/*
 * Static single-image actor that wraps one Assets region in an Image child. The actor takes the
 * image's size and a centred origin, so scale and rotation pivot about the middle.
 */
package com.badlogic.gdx.effects2;

import protect.runtime.guard.TamperGuard;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class BallActor extends GameActor {
	
	
	public BallActor() {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		Image ball = new Image(Assets.getInstance().getRegion("caiqiu"));
		ball.setOrigin(Align.center);
		
		super.setSize(ball.getWidth(), ball.getHeight());
		super.setOrigin(Align.center);
		
		super.addActor(ball);
	}
}
