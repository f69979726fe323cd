package com.badlogic.gdx.o;

/**
 * Click adapter: on a click on the actor it is added to, plays the click sound (when one is given)
 * and tells the listener which clickable was clicked.
 */
public class ButtonClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	private final com.badlogic.gdx.u.Clickable owner;
	private final OnClickListener listener;
	private final String sound;

	public ButtonClickListener(com.badlogic.gdx.u.Clickable owner, OnClickListener listener) {
		this(owner, listener, null);
	}

	public ButtonClickListener(com.badlogic.gdx.u.Clickable owner, OnClickListener listener, String sound) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.sound = sound;
	}

	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		if (sound != null) {
			com.badlogic.gdx.p.AudioManager.getInstance().playSound(sound);
		}
		listener.onClick(owner);
	}
}
