package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.Assets;

/**
 * Waits a seconds, then plays either the 3-frame d strip or the 8-frame e strip at 0.08 s per
 * frame, then picks the next strip and delay.
 */
public class d_2 {
	private o[] d;
	private o[] e;
	private Assets f_3;
	private float a;
	private float g;
	private int h_3;
	private boolean b_4;
	private o c;

	public d_2() {
		a = 2;
		b_4 = false;
		f_3 = Assets.getInstance();
		g = 0.08f;
		h_3 = 0;
		d = new o[3];
		for (int i = 0; i < 3; i++) {
			d[i] = f_3.getRegion("zhayan" + (i + 1));
		}

		e = new o[8];
		for (int i = 0; i < 8; i++) {
			e[i] = f_3.getRegion("zhengzha" + (i + 1));
		}

		// The first delay is a whole number from 2 to 4 seconds.
		a = com.badlogic.gdx.math.f.a(2, 4);
		b_4 = com.badlogic.gdx.math.f.a();
		c = d[0];
	}

	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float originX, float originY, float scaleX, float scaleY, float rotation) {
		a -= h_2.b.e();
		if (a <= 0) {
			if (b_4) {
				g -= h_2.b.e();
				if (g <= 0) {
					h_3++;
					g = 0.08f;
					c = d[h_3];
					// The last step jumps straight back to d[0] and rolls the next strip.
					if (h_3 == 2) {
						h_3 = 0;
						b_4 = com.badlogic.gdx.math.f.a();
						if (b_4) {
							// A d strip comes after a 0 to 1.5 s wait, an e strip after 2 to 4 s.
							a = com.badlogic.gdx.math.f.b(0.0f, 1.5f);
						} else {
							a = com.badlogic.gdx.math.f.b(2.0f, 4.0f);
						}

						c = d[0];
					}
				}

				// Always drawn at 60x60, whatever the actor size.
				batch.a(c, x, y, originX, originY, 60, 60, scaleX, scaleY, rotation);
			} else {
				g -= h_2.b.e();
				if (g <= 0) {
					h_3++;
					g = 0.08f;
					c = e[h_3];
					if (h_3 == 7) {
						h_3 = 0;
						b_4 = com.badlogic.gdx.math.f.a();
						if (b_4) {
							a = com.badlogic.gdx.math.f.b(0.0f, 1.5f);
						} else {
							a = com.badlogic.gdx.math.f.b(2.0f, 4.0f);
						}

						c = d[0];
					}
				}

				batch.a(c, x, y, originX, originY, 60, 60, scaleX, scaleY, rotation);
			}
		} else {
			batch.a(c, x, y, originX, originY, 60, 60, scaleX, scaleY, rotation);
		}
	}
}
