package com.badlogic.gdx.u;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.o.ButtonClickListener;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;

/**
 * Image button: shows a region, sized to it, and on a click plays its sound and tells its listener.
 * getButtonName() returns the name it was made with.
 */
public class GameButton extends Group implements Clickable {
	private final String name;
	private Image image;
	private OnClickListener listener;

	public GameButton(TextureRegion region, String name, String sound) {
		super();
		this.name = name;
		setName(name);
		image = image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		addListener(new ButtonClickListener(this, new OnClickListener() {
			@Override
			public void onClick(Clickable source) {
				if (listener != null) {
					listener.onClick(source);
				}
			}
		}, sound));
	}

	/** A button without a click sound. */
	public GameButton(TextureRegion region, String name) {
		this(region, name, null);
	}

	/** A button without a click sound, from the atlas region of that name. */
	public GameButton(String region, String name) {
		this(Assets.getInstance().getRegion(region), name);
	}

	/** The one listener told about clicks. */
	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	/** Shows another region, in place of the current one. */
	public void setRegion(TextureRegion region) {
		Image next = image(region);
		addActorBefore(image, next);
		image.remove();
		image = next;
		setSize(image.getWidth(), image.getHeight());
	}

	@Override
	public String getButtonName() {
		return name;
	}

	private static Image image(TextureRegion region) {
		Image image = new Image(region);
		image.setSize(region.getRegionWidth(), region.getRegionHeight());
		return image;
	}
}
