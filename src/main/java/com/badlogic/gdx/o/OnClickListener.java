package com.badlogic.gdx.o;

/**
 * Click listener: hears which clickable was clicked.
 */
public interface OnClickListener {
	void onClick(com.badlogic.gdx.u.Clickable source);
}
