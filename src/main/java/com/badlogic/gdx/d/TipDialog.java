/*
 * Shows a short text message centered on a stage over a background stretched to the visible stage
 * size, then removes it automatically. Each call adds a new group, waits 1 second, fades it out
 * over 1 second and then detaches it, so callers never remove it themselves.
 */
package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.v.ImageFactory;

public class TipDialog {
	public static void showTip(String text, BaseStage stage) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);Group dlg = new Group();
		dlg.setTransform(false);
		// Touch is disabled so the tip ignores input and lets taps reach the actors beneath it.
		dlg.setTouchable(Touchable.disabled);
		Image bg = ImageFactory.createImage(
				"tishidi");

		bg.setSize(stage.getVisibleWidth(), stage.getVisibleHeight());
		bg.setScaling(Scaling.fillX);
		// The group takes the image's preferred size rather than the size set above, and the
		// stretched background is centered on it.
		dlg.setSize(bg.getPrefWidth(), bg.getPrefHeight());
		bg.setPosition(dlg.getWidth() / 2, dlg.getHeight() / 2,
				Align.center);
		dlg.addActor(bg);

		Label label = LabelFactory.createButtonLabel(text);
		label.setFontScale(1f);
		label.setSize(label.getPrefWidth(), label.getPrefHeight());
		label.setPosition(dlg.getWidth() / 2, dlg.getHeight() / 2,
				Align.center);
		dlg.addActor(label);
		dlg.setPosition(stage.getWidth() / 2,
				stage.getHeight() / 2, Align.center);

		stage.addActor(dlg);
		
		dlg.addAction(Actions
				.delay(
						1f,
						Actions.sequence(Actions
								.alpha(0f, 1f), Actions
								.removeActor())));
	}
}
