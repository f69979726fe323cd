package com.badlogic.gdx.o;

/**
 * Click listener: hears which clickable was clicked.
 */
public interface b_2 {
	void a(com.badlogic.gdx.u.g source);
}
