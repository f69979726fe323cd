package com.badlogic.gdx.d;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Bonus coin that the stage drops at a random spot every 15 to 30 s. A shot or effect that reaches
 * it (the chain calls collect()) pays 10 coins at once and adds them to the level's coin reward
 * (GameStage.comboTotal, shown by the victory dialog). Left alone, it shrinks away after 10 s of
 * unpaused play.
 */
public class BonusCoin extends Group {
	private static final int REWARD = 10;
	private static final float LIFETIME = 10.0f;
	private boolean used = false;
	private float age = 0.0f;

	public BonusCoin() {
		Image coin = ImageFactory.createImage("common/jinbi-xianshi");
		setSize(coin.getWidth(), coin.getHeight());
		setOrigin(Align.center);
		coin.setOrigin(Align.center);
		coin.setPosition(0.0f, 0.0f);
		addActor(coin);
		coin.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0.0f, 8.0f, 0.6f), Actions.moveBy(0.0f, -8.0f, 0.6f))));
	}

	/**
	 * True once the coin has been taken or has run out: it can no longer be hit, and the stage
	 * may drop the next one.
	 */
	public boolean isDone() {
		return this.used;
	}

	/**
	 * Hit: pays the coins, shows "+10" and leaves.
	 */
	public void collect() {
		this.used = true;
		GameStage.comboTotal += REWARD;
		Preferences prefs = MainGame.instance.getPreferences();
		prefs.putInteger("coins", prefs.getInteger("coins", 0) + REWARD).flush();
		AudioManager.getInstance().playSound(AudioNames.Sounds.rewardcoin);
		Label gain = LabelFactory.createScoreLabel("+" + REWARD);
		gain.setPosition(getX(Align.center), getY(Align.center), Align.center);
		getStage().addActor(gain);
		gain.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0.0f, 80.0f, 0.8f), Actions.alpha(0.0f, 0.8f)), Actions.removeActor()));
		addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.3f), Actions.alpha(0.0f, 0.3f)), Actions.removeActor()));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (this.used || ((GameStage) getStage()).isPaused()) {
			return;
		}
		this.age += delta;
		if (this.age >= LIFETIME) {
			this.used = true;
			addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.4f), Actions.removeActor()));
		}
	}
}
