package com.badlogic.gdx.effects2;

import com.badlogic.gdx.d.a.GameActor;
import com.badlogic.gdx.d.a.RollBall;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.a.EffectType;
import com.badlogic.gdx.d.e.Whirlwind;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.BallFactory;
import com.badlogic.gdx.v.ImageFactory;

/**
 * The shooter. It holds the current ball at the muzzle and the next one behind it, and turns
 * toward the aim point. Its muzzle is on the local -x side, so a shot flies along rotation - 180,
 * the direction in which the stage moves bullets. Specials (LASER, CAIQIU, ARROW, WIND, BOOM) wait
 * in a queue and are fired before the balls. Ball colours come from the stage's ball factory,
 * limited to the colours still in play (registered with addColor(int), dropped with
 * removeColor(int)).
 */
public class Shooter extends Group {
	private static final float SIZE = 120.0f;
	// Local centres of the current ball (muzzle) and of the next ball.
	private static final float MUZZLE_X = 27.0f;
	private static final float BACK_X = 93.0f;
	private static final float NEXT_SCALE = 0.6f;

	private final GameStage owner;
	private final boolean[] colours = new boolean[6];
	private final Array<EffectType> specials = new Array<EffectType>();
	private Image body;
	private Image preview;
	private RollBall current;
	private RollBall next;
	// The last special fired; the shooter is busy while it is still on the stage.
	private GameActor shot;
	// Special icons still flying in.
	private int flying = 0;
	private boolean ready = false;
	private boolean stopped = false;
	private boolean reloading = false;
	private boolean fast = false;

	public Shooter(GameStage stage) {
		this.owner = stage;
		setSize(SIZE, SIZE);
		setOrigin(Align.center);
	}

	/**
	 * Builds the base. The balls are loaded by loadBalls() once the chains have rolled in.
	 */
	public void createBase() {
		if (this.body == null) {
			this.body = ImageFactory.createImage("shooter-di1");
			this.body.setSize(SIZE, SIZE);
			this.body.setOrigin(Align.center);
			this.body.setPosition(0.0f, 0.0f);
			addActor(this.body);
		}
	}

