package com.badlogic.gdx.f;

/**
 * Callback without arguments, fired when a dialog closes.
 */
public interface a_2 {
	void a();
}
