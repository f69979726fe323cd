package com.badlogic.gdx.d.b;

import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;

/**
 * Revive dialog with a video button, a 70-coin button and a close button. The constructor sets
 * instance, so the most recently built dialog is the one it holds.
 */
public class ContinueDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener {
	public static ContinueDialog instance;
	int levelNumber;
	com.badlogic.gdx.p.Assets assets=com.badlogic.gdx.p.Assets.getInstance();
	private Preferences prefs = MainGame.instance.getPreferences();
	com.badlogic.gdx.u.BaseStage stage;
	ShopDialog shopDialog;
	com.badlogic.gdx.scenes.scene2d.ui.Image shadowBg;
	com.badlogic.gdx.scenes.scene2d.Group panel;
	com.badlogic.gdx.u.GameButton videoButton,coinButton,closeButton;
	com.badlogic.gdx.target.CoinDialog coinsGroup;
	public ContinueDialog(com.badlogic.gdx.u.BaseStage game, ShopDialog data) {
		this.stage = game;
		this.shopDialog = data;
		shadowBg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
		shadowBg.setSize(game.getVisibleWidth(), game.getVisibleHeight());
		shadowBg.setPosition(-game.getMarginX(), -game.getMarginY());


		addActor(shadowBg);
		panel=new com.badlogic.gdx.scenes.scene2d.Group();
		addActor(panel);
		com.badlogic.gdx.scenes.scene2d.ui.Image panel_image=new com.badlogic.gdx.scenes.scene2d.ui.Image(assets.getRegion("common/diban3"));
		panel.addActor(panel_image);
		panel.setSize(panel_image.getWidth(), panel_image.getHeight());
		panel.setPosition(com.badlogic.gdx.GameConfig.width/2, com.badlogic.gdx.GameConfig.height/2, Align.center);
		com.badlogic.gdx.scenes.scene2d.ui.Image continuebg=new com.badlogic.gdx.scenes.scene2d.ui.Image(assets.getRegion("common/tongyong-di"));
		continuebg.setPosition(panel.getWidth()/2, panel_image.getTop()-15, Align.center);
		panel.addActor(continuebg);

		com.badlogic.gdx.scenes.scene2d.ui.Label label_continue=LabelFactory.createTitleLabel("Continue?");
		label_continue.setFontScale(1);
		label_continue.setSize(label_continue.getPrefWidth(), label_continue.getPrefHeight());
		label_continue.setPosition(continuebg.getX(Align.center),continuebg.getY(Align.center)+3, Align.center);
		panel.addActor(label_continue);

		com.badlogic.gdx.scenes.scene2d.ui.Image image_revive=com.badlogic.gdx.v.ImageFactory.createImage("common/daotui-tubiao");
		image_revive.setPosition(panel.getWidth()/2, continuebg.getY()-20, Align.top);
		panel.addActor(image_revive);

		com.badlogic.gdx.scenes.scene2d.ui.Label label_revive=LabelFactory.createCounterLabel("Back to half");
		label_revive.setFontScale(1);
		label_revive.setSize(label_revive.getPrefWidth(), label_revive.getPrefHeight());
		label_revive.setPosition(panel.getWidth()/2, image_revive.getY()-15, Align.top);
		panel.addActor(label_revive);

		videoButton=new com.badlogic.gdx.u.GameButton(assets.getRegion("common/mianfeifuhuo"),"mianfeifuhuo");
		videoButton.setPosition(panel.getWidth()/2-10, panel_image.getY()+45,Align.bottomRight);
		videoButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		panel.addActor(videoButton);

		coinButton=new com.badlogic.gdx.u.GameButton(assets.getRegion("common/anniu-lv1"),"coinbtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		coinButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		coinButton.setPosition(panel.getWidth()/2+10, panel_image.getY()+45,Align.bottomLeft);
		panel.addActor(coinButton);

		com.badlogic.gdx.scenes.scene2d.ui.Image coinIcon=com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
		coinIcon.setScale(0.8f);
		coinIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		coinIcon.setPosition(coinButton.getWidth()/2-10, coinButton.getHeight()/2,Align.right);
		coinButton.addActor(coinIcon);

		// This price text must match the 70 checked and deducted in a(actor).
		com.badlogic.gdx.scenes.scene2d.ui.Label priceLabel=LabelFactory.createButtonLabel("70");
		priceLabel.setAlignment(Align.left);
		priceLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		priceLabel.setSize(priceLabel.getPrefWidth(), priceLabel.getPrefHeight());
		priceLabel.setPosition(coinIcon.getRight()+10, coinIcon.getY(Align.center), Align.left);
		coinButton.addActor(priceLabel);

		closeButton=new com.badlogic.gdx.u.GameButton(assets.getRegion("common/guanbi-anniu"),"close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeButton.setPosition(panel_image.getX(Align.right)-25,panel_image.getY(Align.top)-25, Align.center);
		panel.addActor(closeButton);
		coinsGroup=new com.badlogic.gdx.target.CoinDialog(data,true);
		coinsGroup.setPosition(coinsGroup.getWidth()/2+40-game.getMarginX(),game.getTopEdge()-coinsGroup.getHeight(), Align.center);
		addActor(coinsGroup);


		// With m() true, the video and coin buttons sit side by side, 10 px either side of the
		// panel centre. Otherwise the video button is hidden and the coin button is centred alone.
		if (MainGame.instance.hasRewardedVideo()) {
			videoButton.setVisible(true);
			videoButton.setPosition(panel.getWidth() / 2 - 10, videoButton.getY(), Align.bottomRight);
			coinButton.setPosition(panel.getWidth() / 2 + 10, videoButton.getY(), Align.bottomLeft);
		}
		else{
			videoButton.setVisible(false);
			coinButton.setPosition(panel.getWidth()/2, videoButton.getY(), Align.bottom);
		}
		instance=this;
	}
	public void setLevel(int level){
		this.levelNumber=level;
	}

	@Override
	public void show() {
		super.show();
		// The same layout is repeated here so that m() is checked again every time the dialog is
		// shown, not only once at construction.
		if (MainGame.instance.hasRewardedVideo()) {
			videoButton.setVisible(true);
			videoButton.setPosition(panel.getWidth() / 2 - 10, videoButton.getY(), Align.bottomRight);
			coinButton.setPosition(panel.getWidth() / 2 + 10, videoButton.getY(), Align.bottomLeft);
		} else {
			videoButton.setVisible(false);
			coinButton.setPosition(panel.getWidth() / 2, videoButton.getY(), Align.bottom);
		}
		panel.setPosition(com.badlogic.gdx.GameConfig.width/2,stage.getTopEdge(), Align.bottom);
		panel.addAction(com.badlogic.gdx.utils.ActionHelper.dropInHoldThen(new Runnable() {
			@Override
			public void run() {

			}
		}));
	}
	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void onClick(com.badlogic.gdx.u.Clickable actor) {
		if (actor == videoButton) {
			// The time is stored in seconds and is written before the video result is known.
			prefs.putLong("vedioLastShowTime", System.currentTimeMillis()/1000).flush();
			MainGame.instance.showRewardedVideo("revive", new com.badlogic.gdx.f.ResultCallback() {
				@Override
				public void onResult(Object data) {
					onVideoResult((Boolean) data);
				}
				public void onVideoResult(Boolean ok) {
					// Only a true result closes the dialog and calls i(). Anything else leaves the
					// dialog open.
					if (ok) {
						ContinueDialog.this.hide();
						MainGame.instance.logEvent("vedioReviveLevel"+levelNumber);
						com.badlogic.gdx.loading.LevelScreen.instance.revive();
					}
				}
			});
		}
		else if(actor==coinButton) {
			// Fewer than 70 coins only shows a message and leaves the dialog open.
			int coins=prefs.getInteger("coins", 0);
			if(coins<70)
				com.badlogic.gdx.d.TipDialog.showTip("Need more coins!",stage);
			else{
				MainGame.instance.logEvent("coinReviveLevel"+levelNumber);
				// The balance is read again and then saved. For example, 100 coins becomes 30.
				prefs.putInteger("coins", prefs.getInteger("coins", 0) - 70).flush();
				ContinueDialog.this.hide();
				com.badlogic.gdx.loading.LevelScreen.instance.revive();
				coinsGroup.updateCoins();
			}
		}
		else if(actor==closeButton){
			// Closing without reviving calls h() instead of i().
			hide();
			com.badlogic.gdx.loading.LevelScreen.instance.giveUp();
		}
	}
}