	/**
	 * setBounds: the stage centres the shooter on its base with it.
	 */
	public void placeWithSize(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	/**
	 * Ready after the roll-in: loads the current and the next ball.
	 */
	public void loadBalls() {
		this.ready = true;
		this.current = createBall(pickColor());
		this.current.setPosition(MUZZLE_X, SIZE / 2.0f, Align.center);
		this.next = createBall(pickColor());
		this.next.setPosition(BACK_X, SIZE / 2.0f, Align.center);
		this.next.setScale(NEXT_SCALE);
		refresh();
	}

	/**
	 * Turns the muzzle toward a screen point.
	 */
	public void aimAt(int x, int y) {
		Vector2 touch = new Vector2();
		touch.set(x, y);
		touch.set(this.owner.screenToStageCoordinates(touch));
		float angle = (float) Math.toDegrees(Math.atan2(touch.y - (getY() + getOriginY()), touch.x - (getX() + getOriginX())));
		setRotation(angle + 180.0f);
	}

	/**
	 * Swaps the colours of the current and the next ball (not while a special is loaded).
	 */
	public void swapBalls() {
		if (this.current == null || this.next == null || this.specials.size > 0) {
			return;
		}
		int colour = this.current.getType();
		this.current.setType(this.next.getType());
		this.next.setType(colour);
		AudioManager.getInstance().playSound(AudioNames.Sounds.change);
	}

	public boolean canFire() {
		return this.ready && !this.stopped && !this.reloading && this.flying == 0 && this.current != null;
	}

	public boolean isBusy() {
		return this.flying > 0 || (this.shot != null && this.shot.getParent() != null);
	}

	/**
	 * Hands out the loaded bullet, placed at the muzzle in shooter coordinates
	 * (centerInStage(Actor) turns that into the stage position): the first queued special, else the
	 * current ball, which the next ball then replaces.
	 */
	public GameActor takeBullet() {
		if (this.specials.size > 0) {
			GameActor bullet = createSpecial(this.specials.removeIndex(0));
			bullet.setPosition(MUZZLE_X - bullet.getWidth() / 2.0f, SIZE / 2.0f - bullet.getHeight() / 2.0f);
			this.shot = bullet;
			this.owner.waiting = true;
			refresh();
			return bullet;
		}
		RollBall bullet = this.current;
		bullet.clearActions();
		bullet.remove();
		bullet.setScale(1.0f);
		bullet.setVisible(true);
		bullet.setPosition(MUZZLE_X, SIZE / 2.0f, Align.center);
		reload();
		return bullet;
	}

	/**
	 * Where the centre of actor, placed in shooter coordinates, lies in the stage (rotation and
	 * scale applied): the muzzle for a bullet from takeBullet().
	 */
	public Vector2 centerInStage(Actor actor) {
		float dx = (actor.getX() + actor.getWidth() / 2.0f - getOriginX()) * getScaleX();
		float dy = (actor.getY() + actor.getHeight() / 2.0f - getOriginY()) * getScaleY();
		float cos = MathUtils.cosDeg(getRotation());
		float sin = MathUtils.sinDeg(getRotation());
		return new Vector2(getX() + getOriginX() + dx * cos - dy * sin, getY() + getOriginY() + dx * sin + dy * cos);
	}

	/**
	 * A colour came onto the rails.
	 */
	public void addColor(int colour) {
		this.colours[colour] = true;
	}

	/**
	 * A colour is still on the rails: keep offering it.
	 */
	public void keepColor(int colour) {
		addColor(colour);
	}

	/**
	 * A colour has left every chain: stop offering it and recolour the loaded balls that have it.
	 */
	public void removeColor(int colour) {
		this.colours[colour] = false;
		if (this.current != null && this.current.getType() == colour) {
			this.current.setType(pickColor());
		}
		if (this.next != null && this.next.getType() == colour) {
			this.next.setType(pickColor());
		}
	}

	/**
	 * Stops shooting and hides the balls (level over).
	 */
	public void stopShooting() {
		this.stopped = true;
		this.specials.clear();
		refresh();
	}

	/**
	 * Fast-ball mode (speed mark): reloads faster while on.
	 */
	public void setFastMode(boolean on) {
		this.fast = on;
		if (on) {
			this.owner.showSkillAura();
		}
	}

	/**
	 * Whether a special (tool) can be loaded now.
	 */
	public boolean canLoadSpecial() {
		return this.ready && !this.stopped && this.specials.size == 0 && !isBusy();
	}

	/**
	 * Flies the icon of a special from (x, y) to the shooter and queues the matching bullet, so a
	 * coming takeBullet() fires it. A tool also lights the skill aura when its icon arrives.
	 */
	public void loadSpecial(float x, float y, EffectType type, final boolean fromTool) {
		if (this.stopped) {
			return;
		}
		this.specials.add(type);
		++this.flying;
		Image icon = ImageFactory.createImage(iconName(type));
		icon.setOrigin(Align.center);
		icon.setPosition(x, y, Align.center);
		this.owner.addActor(icon);
		icon.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.15f),
				Actions.parallel(Actions.moveToAligned(getX(Align.center), getY(Align.center), Align.center, 0.5f), Actions.scaleTo(0.6f, 0.6f, 0.5f)),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						--Shooter.this.flying;
						Shooter.this.refresh();
						if (fromTool) {
							Shooter.this.owner.showSkillAura();
						}
					}
				}), Actions.removeActor()));
	}

	// The next ball moves up to the muzzle; canFire() is false until it is there.
	private void reload() {
		this.current = this.next;
		this.next = createBall(pickColor());
		this.next.setPosition(BACK_X, SIZE / 2.0f, Align.center);
		this.next.setScale(0.0f);
		float time = this.fast ? 0.05f : 0.15f;
		this.reloading = true;
		this.next.addAction(Actions.scaleTo(NEXT_SCALE, NEXT_SCALE, time));
		this.current.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(MUZZLE_X - 27.0f, SIZE / 2.0f - 27.0f, time), Actions.scaleTo(1.0f, 1.0f, time)),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						Shooter.this.reloading = false;
					}
				})));
		refresh();
	}

	// Shows the first special that has arrived in place of the current ball; hides all once stopped.
	private void refresh() {
		if (this.preview != null) {
			this.preview.remove();
			this.preview = null;
		}
		boolean loaded = !this.stopped && this.specials.size > this.flying;
		if (loaded) {
			this.preview = ImageFactory.createImage(iconName(this.specials.first()));
			this.preview.setSize(54.0f, 54.0f);
			this.preview.setOrigin(Align.center);
			this.preview.setPosition(MUZZLE_X, SIZE / 2.0f, Align.center);
			addActor(this.preview);
		}
		if (this.current != null) {
			this.current.setVisible(!this.stopped && !loaded);
		}
		if (this.next != null) {
			this.next.setVisible(!this.stopped);
		}
	}

	private RollBall createBall(int colour) {
		RollBall ball = new RollBall(colour);
		addActor(ball);
		return ball;
	}

	// A factory colour that is still in play; when none comes up, any colour still in play.
	private int pickColor() {
		BallFactory factory = this.owner.ballFactory;
		for (int tries = 0; tries < 20; ++tries) {
			int colour = factory.randomColorInPlay();
			if (colour >= 0 && colour < this.colours.length && this.colours[colour]) {
				return colour;
			}
		}
		int count = 0;
		for (int i = 0; i < this.colours.length; ++i) {
			if (this.colours[i]) {
				++count;
			}
		}
		if (count > 0) {
			int k = MathUtils.random(count - 1);
			for (int i = 0; i < this.colours.length; ++i) {
				if (this.colours[i] && k-- == 0) {
					return i;
				}
			}
		}
		return factory.randomColorInPlay();
	}

	private static String iconName(EffectType type) {
		switch (type) {
			case LASER:
				return "JNlightning";
			case CAIQIU:
				return "caiqiu";
			case ARROW:
				return "jiantou";
			case WIND:
				return "JNwind";
			default:
				return "JNbomb";
		}
	}

	private static GameActor createSpecial(EffectType type) {
		switch (type) {
			case LASER:
				return new LaserBallEffect();
			case CAIQIU:
				return new BallActor();
			case ARROW:
				return new ArrowEffect();
			case WIND:
				return new Whirlwind();
			default:
				return new BombEffect();
		}
	}
}
