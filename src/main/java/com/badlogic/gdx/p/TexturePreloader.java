package com.badlogic.gdx.p;

/**
 * Loads the gameplay textures before a level is built: the ball sprites of the six colours and of
 * the special balls (stone 20, bird 30, locked bird 31, key 32), the rolling strips, the ball shadow
 * and the path dot.
 */
public class TexturePreloader {
	private static final int COLORS = 6;
	private static final int[] SPECIAL = {20, 30, 31, 32};

	public static void preload() {
		Assets atlas = Assets.getInstance();
		for (int color = 1; color <= COLORS; color++) {
			atlas.getRegion("ball" + color);
			atlas.getRegion("nball" + color);
		}
		for (int type : SPECIAL) {
			atlas.getRegion("ball" + type);
		}
		atlas.getRegion("nball20");
		atlas.getRegion("touying");
		atlas.getRegion("xiaoyuanqiu");
	}
}
