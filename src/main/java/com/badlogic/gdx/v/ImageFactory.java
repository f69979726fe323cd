package com.badlogic.gdx.v;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.p.Assets;

/**
 * Image factory: an image of the named atlas region (or loose ".png" file), sized to the region.
 */
public class ImageFactory {
	public static Image createImage(String region) {
		TextureRegion texture = Assets.getInstance().getRegion(region);
		Image image = new Image(texture);
		image.setSize(texture.getRegionWidth(), texture.getRegionHeight());
		return image;
	}
}
