package com.badlogic.gdx.utils;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.p.Assets;

/**
 * Loader of loose image files (internal files such as "paths/path3.png"): one texture per path, as a
 * region of the whole texture.
 */
public class ImageFileCache {
	private static ImageFileCache instance;

	private final Map<String, TextureRegion> regions = new HashMap<>();

	public static ImageFileCache getInstance() {
		if (instance == null) {
			instance = new ImageFileCache();
		}
		return instance;
	}

	public TextureRegion getRegion(String path) {
		TextureRegion region = regions.get(path);
		if (region == null) {
			region = new TextureRegion(new Texture(Assets.getFile(path)));
			regions.put(path, region);
		}
		return region;
	}

	/** Drops every loaded texture. */
	public static void disposeAll() {
		if (instance != null) {
			for (TextureRegion region : instance.regions.values()) {
				region.getTexture().dispose();
			}
			instance = null;
		}
	}
}
