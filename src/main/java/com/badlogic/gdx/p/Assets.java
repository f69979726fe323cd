package com.badlogic.gdx.p;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ImageFileCache;

/**
 * The game's textures: regions of the atlas by name ("folder/name"), loose image files by path
 * ("x.png"), and file handles of internal files. The stand-in engine loads no pixels, so an atlas
 * region is a blank placeholder: 64 x 64, except the frame sheets that the game cuts into tiles,
 * which are as large as their tiles need, and the map pieces, roads and dialog backgrounds, which
 * are as large as the layout that is built on them needs. The same name always gives the same region.
 */
public class Assets {
	private static final int SIZE = 64;

	private static Assets instance;

	private final Map<String, TextureRegion> regions = new HashMap<>();

	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	/** The region of that name; a name ending in ".png" is a loose image file. */
	public TextureRegion getRegion(String name) {
		if (name.endsWith(".png")) {
			return ImageFileCache.getInstance().getRegion(name);
		}
		TextureRegion region = regions.get(name);
		if (region == null) {
			int[] size = size(name);
			region = new TextureRegion(new Texture(size[0], size[1]));
			regions.put(name, region);
		}
		return region;
	}

	/** Handle of an internal (bundled) file. */
	public static FileHandle getFile(String path) {
		return Gdx.files.internal(path);
	}

	/** Drops every texture; the next getInstance() starts afresh. */
	public static void disposeAll() {
		if (instance != null) {
			for (TextureRegion region : instance.regions.values()) {
				region.getTexture().dispose();
			}
			instance.regions.clear();
			instance = null;
		}
		ImageFileCache.disposeAll();
	}

	// Frame sheets: columns x rows of tiles of the size their users split them into. Map pieces: the
	// level map's button positions span three of them. Roads (tunnels and bridges of paths/layout<N>):
	// a few balls long. Dialog panels, title bands and coin badges: large enough that the buttons laid
	// out on them do not cover one another.
	private static int[] size(String name) {
		if (name.startsWith("nball")) {
			return new int[] {12 * 54, 54};
		}
		if (name.startsWith("level/daditu")) {
			return new int[] {1280, 720};
		}
		if (name.startsWith("road/")) {
			return new int[] {320, 120};
		}
		switch (name) {
		case "common/diban1":
			return new int[] {600, 460};
		case "common/diban2":
			return new int[] {620, 460};
		case "common/diban3":
			return new int[] {560, 380};
		case "common/diban-1":
			return new int[] {220, 240};
		case "common/diban-2":
			return new int[] {260, 480};
		case "common/tongyong-di":
			return new int[] {360, 80};
		case "common/jingbi-bg":
			return new int[] {200, 56};
		case "ballbomb":
			return new int[] {8 * 150, 8 * 150};
		case "effect/baopo-texiao":
			return new int[] {5 * 300, 2 * 300};
		case "effect/jiguangzhu-texiao":
			return new int[] {700, 4 * 160};
		case "dilei-xiaodilei":
		case "zhadan-xuliezhen":
			return new int[] {4 * 100, 100};
		case "laserball-texiao":
			return new int[] {4 * 150, 150};
		default:
			return new int[] {SIZE, SIZE};
		}
	}
}
