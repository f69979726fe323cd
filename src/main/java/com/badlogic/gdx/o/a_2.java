package com.badlogic.gdx.o;

/**
 * Click adapter: on a click on the actor it is added to, plays the click sound (when one is given)
 * and tells the listener which clickable was clicked.
 */
public class a_2 extends com.badlogic.gdx.r.a.c.c_2 {
	private final com.badlogic.gdx.u.g owner;
	private final b_2 listener;
	private final String sound;

	public a_2(com.badlogic.gdx.u.g owner, b_2 listener) {
		this(owner, listener, null);
	}

	public a_2(com.badlogic.gdx.u.g owner, b_2 listener, String sound) {
		super();
		this.owner = owner;
		this.listener = listener;
		this.sound = sound;
	}

	@Override
	public void b(com.badlogic.gdx.r.a.f event, float x, float y) {
		if (sound != null) {
			com.badlogic.gdx.p.g.a().a(sound);
		}
		listener.a(owner);
	}
}
