package com.badlogic.gdx.utils;

import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.math.MathUtils;

/**
 * Makes the chain balls of one level. Colours 0..ballNum-1 are drawn with the weights of ballPRs.
 * The n-th ball the factory makes (n from 0, counted over every chain of the level) becomes a
 * stone, an iced or caged ball, a bird, a key or a locked bird when n is listed in stonePos, icePos,
 * cagePos, birdPos, keyPos or keyBirdPos.
 */
public class BallFactory {
	private LevelData levelData;
	private int ballCount;
	private int[] colorWeights;
	private Array<Array<RollBall>> chains = new Array<Array<RollBall>>();

	public BallFactory(LevelData level) {
		this.levelData = level;
		this.colorWeights = new int[level.getBallNum()];
		int[] weights = level.getBallPRs();
		for (int i = 0; i < this.colorWeights.length; ++i) {
			this.colorWeights[i] = weights[i];
		}
	}

	/**
	 * Builds the next ball for chain. The chain is remembered, so randomColorInPlay() can tell which colours are
	 * still on the rails.
	 */
	public RollBall nextBall(Array<RollBall> chain) {
		if (!this.chains.contains(chain, true)) {
			this.chains.add(chain);
		}
		int index = this.ballCount++;
		int slot = indexOf(this.levelData.getStonePos(), index);
		if (slot >= 0) {
			RollBall stone = new RollBall(20);
			int ice = this.levelData.getStoneIces()[slot];
			if (ice > 0) {
				stone.setIceLevel(ice);
			}
			return stone;
		}
		slot = indexOf(this.levelData.getIcePos(), index);
		if (slot >= 0) {
			RollBall ball = new RollBall(randomColor(false));
			ball.setIceLevel(this.levelData.getIces()[slot]);
			return ball;
		}
		if (indexOf(this.levelData.getCagePos(), index) >= 0) {
			RollBall ball = new RollBall(randomColor(false));
			ball.setCageLevel(1);
			return ball;
		}
		if (indexOf(this.levelData.getBirdPos(), index) >= 0) {
			return new RollBall(30);
		}
		if (indexOf(this.levelData.getKeyPos(), index) >= 0) {
			return new RollBall(32);
		}
		if (indexOf(this.levelData.getKeyBirdPos(), index) >= 0) {
			return new RollBall(31);
		}
		return new RollBall(randomColor(false));
	}

	/**
	 * A random colour still in play: one of the level's colours that some chain still holds,
	 * weighted like new balls. When no chain holds any, every colour of the level counts.
	 */
	public int randomColorInPlay() {
		return randomColor(true);
	}

	private int randomColor(boolean onRails) {
		boolean[] allowed = new boolean[this.colorWeights.length];
		boolean any = false;
		if (onRails) {
			for (int i = 0; i < this.chains.size; ++i) {
				Array<RollBall> chain = this.chains.get(i);
				for (int j = 0; j < chain.size; ++j) {
					int colour = chain.get(j).getType();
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
				total += this.colorWeights[i];
			}
		}
		int roll = MathUtils.random(total - 1);
		for (int i = 0; i < allowed.length; ++i) {
			if (!allowed[i]) {
				continue;
			}
			roll -= this.colorWeights[i];
			if (roll < 0) {
				return i;
			}
		}
		return 0;
	}

	// Position of index in positions, or -1.
	private static int indexOf(int[] positions, int index) {
		for (int i = 0; i < positions.length; ++i) {
			if (positions[i] == index) {
				return i;
			}
		}
		return -1;
	}
}
