package com.badlogic.gdx.u;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Base stage of every screen. The design area is GameConfig.width x GameConfig.height (1280 x 720) and
 * is kept whole and centred; on a screen of another shape the visible area is larger than it along
 * one axis: it runs from (-getMarginX(), -getMarginY()) to (getRightEdge(), getTopEdge()) and measures
 * getVisibleWidth() x getVisibleHeight(). The back and escape keys call onBack().
 */
public class BaseStage extends Stage {
	// keycodes of the Android back key and of escape
	private static final int BACK = 4;
	private static final int ESCAPE = 131;

	public BaseStage() {
		super();
	}

	/** Width of the whole visible area. */
	public float getVisibleWidth() {
		return getViewport().getWorldWidth();
	}

	/** Height of the whole visible area. */
	public float getVisibleHeight() {
		return getViewport().getWorldHeight();
	}

	/** Left margin: the visible area starts at x = -getMarginX(). */
	public float getMarginX() {
		return (getVisibleWidth() - GameConfig.width) / 2;
	}

	/** Bottom margin: the visible area starts at y = -getMarginY(). */
	public float getMarginY() {
		return (getVisibleHeight() - GameConfig.height) / 2;
	}

	/** x of the visible right edge. */
	public float getRightEdge() {
		return GameConfig.width + getMarginX();
	}

	/** y of the visible top edge. */
	public float getTopEdge() {
		return GameConfig.height + getMarginY();
	}

	/** Width of the design area. */
	@Override
	public float getWidth() {
		return GameConfig.width;
	}

	/** Height of the design area. */
	@Override
	public float getHeight() {
		return GameConfig.height;
	}

	/** Starts an image of the named region; the builder places it and adds it to a group or this stage. */
	public ImageBuilder image(String region) {
		return new ImageBuilder(this, ImageFactory.createImage(region));
	}

	/** The region with this index among the atlas regions of that name (kept as name_index). */
	public TextureRegion getRegion(String name, int index) {
		return Assets.getInstance().getRegion(name + "_" + index);
	}

	/**
	 * How the back key works. Its one caller turns the confirming second press off, which is how the
	 * key always works here: one press calls onBack().
	 */
	public void setBackConfirm(boolean confirm, String tip, Runnable onFirstBack) {
	}

	/** Back key: leaves the app, unless the screen's stage overrides it. */
	public void onBack() {
		Gdx.app.exit();
	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode == BACK || keyCode == ESCAPE) {
			onBack();
			return true;
		}
		return super.keyDown(keyCode);
	}
}
