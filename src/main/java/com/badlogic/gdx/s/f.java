package com.badlogic.gdx.s;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.q_2;
import tamper.guard.core.TamperGuard;

public class f extends com.badlogic.gdx.u.a_2 {
	// VIEWPORT GROUP

	com.badlogic.gdx.r.a.h stage = new com.badlogic.gdx.u.b_2();
	com.badlogic.gdx.r.a.b.c_2 logoImage = new com.badlogic.gdx.r.a.b.c_2( //
			new m(h.b("logo.png")));

	// CONSTRUCTOR

	public f () {
		super();
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		logoImage.a( //
				com.badlogic.gdx.e_2.a / 2, //
				(com.badlogic.gdx.e_2.b_4 / 2) + 30, //
				1);
		stage.b(logoImage);

	}

	// INSTANCE METHODS

	@Override
	public void a () {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.a();

		q_2.b_4.l();

		logoImage.R().L = 0;
		logoImage.a( //
				com.badlogic.gdx.r.a.a.a_2.a( //
						com.badlogic.gdx.r.a.a.a_2.b(0.5f), //
						new com.badlogic.gdx.a.a_2(), //
						com.badlogic.gdx.r.a.a.a_2.c(1.5f),
						new com.badlogic.gdx.r.a.a_2() {
						{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
							@Override
							public boolean a (float delta) {
							TamperGuard.mark(TamperGuard.check() ? 1 : 0);
								q_2.b_4.a(new d_2());
								return true;
							}
						}));
	}

	@Override
	public void a (int screenX, int screenY) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		stage.h().a(screenX, screenY, true);
	}

	@Override
	public void a (float delta) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		h_2.g.glClearColor(1, 1, 1, 1);
		// color buffer bit
		h_2.g.glClear(16384);
		com.badlogic.gdx.graphics.g2d.m orthoCamera = (com.badlogic.gdx.graphics.g2d.m)stage.g();
		q_2.b_4.e = orthoCamera.i_3;
		stage.b();
		stage.a();
	}
}
