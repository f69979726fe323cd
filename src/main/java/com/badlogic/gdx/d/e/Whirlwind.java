package com.badlogic.gdx.d.e;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Whirlwind shot of the wind tool. The stage fires three of them (straight and +/-30 degrees),
 * links them with setParts(Whirlwind,Whirlwind,Whirlwind) and moves each 8 per frame; a whirlwind
 * clears the balls within 82 of its tip and flies on until it leaves the screen. done is set once
 * it has hit or left.
 */
public class Whirlwind extends GameActor {
	public boolean done = false;
	private Array<Whirlwind> parts = new Array<Whirlwind>();
	private Image funnel;

	public Whirlwind() {
		setSize(80.0f, 80.0f);
		setOrigin(Align.center);
		funnel = ImageFactory.createImage("JNwind");
		funnel.setSize(80.0f, 80.0f);
		funnel.setOrigin(Align.center);
		funnel.setPosition(0.0f, 0.0f);
		addActor(funnel);
	}

	/**
	 * Launch: grows in and spins the funnel; the group's own rotation stays the flight direction.
	 */
	public void launch() {
		setScale(0.4f);
		addAction(Actions.scaleTo(1.0f, 1.0f, 0.3f));
		funnel.addAction(Actions.forever(Actions.rotateBy(360.0f, 0.4f)));
	}

	public void setParts(Whirlwind first, Whirlwind second, Whirlwind third) {
		parts.clear();
		parts.add(first);
		parts.add(second);
		parts.add(third);
	}

	public Array<Whirlwind> getParts() {
		return parts;
	}
}
