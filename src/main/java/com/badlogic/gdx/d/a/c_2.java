package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.p.Assets;

public class c_2 extends com.badlogic.gdx.r.a.b_2 {
	private o b_5;
	private Assets c = Assets.getInstance();
	private int a;

	public c_2() {
		b_5 = c.getRegion("xiaoyuanqiu");
		g(b_5.n(), b_5.o());
		g(1);
	}

	public void a(int index, com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Float>> path) {
		this.a = index;
		// Out-of-range indices hide the actor instead of throwing.
		if (index < path.b_4 && index >= 0) {
			// Path entries hold x, y and rotation; the position is set with alignment 1.
			a(path.a(index).a(0), path.a(index).a(1), 1);
			c(path.a(index).a(2));
			c(true);
		} else {
			c(false);
		}
	}

	public int a() {
		return a;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		com.badlogic.gdx.graphics.b_2 originColor = R();
		// Multiplies the actor's alpha by parentAlpha so parent fades apply.
		batch.a(originColor.I, originColor.J, originColor.K, originColor.L * parentAlpha);
		batch.a(b_5, E(), F(), N(), O(), G(), H(), P(), Q(), r());
	}
}
