package com.badlogic.gdx.o;

import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.u.Clickable;

/**
 * Click adapter: on a click on the actor it is added to, plays the click sound (when one is given)
 * and tells the listener which clickable was clicked.
 */
public class ButtonClickListener extends ClickListener {
	private final Clickable owner;
	private final OnClickListener listener;
	private final String sound;

	public ButtonClickListener(Clickable owner, OnClickListener listener) {
		this(owner, listener, null);
	}

	public ButtonClickListener(Clickable owner, OnClickListener listener, String sound) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.sound = sound;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (sound != null) {
			AudioManager.getInstance().playSound(sound);
		}
		listener.onClick(owner);
	}
}
