/*
 * Builds and runs a revive prompt: a dimmed backdrop, a panel with a title, an icon, a "Back to
 * half" caption, a video button, a 70-coin button, a close button and a coin counter. The
 * constructor assembles everything once and stores itself in the static instance. show() lays out
 * the buttons again and drops the panel in from the top edge. onClick sends the video and coin
 * paths to LevelScreen.instance.revive() once they succeed, and the close path to giveUp();
 * setLevel should come first or the logged event names carry level 0.
 */
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.d.TipDialog;
import com.badlogic.gdx.f.ResultCallback;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.ImageFactory;

public class ContinueDialog extends BaseDialog implements OnClickListener {
	/**
	 * Overwritten by every construction, so it refers to the most recently built dialog.
	 */
	public static ContinueDialog instance;
	/**
	 * Used only to build the logged event names.
	 */
	int levelNumber;
	Assets assets=Assets.getInstance();
	/**
	 * Fetched once at construction; holds both the "coins" balance and the last video time.
	 */
	private Preferences prefs = MainGame.instance.getPreferences();
	BaseStage stage;
	ShopDialog shopDialog;
	Image shadowBg;
	Group panel;
	GameButton videoButton,coinButton,closeButton;
	CoinDialog coinsGroup;
	public ContinueDialog(BaseStage game, ShopDialog data) {
		this.stage = game;
		this.shopDialog = data;
		shadowBg = ImageFactory.createImage("common/shadowbg");
		shadowBg.setSize(game.getVisibleWidth(), game.getVisibleHeight());
		// Offsetting by the negative margins puts the backdrop's corner at the corner of the
		// visible area, so it covers the margins as well as the design area.
		shadowBg.setPosition(-game.getMarginX(), -game.getMarginY());


		addActor(shadowBg);
		panel=new Group();
		addActor(panel);
		Image panel_image=new Image(assets.getRegion("common/diban3"));
		panel.addActor(panel_image);
		// The panel takes the background image's size, so every later centre or top alignment
		// inside it is relative to that image.
		panel.setSize(panel_image.getWidth(), panel_image.getHeight());
		panel.setPosition(GameConfig.width/2, GameConfig.height/2, Align.center);
		Image continuebg=new Image(assets.getRegion("common/tongyong-di"));
		// The ribbon's centre sits 15 px below the panel's top edge, centred horizontally.
		continuebg.setPosition(panel.getWidth()/2, panel_image.getTop()-15, Align.center);
		panel.addActor(continuebg);

		Label label_continue=LabelFactory.createTitleLabel("Continue?");
		label_continue.setFontScale(1);
		label_continue.setSize(label_continue.getPrefWidth(), label_continue.getPrefHeight());
		label_continue.setPosition(continuebg.getX(Align.center),continuebg.getY(Align.center)+3, Align.center);
		panel.addActor(label_continue);

		Image image_revive=ImageFactory.createImage("common/daotui-tubiao");
		image_revive.setPosition(panel.getWidth()/2, continuebg.getY()-20, Align.top);
		panel.addActor(image_revive);

		Label label_revive=LabelFactory.createCounterLabel("Back to half");
		label_revive.setFontScale(1);
		label_revive.setSize(label_revive.getPrefWidth(), label_revive.getPrefHeight());
		label_revive.setPosition(panel.getWidth()/2, image_revive.getY()-15, Align.top);
		panel.addActor(label_revive);

		videoButton=new GameButton(assets.getRegion("common/mianfeifuhuo"),"mianfeifuhuo");
		// This placement is replaced by the layout block at the end of the constructor.
		videoButton.setPosition(panel.getWidth()/2-10, panel_image.getY()+45,Align.bottomRight);
		videoButton.setOnClickListener((OnClickListener) this);
		panel.addActor(videoButton);

		coinButton=new GameButton(assets.getRegion("common/anniu-lv1"),"coinbtn", AudioNames.Sounds.button);
		coinButton.setOnClickListener((OnClickListener) this);
		coinButton.setPosition(panel.getWidth()/2+10, panel_image.getY()+45,Align.bottomLeft);
		panel.addActor(coinButton);

		Image coinIcon=ImageFactory.createImage("common/jinbi-xianshi");
		coinIcon.setScale(0.8f);
		// With touch disabled on the icon and price label, hits inside the button reach coinButton
		// itself.
		coinIcon.setTouchable(Touchable.disabled);
		// The icon's right edge sits 10 px left of the button's centre, and the price label starts
		// 10 px right of the icon.
		coinIcon.setPosition(coinButton.getWidth()/2-10, coinButton.getHeight()/2,Align.right);
		coinButton.addActor(coinIcon);

		// This price text must match the 70 checked and deducted in onClick(actor).
		Label priceLabel=LabelFactory.createButtonLabel("70");
		priceLabel.setAlignment(Align.left);
		priceLabel.setTouchable(Touchable.disabled);
		priceLabel.setSize(priceLabel.getPrefWidth(), priceLabel.getPrefHeight());
		priceLabel.setPosition(coinIcon.getRight()+10, coinIcon.getY(Align.center), Align.left);
		coinButton.addActor(priceLabel);

		closeButton=new GameButton(assets.getRegion("common/guanbi-anniu"),"close", AudioNames.Sounds.button);
		closeButton.setOnClickListener((OnClickListener) this);
		closeButton.setPosition(panel_image.getX(Align.right)-25,panel_image.getY(Align.top)-25, Align.center);
		panel.addActor(closeButton);
		coinsGroup=new CoinDialog(data,true);
		// Places the coin counter near the top-left of the visible area, clear of the left margin.
		coinsGroup.setPosition(coinsGroup.getWidth()/2+40-game.getMarginX(),game.getTopEdge()-coinsGroup.getHeight(), Align.center);
		addActor(coinsGroup);


		// With hasRewardedVideo() true, the video and coin buttons sit side by side, 10 px either
		// side of the panel centre. Otherwise the video button is hidden and the coin button is
		// centred alone.
		if (MainGame.instance.hasRewardedVideo()) {
			videoButton.setVisible(true);
			// videoButton's current y (panel bottom + 45 from the constructor) is reused as the
			// shared baseline, so both buttons keep the same bottom edge.
			videoButton.setPosition(panel.getWidth() / 2 - 10, videoButton.getY(), Align.bottomRight);
			coinButton.setPosition(panel.getWidth() / 2 + 10, videoButton.getY(), Align.bottomLeft);
		}
		else{
			videoButton.setVisible(false);
			// The hidden video button's y still serves as the baseline for the centred coin
			// button.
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
		// The same layout is repeated here so that hasRewardedVideo() is checked again every time the
		// dialog is shown, not only once at construction.
		if (MainGame.instance.hasRewardedVideo()) {
			videoButton.setVisible(true);
			videoButton.setPosition(panel.getWidth() / 2 - 10, videoButton.getY(), Align.bottomRight);
			coinButton.setPosition(panel.getWidth() / 2 + 10, videoButton.getY(), Align.bottomLeft);
		} else {
			videoButton.setVisible(false);
			coinButton.setPosition(panel.getWidth() / 2, videoButton.getY(), Align.bottom);
		}
		// The panel starts with its bottom at the stage's top edge, off screen, and the drop-in
		// action animates it into view; its callback does nothing.
		panel.setPosition(GameConfig.width/2,stage.getTopEdge(), Align.bottom);
		panel.addAction(ActionHelper.dropInHoldThen(new Runnable() {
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
	public void onClick(Clickable actor) {
		if (actor == videoButton) {
			// Stores the request time in whole seconds and flushes it at once, before the video is
			// requested.
			prefs.putLong("vedioLastShowTime", System.currentTimeMillis()/1000).flush();
			MainGame.instance.showRewardedVideo("revive", new ResultCallback() {
				@Override
				public void onResult(Object data) {
					onVideoResult((Boolean) data);
				}
				public void onVideoResult(Boolean ok) {
					// Only a true result closes the dialog and calls revive(). Anything else leaves
					// the dialog open.
					if (ok) {
						ContinueDialog.this.hide();
						MainGame.instance.logEvent("vedioReviveLevel"+levelNumber);
						LevelScreen.instance.revive();
					}
				}
			});
		}
		else if(actor==coinButton) {
			// A missing balance reads as 0, which takes the "Need more coins!" branch.
			int coins=prefs.getInteger("coins", 0);
			if(coins<70)
				TipDialog.showTip("Need more coins!",stage);
			else{
				MainGame.instance.logEvent("coinReviveLevel"+levelNumber);
				// The balance is read again and reduced by exactly 70; for example 100 becomes 30
				// and is flushed.
				prefs.putInteger("coins", prefs.getInteger("coins", 0) - 70).flush();
				ContinueDialog.this.hide();
				LevelScreen.instance.revive();
				// Runs after the deduction has been saved, so the counter shows the reduced
				// balance.
				coinsGroup.updateCoins();
			}
		}
		else if(actor==closeButton){
			// Closing without reviving calls giveUp() instead of revive().
			hide();
			// The dialog is hidden before the level screen is told the player gave up.
			LevelScreen.instance.giveUp();
		}
	}
}
