package com.badlogic.gdx.d;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Bonus coin that the stage drops at a random spot every 15 to 30 s. A shot or effect that reaches
 * it (the chain calls a()) pays 10 coins at once and adds them to the level's coin reward
 * (s.b_2.comboTotal, shown by the victory dialog). Left alone, it shrinks away after 10 s of
 * unpaused play.
 */
public class BonusCoin extends Group {
	private static final int REWARD = 10;
	private static final float LIFETIME = 10.0f;
	private boolean used = false;
	private float age = 0.0f;

	public BonusCoin() {
		Image coin = com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
		g(coin.G(), coin.H());
		g(1);
		coin.g(1);
		coin.e(0.0f, 0.0f);
		c(coin);
		coin.a(Actions.b(Actions.a(Actions.b(0.0f, 8.0f, 0.6f), Actions.b(0.0f, -8.0f, 0.6f))));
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
		com.badlogic.gdx.s.GameStage.comboTotal += REWARD;
		com.badlogic.gdx.s_2 prefs = com.badlogic.gdx.MainGame.instance.getPreferences();
		prefs.a("coins", prefs.b("coins", 0) + REWARD).a();
		com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.rewardcoin);
		Label gain = com.badlogic.gdx.utils.LabelFactory.createScoreLabel("+" + REWARD);
		gain.a(e(1), f(1), 1);
		y().b(gain);
		gain.a(Actions.a(Actions.b(Actions.b(0.0f, 80.0f, 0.8f), Actions.e(0.0f, 0.8f)), Actions.a()));
		a(Actions.a(Actions.b(Actions.c(1.5f, 1.5f, 0.3f), Actions.e(0.0f, 0.3f)), Actions.a()));
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (this.used || ((com.badlogic.gdx.s.GameStage) y()).isPaused()) {
			return;
		}
		this.age += delta;
		if (this.age >= LIFETIME) {
			this.used = true;
			a(Actions.a(Actions.c(0.0f, 0.0f, 0.4f), Actions.a()));
		}
	}
}
