/*
 * Shows one item as a clickable icon with a count badge, the count read from the game preferences
 * under the item's tools_ key. The caller attaches the click handler with setOnClick, and
 * refreshCount re-reads the stored count; an untouchable item is drawn grey.
 */
package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.o.ButtonClickListener;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.t.Shaders;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.v.ImageFactory;

public class ItemActor extends Group implements Clickable {
	/**
	 * This is read at construction, so MainGame.instance must already exist.
	 */
	private Preferences prefs = MainGame.instance.getPreferences();

	// item icon
	private Image icon;

	// count of this tool
	private Label countLabel;

	// background of the count
	private Image countBackground;



	public ItemActor(ItemData data) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.data = data;
		// Children are drawn without the group's transform, so this group's own scale and rotation
		// do not reach them, though its position does.
		setTransform(false);
		setName("ItemActor_" + data.name);
		icon = ImageFactory.createImage("" + data.iconName);
		icon.setOrigin(Align.bottomLeft);
		// Centring at half the icon's size puts its bottom-left corner at the group's origin.
		icon.setPosition(icon.getWidth() / 2, icon.getHeight() / 2,
				Align.center);
		addActor(icon);
		icon.setTouchable(Touchable.disabled);
		// The count is read from "tools_" plus the name, with 0 if it is absent. Call refreshCount() again
		// after that stored value changes.
		countLabel = LabelFactory.createTitleLabel("" + prefs.getInteger("tools_"+data.name, 0));
		countLabel.setAlignment(Align.center);
		countLabel.setFontScale(0.4f);
		countLabel.setSize(countLabel.getPrefWidth(),
				countLabel.getPrefHeight());
		countBackground = ImageFactory.createImage("shuliang-2");
		// The badge is centred at (70,14) in group coordinates.
		countBackground.setPosition(70, 14,
				Align.center);
		addActor(countBackground);
		countBackground.setTouchable(Touchable.disabled);
		// Places countLabel relative to countBackground, so countBackground must already be positioned.
		countLabel.setPosition(
				countBackground.getX(Align.center),
				countBackground.getY(Align.center),
				Align.center);
		addActor(countLabel);
		countLabel.setTouchable(Touchable.disabled);
		// The group's bounds come from the icon alone.
		setSize(icon.getWidth(), icon.getHeight());
		setOrigin(Align.center);
	}
	public void setOnClick(OnClickListener l) {
		// Clearing first leaves exactly one click listener, so repeated calls replace the handler
		// rather than stacking.
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);clearListeners();
		 addListener(new ButtonClickListener(this, l));
	}
	
	public void refreshCount() {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);countLabel.setText("" + prefs.getInteger("tools_"+data.name, 0));
	}
	
	@Override
	public void setColor(Color color) {
		// Passes the colour on to the icon, the background and the count, so all three tint
		// together.
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.setColor(color);
		icon.setColor(color);
		countBackground.setColor(color);
		countLabel.setColor(color);
	}

	@Override
	public void draw(Batch b, float parentAlpha) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);if (!isTouchable()) {
			// The grey shader applies to every child; passing null afterwards restores the batch's
			// default shader for later draws.
			b.setShader(Shaders.greyShader);
			super.draw(b, parentAlpha);
			b.setShader((ShaderProgram) null);
		} else {
			super.draw(b, parentAlpha);
		}
	}

	/**
	 * Set by the constructor; refreshCount reads its name.
	 */
	public ItemData data;

	

	@Override
	public String getButtonName() {
		// Every item returns the same name; data.name tells them apart.
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);return "ItemActor";
	}


}
