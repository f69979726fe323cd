package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

/**
 * Wraps a BallSprite child with one overlay for ice, cage or a mode effect; a new overlay replaces
 * the old one in overlay.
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
	private Image overlay;
	private int pathIndex;
	private Label debugLabel;
	private boolean removed = false;

	private BallSprite sprite;

	float lastX;

	public RollBall(int ballType) {
		setTransform(false);
		sprite = new BallSprite(ballType);
		setSize(54f, 54f);
		setOrigin(Align.center);
		addActor(sprite);
		BitmapFont font = MainGame.instance.getFont();
		Label.LabelStyle style = new Label.LabelStyle(font, font.getColor());
		debugLabel = new Label("", style);
		debugLabel.setAlignment(Align.center);
		debugLabel.setFontScale(1.0f);
		debugLabel.setColor(Color.WHITE);
		debugLabel.setY(27.0f);
		debugLabel.setX(27.0f);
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
			overlay.remove();
		}
		if (newLevel != 0) {
			overlay = ImageFactory.createImage("ice" + newLevel);
			addActor(overlay);
			overlay.toFront();
		}
	}

	/**
	 * Peels one ice layer. At layer 1, settled is false until the stage action runs 0.5 s later.
	 */
	public void crackIce() {
		AudioManager.getInstance().playSound(AudioNames.Sounds.ice);
		if (iceLevel == 2) {
			Image ice = ImageFactory.createImage("bingqiu-texiao");
			ice.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
			ice.setScale(0.5f);
			addActor(ice);
			ice.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(3f, 3f, 0.6f), Actions.delay(0.0f, Actions.alpha(0.0f, 0.6f))), Actions.removeActor()));
			GameStage stage = (GameStage) getStage();
			stage.addScore(20, getX(Align.center), getY(Align.center) + 54);
		} else if (iceLevel == 1) {
			settled = false;
			Image ice = ImageFactory.createImage("bingqiu-texiao");
			ice.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
			ice.setScale(0.5f);
			addActor(ice);
			ice.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(3f, 3f, 0.6f), Actions.delay(0.0f, Actions.alpha(0.0f, 0.6f))), Actions.removeActor()));
			final GameStage stage = (GameStage) getStage();
			stage.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
				@Override
				public void run() {
					settled = true;
					stage.scorePanel.collectIce();
				}
			})));
			stage.addScore(20, getX(Align.center), getY(Align.center) + 54);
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
			final GameStage stage = (GameStage) getStage();
			stage.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
				@Override
				public void run() {
					stage.scorePanel.collectCage();
				}
			})));
			stage.addScore(20, getX(Align.center), getY(Align.center) + 54);
		}
	}

	/**
	 * Every cage level uses the same "cage" overlay.
	 */
	public void setCageLevel(int newLevel) {
		cageLevel = newLevel;
		if (overlay != null) {
			overlay.remove();
		}
		if (newLevel != 0) {
			overlay = ImageFactory.createImage("cage");
			addActor(overlay);
			overlay.toFront();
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
		return !isKey() & !isStone() & iceLevel == 0 & !isBird() & !isKeyBird() & isVisible();
	}

	/**
	 * Like isMatchable(), but also excludes caged balls.
	 */
	public boolean isPlain() {
		return !isKey() & !isStone() & !hasIce() & !hasCage() & !isBird() & !isKeyBird() & isVisible();
	}

	public void setMode(EffectType mode) {
		currentMode = mode;
		if (currentMode != EffectType.NOMARL) {
			if (overlay != null) {
				overlay.remove();
			}
			//根据不同的模式启用不同的特效
			if (currentMode == EffectType.STOP) {
				overlay = new Image(Assets.getInstance().getRegion("zanting"));
			}
			if (currentMode == EffectType.SLOWLYSPEED) {
				overlay = new Image(Assets.getInstance().getRegion("jiansu"));
			}
			if (currentMode == EffectType.BACK) {
				overlay = new Image(new TextureRegion(Assets.getInstance().getRegion("daotui")));
			}
			if (currentMode == EffectType.ARROW) {
				overlay = new Image(Assets.getInstance().getRegion("jiantou"));
			}
			if (currentMode == EffectType.BALLSPEED) {
				overlay = new Image(Assets.getInstance().getRegion("jiasu"));
			}
			overlay.setOrigin(Align.center);
			overlay.setPosition(27, 27, Align.center);
			addActor(overlay);

			overlay.toFront();
			overlay.addAction(Actions.sequence(
					Actions.scaleTo(2.0f, 1.0f),
					Actions.scaleTo(1.0f, 1.0f, 0.5f),
					Actions.forever(Actions.sequence(
							Actions.scaleTo(0.9f, 0.9f, 0.5f),
							Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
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

	public void setPathIndex(int index, Array<Array<Float>> path) {
		pathIndex = index;
		// Indices below 5 also hide the ball.
		if (index < path.size && index >= 5) {
			lastX = getX(Align.center);
			setPosition(path.get(index).get(0), path.get(index).get(1), Align.center);
			// Types 30 to 32 keep their rotation rather than following the path.
			if (getType() != 30 && getType() != 31 && getType() != 32) {
				setRotation(path.get(index).get(2));
			}
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	@Override
	public void setScale(float scale) {
		setScale(scale, scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);

		if (sprite != null) {
			sprite.setScale(getScaleX(), getScaleY());
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		sampleTimer += delta;
		if (overlay != null) {
			overlay.setRotation(getRotation());
		}

		// While a mode effect is running, direction sampling is skipped.
		if (modeTimer >= 0) {
			modeTimer -= delta;
		} else {
			if (currentMode != EffectType.NOMARL) {
				overlay.remove();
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
			debugLabel.setText(hitCount + "," + comboCounted);
		}
	}

	@Override
	public float getRotation() {
		return ballRotation;
	}

	@Override
	public void setRotation(float rotation) {
		// Pushes the rotation to the children only when it changes.
		if (this.ballRotation != rotation) {
			this.ballRotation = rotation;
			sprite.setRotation(this.ballRotation);
			if (iceLevel > 0 || cageLevel > 0) {
				overlay.setRotation(this.ballRotation);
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
