package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Wraps an a_2 child with one overlay j for ice, cage or a mode effect; a new overlay replaces the
 * old one in j.
 */
public class e_2 extends b_2 {
	private int g_4 = 0;//冰层数,0无冰
	private int h_4 = 0;
	private float i = 0;
	private boolean k = true;
	private f m = f.NOMARL;
	private boolean p = true;
	private float r;
	private int o;
	private float q = 0;
	private com.badlogic.gdx.r.a.b.c_2 j;
	private int f_5;
	private com.badlogic.gdx.r.a.b.d_2 n;
	private boolean s = false;

	private a_2 l;

	float e;

	public e_2(int ballType) {
		e(false);
		l = new a_2(ballType);
		g(54f, 54f);
		g(1);
		c(l);
		com.badlogic.gdx.graphics.g2d.c_2 font = MainGame.instance.getFont();
		com.badlogic.gdx.r.a.b.d_2.a_2 style = new com.badlogic.gdx.r.a.b.d_2.a_2(font, font.a());
		n = new com.badlogic.gdx.r.a.b.d_2("", style);
		n.a(1);
		n.j(1.0f);
		n.a(com.badlogic.gdx.graphics.b_2.c);
		n.e(27.0f);
		n.d(27.0f);
	}

	public boolean b() {
		return l.a() == 30;
	}

	public boolean d() {
		return l.a() == 20;
	}

	public boolean e() {
		return l.a() == 31;
	}

	public boolean f() {
		return l.a() == 32;
	}


	public boolean c() {
		return k;
	}


	/**
	 * Symmetric: true for a 31/32 pair in either order.
	 */
	public boolean a(e_2 other) {
		return (p() == 32 && other.p() == 31) || (p() == 31 && other.p() == 32);
	}

	/**
	 * Level 0 drops the overlay and adds none.
	 */
	public void b(int newLevel) {
		g_4 = newLevel;
		if (j != null) {
			j.t();
		}
		if (newLevel != 0) {
			j = ImageFactory.createImage("ice" + newLevel);
			c(j);
			j.T();
		}
	}

