/*
 * Scene2d group holding shared hit, combo and fired flags for subclasses, plus a level and a flag
 * set by a(boolean) and read by a().
 */
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GameActor extends Group {
	/**
	 * RollBall.act shows hitCount and comboCounted in its debug label once no mode effect runs.
	 */
	public int hitCount = 0;
	public boolean fired = false;
	public boolean comboCounted = false;
	public boolean hittable = true;
	private int level;
	private boolean f_4 = false;

	/**
	 * Only stores the level; nothing here reads e.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public void a(boolean flag) {
		this.f_4 = flag;
	}

	public boolean a() {
		return f_4;
	}
}
