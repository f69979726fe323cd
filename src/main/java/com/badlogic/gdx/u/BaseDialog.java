package com.badlogic.gdx.u;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Base of the game's dialogs: a group that is added to its stage when built and stays hidden until
 * shown. Subclasses lay out their content and animate it in on show().
 */
public class BaseDialog extends Group {
	public BaseDialog() {
		super();
		setVisible(false);
	}

	/** Shows the dialog in front of everything else, taking touches. */
	public void show() {
		setVisible(true);
		setTouchable(Touchable.enabled);
		toFront();
	}

	/** Hides the dialog. */
	public void hide() {
		setVisible(false);
	}

	/** Whether the dialog is showing: shown and still on its stage (some dialogs leave by remove() alone). */
	public boolean isShowing() {
		return isVisible() && getStage() != null;
	}
}
