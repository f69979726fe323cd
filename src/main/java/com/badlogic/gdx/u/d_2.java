package com.badlogic.gdx.u;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Builder of one image made by u.b_2.b(region): sets its position and name, then adds it to a group
 * or to the stage.
 */
public class d_2 {
	private final b_2 stage;
	private final Image image;

	d_2(b_2 stage, Image image) {
		this.stage = stage;
		this.image = image;
	}

	/** Position of the lower left corner. */
	public d_2 a(float x, float y) {
		image.e(x, y);
		return this;
	}

	/** Position of the point given by the alignment. */
	public d_2 a(float x, float y, int alignment) {
		image.a(x, y, alignment);
		return this;
	}

	/** Name (for findActor). */
	public d_2 a(String name) {
		image.b(name);
		return this;
	}

	/** Adds the image to the group and returns it. */
	public Image a(com.badlogic.gdx.r.a.e_2 parent) {
		parent.c(image);
		return image;
	}

	/** Adds the image to the stage and returns it. */
	public Image b() {
		stage.b(image);
		return image;
	}
}
