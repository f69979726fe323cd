package com.badlogic.gdx.u;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Builder of one image made by BaseStage.image(region): sets its position and name, then adds it to a group
 * or to the stage.
 */
public class ImageBuilder {
	private final BaseStage stage;
	private final Image image;

	ImageBuilder(BaseStage stage, Image image) {
		this.stage = stage;
		this.image = image;
	}

	/** Position of the lower left corner. */
	public ImageBuilder at(float x, float y) {
		image.setPosition(x, y);
		return this;
	}

	/** Position of the point given by the alignment. */
	public ImageBuilder at(float x, float y, int alignment) {
		image.setPosition(x, y, alignment);
		return this;
	}

	/** Name (for findActor). */
	public ImageBuilder named(String name) {
		image.setName(name);
		return this;
	}

	/** Adds the image to the group and returns it. */
	public Image addTo(Group parent) {
		parent.addActor(image);
		return image;
	}

	/** Adds the image to the stage and returns it. */
	public Image addToStage() {
		stage.addActor(image);
		return image;
	}
}
