package com.badlogic.gdx.u;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Base of the game's dialogs: a group that is added to its stage when built and stays hidden until
 * shown. Subclasses lay out their content and animate it in on a().
 */
public class BaseDialog extends Group {
	public BaseDialog() {
		super();
		c(false);
	}

	/** Shows the dialog in front of everything else, taking touches. */
	public void show() {
		c(true);
		a(com.badlogic.gdx.r.a.i.enabled);
		T();
	}

	/** Hides the dialog. */
	public void hide() {
		c(false);
	}

	/** Whether the dialog is showing: shown and still on its stage (some dialogs leave by remove() alone). */
	public boolean isShowing() {
		return C() && y() != null;
	}
}
