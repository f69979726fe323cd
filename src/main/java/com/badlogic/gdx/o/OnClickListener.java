package com.badlogic.gdx.o;

import com.badlogic.gdx.u.Clickable;

/**
 * Click listener: hears which clickable was clicked.
 */
public interface OnClickListener {
	void onClick(Clickable source);
}
