package com.badlogic.gdx.d.e;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * Whirlwind shot of the wind tool. The stage fires three of them (straight and +/-30 degrees),
 * links them with a(h,h,h) and moves each 8 per frame; a whirlwind clears the balls within 82 of
 * its tip and flies on until it leaves the screen. e is set once it has hit or left.
 */
public class h extends com.badlogic.gdx.d.a.b_2 {
	public boolean e = false;
	private Array<h> f_5 = new Array<h>();
	private Image g_5;

	public h() {
		g(80.0f, 80.0f);
		g(1);
		g_5 = com.badlogic.gdx.v.ImageFactory.createImage("JNwind");
		g_5.g(80.0f, 80.0f);
		g_5.g(1);
		g_5.e(0.0f, 0.0f);
		c(g_5);
	}

	/**
	 * Launch: grows in and spins the funnel; the group's own rotation stays the flight direction.
	 */
	public void c() {
		b(0.4f);
		a(com.badlogic.gdx.r.a.a.a_2.c(1.0f, 1.0f, 0.3f));
		g_5.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(360.0f, 0.4f)));
	}

	public void a(h first, h second, h third) {
		f_5.clear();
		f_5.add(first);
		f_5.add(second);
		f_5.add(third);
	}

	public Array<h> b() {
		return f_5;
	}
}
