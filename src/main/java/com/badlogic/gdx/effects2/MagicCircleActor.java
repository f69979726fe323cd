/*
 * Two-layer 54×54 actor: a centred base image pulses forever between scale 0.6 and 1.0, and a
 * looping FrameAnimationActor sits on top of it. Children draw in the order they are added, so
 * adding the base first keeps it underneath. stop() ends and hides only the base, and the frame
 * animation keeps playing.
 */
package com.badlogic.gdx.effects2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import protect.runtime.guard.TamperGuard;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.c.FrameAnimationActor;

public class MagicCircleActor extends GameActor {
	private Image base;
	private FrameAnimationActor animation;
	
	public MagicCircleActor() {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		super.setSize(54, 54);
		super.setOrigin(Align.center);
		
		base = ImageFactory.createImage("mofaqiu-di");
		base.setPosition(super.getWidth()/2, super.getHeight()/2, Align.center);
		
		// Starting at 0.6 means the first scaleTo grows the base to 1.0 over 2 s and the second
		// shrinks it back, so one full pulse takes 4 s.
		base.setScale(0.6f);
		
		super.addActor(base);
		
		// forever repeats the pulse with no end; only clearActions in stop() ends it.
		base.addAction(
			forever(
				sequence(
					scaleTo(1f, 1f, 2f, Interpolation.smooth),
					scaleTo(0.6f, 0.6f, 2f, Interpolation.smooth)
				)
			)
		);
		
		animation = new FrameAnimationActor("mofa", 4, 0.06f);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		
		animation.setPosition(super.getWidth()/2, super.getHeight()/2, Align.center);
		
		super.addActor(animation);
	}
	
	public void stop() {
		TamperGuard.record(TamperGuard.check() ? 1 : 0);
		// Clearing the actions halts the pulse at whatever scale it had reached, and hiding the
		// base keeps that partial scale from being seen.
		base.clearActions();
		base.setVisible(false);
	}
}
