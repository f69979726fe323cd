package com.badlogic.gdx.u;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image button: shows a region, sized to it, and on a click plays its sound and tells its listener.
 * b() returns the name it was made with.
 */
public class f extends Group implements g {
	private final String name;
	private Image image;
	private com.badlogic.gdx.o.b_2 listener;

	public f(o region, String name, String sound) {
		super();
		this.name = name;
		b(name);
		image = image(region);
		c(image);
		g(image.G(), image.H());
		a(new com.badlogic.gdx.o.a_2(this, new com.badlogic.gdx.o.b_2() {
			@Override
			public void a(g source) {
				if (listener != null) {
					listener.a(source);
				}
			}
		}, sound));
	}

	/** A button without a click sound. */
	public f(o region, String name) {
		this(region, name, null);
	}

	/** A button without a click sound, from the atlas region of that name. */
	public f(String region, String name) {
		this(com.badlogic.gdx.p.h.b().a(region), name);
	}

	/** The one listener told about clicks. */
	public void a(com.badlogic.gdx.o.b_2 listener) {
		this.listener = listener;
	}

	/** Shows another region, in place of the current one. */
	public void a(o region) {
		Image next = image(region);
		a(image, next);
		image.t();
		image = next;
		g(image.G(), image.H());
	}

	@Override
	public String b() {
		return name;
	}

	private static Image image(o region) {
		Image image = new Image(region);
		image.g(region.n(), region.o());
		return image;
	}
}
