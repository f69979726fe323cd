package com.badlogic.gdx.d.a;

public class b_2 extends com.badlogic.gdx.r.a.e_2 {
	public int a = 0;
	public boolean b_6 = false;
	public boolean c = false;
	public boolean d = true;
	private int e;
	private boolean f_4 = false;

	/**
	 * Only stores the level; nothing here reads e.
	 */
	public void a(int level) {
		this.e = level;
	}

	public void a(boolean flag) {
		this.f_4 = flag;
	}

	public boolean a() {
		return f_4;
	}
}
