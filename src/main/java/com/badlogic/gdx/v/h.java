package com.badlogic.gdx.v;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image factory: an image of the named atlas region (or loose ".png" file), sized to the region.
 */
public class h {
	public static Image a(String region) {
		TextureRegion texture = com.badlogic.gdx.p.h.b().a(region);
		Image image = new Image(texture);
		image.g(texture.n(), texture.o());
		return image;
	}
}
