package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.Assets;

/**
 * Draws one ball. Type 31 draws through d_2; other types draw the still sprite b_5 or step through
 * the 12-frame strip d.
 */
public class a_2 extends com.badlogic.gdx.r.a.b_2 {

	private o b_5;
	private o c;
	private o[] d;
	private Assets f = Assets.getInstance();
	private int g = 1; //1:前进,-1:后退
	private float h_4 = 0;
	private int i = 0;
	private int a;
	private d_2 e;

	public a_2(int ballType) {
		this.a = ballType;
		a(this.a);
		g(54f, 54f);
		g(1);
		c = f.getRegion("touying");
	}

	public int a() {
		return a;
	}

	public void a(int level) {
		a = level;
		b_5 = f.getRegion("ball" + level);
		// Types 30, 31 and 32 load no frame strip from the 54x54 split.
		if (level != 30 && level != 32 && level != 31) {
			// Takes the first row of 54x54 cells; the frame index below assumes the row holds at
			// least 12 cells.
			d = f.getRegion("nball" + level).a(54, 54)[0];
		}

		if (level == 31) {
			e = new d_2();
		}
	}

	/**
	 * 0 holds the current frame: the timer still runs but i stays put.
	 */
	public void b() {
		g = 0;
	}

	public void c() {
		g = 1;
	}

	public void d() {
		g = -1;
	}

	/**
	 * 2 shows the still sprite b_5 instead of the strip.
	 */
	public void e() {
		g = 2;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);

		com.badlogic.gdx.graphics.b_2 originColor = batch.c();
		batch.a(R());
		batch.a(c, E() - 9, F() - 9, 36, 36, c.n(), c.o(), P(), Q(), r());

		if (a == 31) {
			e.a(batch, E() - 3, F() - 3, N(), O(), P(), Q(), r());
			batch.a(originColor);
		} else {
			o currentSprite;
			if (d == null) {
				currentSprite = b_5;
			} else {
				if (g == 2) {
					currentSprite = b_5;
				} else {
					// Advances one frame per 0.08 s, so all 12 frames take about 0.96 s.
					h_4 += h_2.b.e();
					if (h_4 >= 0.08f) {
						h_4 = 0;
						i = i + g;
						// Wraps 11 to 0 going forward and 0 to 11 going back, so d[i] stays within
						// 12 frames.
						if (i >= 12 && g == 1) {
							i = 0;
						}

						if (i < 0 && g == -1) {
							i = 11;
						}
					}

					currentSprite = d[i];
				}
			}

			batch.a(currentSprite, E(), F(), N(), O(), G(), H(), P(), Q(), r());
			batch.a(originColor);
		}
	}
}
