package com.badlogic.gdx.f;

/**
 * Callback without arguments, fired when a dialog closes.
 */
public interface CloseListener {
	void onClose();
}
