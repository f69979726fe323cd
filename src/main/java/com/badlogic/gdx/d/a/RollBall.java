package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Wraps an a_2 child with one overlay j for ice, cage or a mode effect; a new overlay replaces the
 * old one in j.
 */
public class RollBall extends GameActor {
	private int iceLevel = 0;//冰层数,0无冰
	private int cageLevel = 0;
	private float modeTimer = 0;
	private boolean settled = true;
	private EffectType currentMode = EffectType.NOMARL;
	private boolean p = true;
	private float ballRotation;
	private int lastPathIndex;
	private float sampleTimer = 0;
	private com.badlogic.gdx.r.a.b.c_2 overlay;
	private int pathIndex;
	private com.badlogic.gdx.r.a.b.d_2 debugLabel;
	private boolean removed = false;

	private BallSprite sprite;

	float lastX;

	public RollBall(int ballType) {
		e(false);
		sprite = new BallSprite(ballType);
		g(54f, 54f);
		g(1);
		c(sprite);
		com.badlogic.gdx.graphics.g2d.c_2 font = MainGame.instance.getFont();
		com.badlogic.gdx.r.a.b.d_2.a_2 style = new com.badlogic.gdx.r.a.b.d_2.a_2(font, font.a());
		debugLabel = new com.badlogic.gdx.r.a.b.d_2("", style);
		debugLabel.a(1);
		debugLabel.j(1.0f);
		debugLabel.a(com.badlogic.gdx.graphics.b_2.c);
		debugLabel.e(27.0f);
		debugLabel.d(27.0f);
	}

	public boolean isBird() {
		return sprite.getType() == 30;
	}

	public boolean isStone() {
		return sprite.getType() == 20;
	}

	public boolean isKeyBird() {
		return sprite.getType() == 31;
	}

	public boolean isKey() {
		return sprite.getType() == 32;
	}


	public boolean isSettled() {
		return settled;
	}


	/**
	 * Symmetric: true for a 31/32 pair in either order.
	 */
	public boolean isKeyPair(RollBall other) {
		return (getType() == 32 && other.getType() == 31) || (getType() == 31 && other.getType() == 32);
	}

	/**
	 * Level 0 drops the overlay and adds none.
	 */
	public void setIceLevel(int newLevel) {
		iceLevel = newLevel;
		if (overlay != null) {
			overlay.t();
		}
		if (newLevel != 0) {
			overlay = ImageFactory.createImage("ice" + newLevel);
			c(overlay);
			overlay.T();
		}
	}

