package com.badlogic.gdx.p;

/**
 * Loads the gameplay textures before a level is built: the ball sprites of the six colours and of
 * the special balls (stone 20, bird 30, locked bird 31, key 32), the rolling strips, the ball shadow
 * and the path dot.
 */
public class a_2 {
	private static final int COLORS = 6;
	private static final int[] SPECIAL = {20, 30, 31, 32};

	public static void a() {
		h atlas = h.b();
		for (int color = 1; color <= COLORS; color++) {
			atlas.a("ball" + color);
			atlas.a("nball" + color);
		}
		for (int type : SPECIAL) {
			atlas.a("ball" + type);
		}
		atlas.a("nball20");
		atlas.a("touying");
		atlas.a("xiaoyuanqiu");
	}
}
