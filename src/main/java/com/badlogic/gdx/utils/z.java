package com.badlogic.gdx.utils;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.m;

/**
 * Loader of loose image files (internal files such as "paths/path3.png"): one texture per path, as a
 * region of the whole texture.
 */
public class z {
	private static z instance;

	private final Map<String, TextureRegion> regions = new HashMap<>();

	public static z a() {
		if (instance == null) {
			instance = new z();
		}
		return instance;
	}

	public TextureRegion a(String path) {
		TextureRegion region = regions.get(path);
		if (region == null) {
			region = new TextureRegion(new m(com.badlogic.gdx.p.h.b(path)));
			regions.put(path, region);
		}
		return region;
	}

	/** Drops every loaded texture. */
	public static void b() {
		if (instance != null) {
			for (TextureRegion region : instance.regions.values()) {
				region.k().dispose();
			}
			instance = null;
		}
	}
}
