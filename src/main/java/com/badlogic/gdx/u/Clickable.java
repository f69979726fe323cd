package com.badlogic.gdx.u;

/**
 * Something that can be clicked and tells its name to the click listener.
 */
public interface Clickable {
	String getButtonName();
}
