package com.badlogic.gdx.utils;

import com.badlogic.gdx.d.a.e_2;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.math.MathUtils;

/**
 * Makes the chain balls of one level. Colours 0..ballNum-1 are drawn with the weights of ballPRs.
 * The n-th ball the factory makes (n from 0, counted over every chain of the level) becomes a
 * stone, an iced or caged ball, a bird, a key or a locked bird when n is listed in stonePos, icePos,
 * cagePos, birdPos, keyPos or keyBirdPos.
 */
public class d_2 {
	private LevelData a;
	private int b;
	private int[] c;
	private Array<Array<e_2>> d = new Array<Array<e_2>>();

	public d_2(LevelData level) {
		this.a = level;
		this.c = new int[level.d()];
		int[] weights = level.P();
		for (int i = 0; i < this.c.length; ++i) {
			this.c[i] = weights[i];
		}
	}

	/**
	 * Builds the next ball for chain. The chain is remembered, so a() can tell which colours are
	 * still on the rails.
	 */
	public e_2 a(Array<e_2> chain) {
		if (!this.d.contains(chain, true)) {
			this.d.add(chain);
		}
		int index = this.b++;
		int slot = a(this.a.z(), index);
		if (slot >= 0) {
			e_2 stone = new e_2(20);
			int ice = this.a.A()[slot];
			if (ice > 0) {
				stone.b(ice);
			}
			return stone;
		}
		slot = a(this.a.D(), index);
		if (slot >= 0) {
			e_2 ball = new e_2(b(false));
			ball.b(this.a.E()[slot]);
			return ball;
		}
		if (a(this.a.H(), index) >= 0) {
			e_2 ball = new e_2(b(false));
			ball.c(1);
			return ball;
		}
		if (a(this.a.K(), index) >= 0) {
			return new e_2(30);
		}
		if (a(this.a.N(), index) >= 0) {
			return new e_2(32);
		}
		if (a(this.a.O(), index) >= 0) {
			return new e_2(31);
		}
		return new e_2(b(false));
	}

	/**
	 * A random colour still in play: one of the level's colours that some chain still holds,
	 * weighted like new balls. When no chain holds any, every colour of the level counts.
	 */
	public int a() {
		return b(true);
	}

	private int b(boolean onRails) {
		boolean[] allowed = new boolean[this.c.length];
		boolean any = false;
		if (onRails) {
			for (int i = 0; i < this.d.size; ++i) {
				Array<e_2> chain = this.d.get(i);
				for (int j = 0; j < chain.size; ++j) {
					int colour = chain.get(j).p();
					if (colour >= 0 && colour < allowed.length) {
						allowed[colour] = true;
						any = true;
					}
				}
			}
		}
		if (!any) {
			for (int i = 0; i < allowed.length; ++i) {
				allowed[i] = true;
			}
		}
		int total = 0;
		for (int i = 0; i < allowed.length; ++i) {
			if (allowed[i]) {
				total += this.c[i];
			}
		}
		int roll = MathUtils.random(total - 1);
		for (int i = 0; i < allowed.length; ++i) {
			if (!allowed[i]) {
				continue;
			}
			roll -= this.c[i];
			if (roll < 0) {
				return i;
			}
		}
		return 0;
	}

	// Position of index in positions, or -1.
	private static int a(int[] positions, int index) {
		for (int i = 0; i < positions.length; ++i) {
			if (positions[i] == index) {
				return i;
			}
		}
		return -1;
	}
}
