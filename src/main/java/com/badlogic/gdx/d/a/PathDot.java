package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.p.Assets;

public class PathDot extends com.badlogic.gdx.r.a.b_2 {
	private o region;
	private Assets textures = Assets.getInstance();
	private int pathIndex;

	public PathDot() {
		region = textures.getRegion("xiaoyuanqiu");
		g(region.n(), region.o());
		g(1);
	}

	public void setPathIndex(int index, com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Float>> path) {
		this.pathIndex = index;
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

	public int getPathIndex() {
		return pathIndex;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		com.badlogic.gdx.graphics.b_2 originColor = R();
		// Multiplies the actor's alpha by parentAlpha so parent fades apply.
		batch.a(originColor.I, originColor.J, originColor.K, originColor.L * parentAlpha);
		batch.a(region, E(), F(), N(), O(), G(), H(), P(), Q(), r());
	}
}