	/**
	 * Peels one ice layer. At layer 1, k is false until the stage action runs 0.5 s later.
	 */
	public void g() {
		AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.ice);
		if (g_4 == 2) {
			com.badlogic.gdx.r.a.b.c_2 ice = ImageFactory.createImage("bingqiu-texiao");
			ice.a(G() / 2, H() / 2, 1);
			ice.b(0.5f);
			c(ice);
			ice.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.c(3f, 3f, 0.6f), com.badlogic.gdx.r.a.a.a_2.a(0.0f, com.badlogic.gdx.r.a.a.a_2.e(0.0f, 0.6f))), com.badlogic.gdx.r.a.a.a_2.a()));
			com.badlogic.gdx.s.GameStage stage = (com.badlogic.gdx.s.GameStage) y();
			stage.addScore(20, e(1), f(1) + 54);
		} else if (g_4 == 1) {
			k = false;
			com.badlogic.gdx.r.a.b.c_2 ice = ImageFactory.createImage("bingqiu-texiao");
			ice.a(G() / 2, H() / 2, 1);
			ice.b(0.5f);
			c(ice);
			ice.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.c(3f, 3f, 0.6f), com.badlogic.gdx.r.a.a.a_2.a(0.0f, com.badlogic.gdx.r.a.a.a_2.e(0.0f, 0.6f))), com.badlogic.gdx.r.a.a.a_2.a()));
			final com.badlogic.gdx.s.GameStage stage = (com.badlogic.gdx.s.GameStage) y();
			stage.a(com.badlogic.gdx.r.a.a.a_2.a(0.5f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
				@Override
				public void run() {
					k = true;
					stage.scorePanel.collectIce();
				}
			})));
			stage.addScore(20, e(1), f(1) + 54);
		}

		// With no ice, the sound still plays but no layer changes.
		if (g_4 > 0) {
			b(g_4 - 1);
		}
	}

	public boolean h() {
		return g_4 > 0;
	}

	/**
	 * Uses the same 0.5 s delayed stage callback as the last ice layer.
	 */
	public void i() {
		if (h_4 > 0) {
			c(h_4 - 1);
			final com.badlogic.gdx.s.GameStage stage = (com.badlogic.gdx.s.GameStage) y();
			stage.a(com.badlogic.gdx.r.a.a.a_2.a(0.5f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
				@Override
				public void run() {
					stage.scorePanel.collectCage();
				}
			})));
			stage.addScore(20, e(1), f(1) + 54);
		}
	}

	/**
	 * Every cage level uses the same "cage" overlay.
	 */
	public void c(int newLevel) {
		h_4 = newLevel;
		if (j != null) {
			j.t();
		}
		if (newLevel != 0) {
			j = ImageFactory.createImage("cage");
			c(j);
			j.T();
		}
	}

	public boolean j() {
		// Types 0 through 5 inclusive.
		return p() >= 0 && p() <= 5;
	}

	public boolean k() {
		return h_4 > 0;
	}

	public boolean l() {
		return h() | k();
	}

	public boolean m() {
		return !f() & !d() & g_4 == 0 & !b() & !e() & C();
	}

	/**
	 * Like m(), but also excludes caged balls.
	 */
	public boolean n() {
		return !f() & !d() & !h() & !k() & !b() & !e() & C();
	}

	public void a(f mode) {
		m = mode;
		if (m != f.NOMARL) {
			if (j != null) {
				j.t();
			}
			//根据不同的模式启用不同的特效
			if (m == f.STOP) {
				j = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("zanting"));
			}
			if (m == f.SLOWLYSPEED) {
				j = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("jiansu"));
			}
			if (m == f.BACK) {
				j = new com.badlogic.gdx.r.a.b.c_2(new o(com.badlogic.gdx.p.Assets.getInstance().getRegion("daotui")));
			}
			if (m == f.ARROW) {
				j = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("jiantou"));
			}
			if (m == f.BALLSPEED) {
				j = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("jiasu"));
			}
			j.g(1);
			j.a(27, 27, 1);
			c(j);

			j.T();
			j.a(com.badlogic.gdx.r.a.a.a_2.a(
					com.badlogic.gdx.r.a.a.a_2.b(2.0f, 1.0f),
					com.badlogic.gdx.r.a.a.a_2.c(1.0f, 1.0f, 0.5f),
					com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(
							com.badlogic.gdx.r.a.a.a_2.c(0.9f, 0.9f, 0.5f),
							com.badlogic.gdx.r.a.a.a_2.c(1.0f, 1.0f, 0.5f)))));
			// The effect lasts 12 s of act time, and the ball shows its still sprite meanwhile.
			i = 12.0f;
			l.e();
		}
	}

	public f o() {
		return m;
	}

	public int p() {
		return l.a();
	}

	public void d(int ballType) {
		l.a(ballType);
	}

	public int q() {
		return f_5;
	}

	public void a(int index, com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Float>> path) {
		f_5 = index;
		// Indices below 5 also hide the ball.
		if (index < path.b_4 && index >= 5) {
			e = e(1);
			a(path.a(index).a(0), path.a(index).a(1), 1);
			// Types 30 to 32 keep their rotation rather than following the path.
			if (p() != 30 && p() != 31 && p() != 32) {
				c(path.a(index).a(2));
			}
			c(true);
		} else {
			c(false);
		}
	}

	@Override
	public void b(float scale) {
		a(scale, scale);
	}

	@Override
	public void a(float scaleX, float scaleY) {
		super.a(scaleX, scaleY);

		if (l != null) {
			l.a(P(), Q());
		}
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		q += delta;
		if (j != null) {
			j.c(r());
		}

		// While a mode effect is running, direction sampling is skipped.
		if (i >= 0) {
			i -= delta;
		} else {
			if (m != f.NOMARL) {
				j.t();
				m = f.NOMARL;
			}
			// Samples every 0.05 s: a rising index rolls forward, an unchanged one holds the
			// frame, a falling one rolls back.
			if (q >= 0.05f) {
				q = 0;

				if (f_5 > o) {
					l.c();
				}
				if (f_5 == o) {
					l.b();
				}
				if (f_5 < o) {
					l.d();
				}
				o = f_5;
			}
			//显示索引、状态
			n.a(a + "," + c);
		}
	}

	@Override
	public float r() {
		return r;
	}

	@Override
	public void c(float rotation) {
		// Pushes the rotation to the children only when it changes.
		if (this.r != rotation) {
			this.r = rotation;
			l.c(this.r);
			if (g_4 > 0 || h_4 > 0) {
				j.c(this.r);
			}
		}
	}

	public void b(boolean finished) {
		this.s = finished;
	}

	public boolean s() {
		return s;
	}

	@Override
	public String toString() {
		return "RollBall(" + p() + ",ice:" + g_4 + ",cage:" + h_4 + ")";
	}
}