	/**
	 * Peels one ice layer. At layer 1, k is false until the stage action runs 0.5 s later.
	 */
	public void crackIce() {
		AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.ice);
		if (iceLevel == 2) {
			com.badlogic.gdx.r.a.b.c_2 ice = ImageFactory.createImage("bingqiu-texiao");
			ice.a(G() / 2, H() / 2, 1);
			ice.b(0.5f);
			c(ice);
			ice.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.c(3f, 3f, 0.6f), com.badlogic.gdx.r.a.a.a_2.a(0.0f, com.badlogic.gdx.r.a.a.a_2.e(0.0f, 0.6f))), com.badlogic.gdx.r.a.a.a_2.a()));
			com.badlogic.gdx.s.GameStage stage = (com.badlogic.gdx.s.GameStage) y();
			stage.addScore(20, e(1), f(1) + 54);
		} else if (iceLevel == 1) {
			settled = false;
			com.badlogic.gdx.r.a.b.c_2 ice = ImageFactory.createImage("bingqiu-texiao");
			ice.a(G() / 2, H() / 2, 1);
			ice.b(0.5f);
			c(ice);
			ice.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.c(3f, 3f, 0.6f), com.badlogic.gdx.r.a.a.a_2.a(0.0f, com.badlogic.gdx.r.a.a.a_2.e(0.0f, 0.6f))), com.badlogic.gdx.r.a.a.a_2.a()));
			final com.badlogic.gdx.s.GameStage stage = (com.badlogic.gdx.s.GameStage) y();
			stage.a(com.badlogic.gdx.r.a.a.a_2.a(0.5f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
				@Override
				public void run() {
					settled = true;
					stage.scorePanel.collectIce();
				}
			})));
			stage.addScore(20, e(1), f(1) + 54);
		}

		// With no ice, the sound still plays but no layer changes.
		if (iceLevel > 0) {
			setIceLevel(iceLevel - 1);
		}
	}

	public boolean hasIce() {
		return iceLevel > 0;
	}

	/**
	 * Uses the same 0.5 s delayed stage callback as the last ice layer.
	 */
	public void breakCage() {
		if (cageLevel > 0) {
			setCageLevel(cageLevel - 1);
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
	public void setCageLevel(int newLevel) {
		cageLevel = newLevel;
		if (overlay != null) {
			overlay.t();
		}
		if (newLevel != 0) {
			overlay = ImageFactory.createImage("cage");
			c(overlay);
			overlay.T();
		}
	}

	public boolean isColorBall() {
		// Types 0 through 5 inclusive.
		return getType() >= 0 && getType() <= 5;
	}

	public boolean hasCage() {
		return cageLevel > 0;
	}

	public boolean isLocked() {
		return hasIce() | hasCage();
	}

	public boolean isMatchable() {
		return !isKey() & !isStone() & iceLevel == 0 & !isBird() & !isKeyBird() & C();
	}

	/**
	 * Like m(), but also excludes caged balls.
	 */
	public boolean isPlain() {
		return !isKey() & !isStone() & !hasIce() & !hasCage() & !isBird() & !isKeyBird() & C();
	}

	public void setMode(EffectType mode) {
		currentMode = mode;
		if (currentMode != EffectType.NOMARL) {
			if (overlay != null) {
				overlay.t();
			}
			//根据不同的模式启用不同的特效
			if (currentMode == EffectType.STOP) {
				overlay = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("zanting"));
			}
			if (currentMode == EffectType.SLOWLYSPEED) {
				overlay = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("jiansu"));
			}
			if (currentMode == EffectType.BACK) {
				overlay = new com.badlogic.gdx.r.a.b.c_2(new o(com.badlogic.gdx.p.Assets.getInstance().getRegion("daotui")));
			}
			if (currentMode == EffectType.ARROW) {
				overlay = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("jiantou"));
			}
			if (currentMode == EffectType.BALLSPEED) {
				overlay = new com.badlogic.gdx.r.a.b.c_2(com.badlogic.gdx.p.Assets.getInstance().getRegion("jiasu"));
			}
			overlay.g(1);
			overlay.a(27, 27, 1);
			c(overlay);

			overlay.T();
			overlay.a(com.badlogic.gdx.r.a.a.a_2.a(
					com.badlogic.gdx.r.a.a.a_2.b(2.0f, 1.0f),
					com.badlogic.gdx.r.a.a.a_2.c(1.0f, 1.0f, 0.5f),
					com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(
							com.badlogic.gdx.r.a.a.a_2.c(0.9f, 0.9f, 0.5f),
							com.badlogic.gdx.r.a.a.a_2.c(1.0f, 1.0f, 0.5f)))));
			// The effect lasts 12 s of act time, and the ball shows its still sprite meanwhile.
			modeTimer = 12.0f;
			sprite.showStill();
		}
	}

	public EffectType getMode() {
		return currentMode;
	}

	public int getType() {
		return sprite.getType();
	}

	public void setType(int ballType) {
		sprite.setType(ballType);
	}

	public int getPathIndex() {
		return pathIndex;
	}

	public void setPathIndex(int index, com.badlogic.gdx.utils.b_2<com.badlogic.gdx.utils.b_2<Float>> path) {
		pathIndex = index;
		// Indices below 5 also hide the ball.
		if (index < path.b_4 && index >= 5) {
			lastX = e(1);
			a(path.a(index).a(0), path.a(index).a(1), 1);
			// Types 30 to 32 keep their rotation rather than following the path.
			if (getType() != 30 && getType() != 31 && getType() != 32) {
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

		if (sprite != null) {
			sprite.a(P(), Q());
		}
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		sampleTimer += delta;
		if (overlay != null) {
			overlay.c(r());
		}

		// While a mode effect is running, direction sampling is skipped.
		if (modeTimer >= 0) {
			modeTimer -= delta;
		} else {
			if (currentMode != EffectType.NOMARL) {
				overlay.t();
				currentMode = EffectType.NOMARL;
			}
			// Samples every 0.05 s: a rising index rolls forward, an unchanged one holds the
			// frame, a falling one rolls back.
			if (sampleTimer >= 0.05f) {
				sampleTimer = 0;

				if (pathIndex > lastPathIndex) {
					sprite.rollForward();
				}
				if (pathIndex == lastPathIndex) {
					sprite.holdFrame();
				}
				if (pathIndex < lastPathIndex) {
					sprite.rollBackward();
				}
				lastPathIndex = pathIndex;
			}
			//显示索引、状态
			debugLabel.a(hitCount + "," + comboCounted);
		}
	}

	@Override
	public float r() {
		return ballRotation;
	}

	@Override
	public void c(float rotation) {
		// Pushes the rotation to the children only when it changes.
		if (this.ballRotation != rotation) {
			this.ballRotation = rotation;
			sprite.c(this.ballRotation);
			if (iceLevel > 0 || cageLevel > 0) {
				overlay.c(this.ballRotation);
			}
		}
	}

	public void setRemoved(boolean finished) {
		this.removed = finished;
	}

	public boolean isRemoved() {
		return removed;
	}

	@Override
	public String toString() {
		return "RollBall(" + getType() + ",ice:" + iceLevel + ",cage:" + cageLevel + ")";
	}
}
