package com.badlogic.gdx.d.b;

import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.utils.LabelFactory;

/**
 * Revive dialog with a video button, a 70-coin button and a close button. The constructor sets
 * instance, so the most recently built dialog is the one it holds.
 */
public class ContinueDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener {
	public static ContinueDialog instance;
	int levelNumber;
	com.badlogic.gdx.p.Assets assets=com.badlogic.gdx.p.Assets.getInstance();
	private s_2 prefs = MainGame.instance.getPreferences();
	com.badlogic.gdx.u.BaseStage stage;
	ShopDialog shopDialog;
	com.badlogic.gdx.r.a.b.c_2 shadowBg;
	com.badlogic.gdx.r.a.e_2 panel;
	com.badlogic.gdx.u.GameButton videoButton,coinButton,closeButton;
	com.badlogic.gdx.target.CoinDialog coinsGroup;
	public ContinueDialog(com.badlogic.gdx.u.BaseStage game, ShopDialog data) {
		this.stage = game;
		this.shopDialog = data;
		shadowBg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
		shadowBg.g(game.getVisibleWidth(), game.getVisibleHeight());
		shadowBg.e(-game.getMarginX(), -game.getMarginY());


		c(shadowBg);
		panel=new com.badlogic.gdx.r.a.e_2();
		c(panel);
		com.badlogic.gdx.r.a.b.c_2 panel_image=new com.badlogic.gdx.r.a.b.c_2(assets.getRegion("common/diban3"));
		panel.c(panel_image);
		panel.g(panel_image.G(), panel_image.H());
		panel.a(com.badlogic.gdx.GameConfig.width/2, com.badlogic.gdx.GameConfig.height/2, 1);
		com.badlogic.gdx.r.a.b.c_2 continuebg=new com.badlogic.gdx.r.a.b.c_2(assets.getRegion("common/tongyong-di"));
		continuebg.a(panel.G()/2, panel_image.I()-15, 1);
		panel.c(continuebg);

		com.badlogic.gdx.r.a.b.d_2 label_continue=LabelFactory.createTitleLabel("Continue?");
		label_continue.j(1);
		label_continue.g(label_continue.d(), label_continue.e());
		label_continue.a(continuebg.e(1),continuebg.f(1)+3, 1);
		panel.c(label_continue);

		com.badlogic.gdx.r.a.b.c_2 image_revive=com.badlogic.gdx.v.ImageFactory.createImage("common/daotui-tubiao");
		image_revive.a(panel.G()/2, continuebg.F()-20, 2);
		panel.c(image_revive);

		com.badlogic.gdx.r.a.b.d_2 label_revive=LabelFactory.createCounterLabel("Back to half");
		label_revive.j(1);
		label_revive.g(label_revive.d(), label_revive.e());
		label_revive.a(panel.G()/2, image_revive.F()-15, 2);
		panel.c(label_revive);

		videoButton=new com.badlogic.gdx.u.GameButton(assets.getRegion("common/mianfeifuhuo"),"mianfeifuhuo");
		videoButton.a(panel.G()/2-10, panel_image.F()+45,20);
		videoButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		panel.c(videoButton);

		coinButton=new com.badlogic.gdx.u.GameButton(assets.getRegion("common/anniu-lv1"),"coinbtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		coinButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		coinButton.a(panel.G()/2+10, panel_image.F()+45,12);
		panel.c(coinButton);

		com.badlogic.gdx.r.a.b.c_2 coinIcon=com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
		coinIcon.b(0.8f);
		coinIcon.a(com.badlogic.gdx.r.a.i.disabled);
		coinIcon.a(coinButton.G()/2-10, coinButton.H()/2,16);
		coinButton.c(coinIcon);

		// This price text must match the 70 checked and deducted in a(actor).
		com.badlogic.gdx.r.a.b.d_2 priceLabel=LabelFactory.createButtonLabel("70");
		priceLabel.a(8);
		priceLabel.a(com.badlogic.gdx.r.a.i.disabled);
		priceLabel.g(priceLabel.d(), priceLabel.e());
		priceLabel.a(coinIcon.J()+10, coinIcon.f(1), 8);
		coinButton.c(priceLabel);

		closeButton=new com.badlogic.gdx.u.GameButton(assets.getRegion("common/guanbi-anniu"),"close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeButton.a(panel_image.e(16)-25,panel_image.f(2)-25, 1);
		panel.c(closeButton);
		coinsGroup=new com.badlogic.gdx.target.CoinDialog(data,true);
		coinsGroup.a(coinsGroup.G()/2+40-game.getMarginX(),game.getTopEdge()-coinsGroup.H(), 1);
		c(coinsGroup);


		// With m() true, the video and coin buttons sit side by side, 10 px either side of the
		// panel centre. Otherwise the video button is hidden and the coin button is centred alone.
		if (MainGame.instance.hasRewardedVideo()) {
			videoButton.c(true);
			videoButton.a(panel.G() / 2 - 10, videoButton.F(), 20);
			coinButton.a(panel.G() / 2 + 10, videoButton.F(), 12);
		}
		else{
			videoButton.c(false);
			coinButton.a(panel.G()/2, videoButton.F(), 4);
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
			videoButton.c(true);
			videoButton.a(panel.G() / 2 - 10, videoButton.F(), 20);
			coinButton.a(panel.G() / 2 + 10, videoButton.F(), 12);
		} else {
			videoButton.c(false);
			coinButton.a(panel.G() / 2, videoButton.F(), 4);
		}
		panel.a(com.badlogic.gdx.GameConfig.width/2,stage.getTopEdge(), 4);
		panel.a(com.badlogic.gdx.utils.ActionHelper.dropInHoldThen(new Runnable() {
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
			prefs.a("vedioLastShowTime", System.currentTimeMillis()/1000).a();
			MainGame.instance.showRewardedVideo("revive", new com.badlogic.gdx.f.ResultCallback() {
				@Override
				public void onResult(Object data) {
					a((Boolean) data);
				}
				public void a(Boolean ok) {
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
			int coins=prefs.b("coins", 0);
			if(coins<70)
				com.badlogic.gdx.d.TipDialog.showTip("Need more coins!",stage);
			else{
				MainGame.instance.logEvent("coinReviveLevel"+levelNumber);
				// The balance is read again and then saved. For example, 100 coins becomes 30.
				prefs.a("coins", prefs.b("coins", 0) - 70).a();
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
