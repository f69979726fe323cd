package com.badlogic.gdx.d.revive;

import java.lang.reflect.Method;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.CloseListener;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.LifeTimer;

public class ReviveDialog extends BaseDialog implements com.badlogic.gdx.o.OnClickListener {

	private Assets assets = Assets.getInstance();
	private s_2 prefs = MainGame.instance.getPreferences();
	private CloseListener callback;
	private BaseStage stage;

	public static ReviveDialog instance;

	private com.badlogic.gdx.r.a.b.c_2  shadowImage;
	private com.badlogic.gdx.r.a.e_2 panel;

	private com.badlogic.gdx.r.a.b.d_2 lifeLabel;
	private com.badlogic.gdx.r.a.b.d_2 fullLabel;

	private GameButton freeLifeButton;
	private GameButton coinButton;

	private CoinDialog coinsGroup;

	public ReviveDialog(BaseStage stage, com.badlogic.gdx.d.b.ShopDialog listener) {
		super();

		this.stage = stage;

		shadowImage=com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
		shadowImage.g(stage.getVisibleWidth(),stage.getVisibleHeight());
		shadowImage.e(-stage.getMarginX(), -stage.getMarginY());
		c(shadowImage);

		panel = new com.badlogic.gdx.r.a.e_2();
		c(panel);

		com.badlogic.gdx.r.a.b.c_2 background =new com.badlogic.gdx.r.a.b.c_2(assets.getRegion("common/diban2"));
		panel.c(background);
		panel.g(background.G(), background.H());
		panel.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, Align.center);

		com.badlogic.gdx.r.a.b.c_2 gainLife =com.badlogic.gdx.v.ImageFactory.createImage("common/gain-life");
		gainLife.a(background.G() / 2, background.I() - 50, Align.top);
		panel.c(gainLife);

		com.badlogic.gdx.r.a.b.c_2 icon =(com.badlogic.gdx.r.a.b.c_2) stage.image("common/shengming").at(panel.G() / 2, gainLife.F() - 30, Align.top).addTo(panel);

		lifeLabel =LabelFactory.createCounterLabel(prefs.b("life", 0)+"");
		lifeLabel.j(1.0f);
		lifeLabel.a(Align.center);
		lifeLabel.g(lifeLabel.d(), lifeLabel.e());
		lifeLabel.a(icon.e(Align.center), icon.f(Align.center), Align.center);
		panel.c(lifeLabel);

		com.badlogic.gdx.r.a.b.c_2 fullText = (com.badlogic.gdx.r.a.b.c_2)stage.image("common/get-new-life").at(panel.G() / 2 - 70.0f, lifeLabel.F() - 70.0f, Align.top).addTo(panel);
		fullLabel =LabelFactory.createCounterLabel("Full");
		fullLabel.a(Align.left);
		fullLabel.a(fullText.J() + 10.0f, fullText.f(1), Align.left);
		panel.c(fullLabel);

		freeLifeButton = new GameButton(assets.getRegion(""), "freelife", com.badlogic.gdx.j.AudioNames.Sounds.button);
		freeLifeButton.a(panel.G()/2-20, background.F() + 45, Align.bottomRight);
		freeLifeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		panel.c(freeLifeButton);

		stage.image("common/shengmin1").named("").at(freeLifeButton.E() + 25.0f, freeLifeButton.I() - 20.0f, Align.bottomRight).addTo(panel);

		coinButton = new GameButton(assets.getRegion(""), "coinbtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		coinButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		coinButton.a(panel.G() / 2 + 20, background.F() + 45, Align.bottomLeft);
		panel.c(coinButton);

		stage.image("common/shengmin5").named("").at(coinButton.J() - 25.0f, coinButton.I() - 20.0f, Align.bottomLeft).addTo(panel);

		com.badlogic.gdx.r.a.b.c_2 coinIcon =  com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
		coinIcon.b(0.8f);

		coinIcon.a(com.badlogic.gdx.r.a.i.disabled);
		coinIcon.a(coinButton.G()/2-20,coinButton.H()/2,Align.right);
		coinButton.c(coinIcon);

		com.badlogic.gdx.r.a.b.d_2 coinLabel=LabelFactory.createButtonLabel("90");
		coinLabel.a(Align.left);
		coinLabel.a(com.badlogic.gdx.r.a.i.disabled);
		coinLabel.g(coinLabel.d(),coinLabel.e());
		coinLabel.a(coinIcon.J()+5,coinIcon.f(Align.center),Align.left);
		coinButton.c(coinLabel);

		GameButton closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeButton.a(background.e(Align.right) - 25.0f, background.f(Align.top) - 25.0f, Align.center);
		panel.c(closeButton);

		coinsGroup =new CoinDialog(listener,true);
		coinsGroup.a(coinsGroup.G() / 2.0f + 40.0f - stage.getMarginX(), stage.getTopEdge() - coinsGroup.H(), Align.center);
		coinsGroup.c(false);

		c(coinsGroup);

		instance = this;

	}

	@Override
	public void show()
	{
		super.show();
		coinsGroup.c(false);
		if(MainGame.instance.hasRewardedVideo())
		{
			freeLifeButton.c(true);

			panel.c("").c(true);

			coinButton.a(panel.G()/2+20,freeLifeButton.F(),Align.bottomLeft);

			panel.c("").a(coinButton.J()-25.0f,coinButton.I()-20.0f,Align.bottomLeft);

		}else{
			freeLifeButton.c(false);
			panel.c("").c(false);

			coinButton.a(panel.G()/2,freeLifeButton.f(Align.center),Align.center);
			panel.c("").a(coinButton.J()-5.0f,coinButton.I()-50.0f,Align.bottomLeft);
		}

		panel.a(com.badlogic.gdx.GameConfig.width/2, this.stage.getTopEdge(),Align.bottom);
		panel.a(com.badlogic.gdx.utils.ActionHelper.dropInThen(new Runnable(){
			@Override
			public void run() {
				coinsGroup.c(true);
			}
		}));
		verifyIntegrity();
	}

	// Exits the app when the application object does not report the expected value.
	public static void verifyIntegrity() {
		try {
			Method m = Gdx.app.getClass().getMethod(decode(""),
					new Class[]{});
			String b = (String) m.invoke(Gdx.app,
					new Object[]{});
			if(!b.equals(decode(""))) {
				Gdx.app.e();
			}
		}
		catch(Exception ex) {
			Gdx.app.e();
		}
	}

	// XOR-decodes an obfuscated string.
	public static String decode(final  String  input){
		char[] chars ;
		chars = input.toCharArray();
		for( int i=0;i< chars .length;i++){
			chars[i]^=16;
		}
		return String.valueOf( chars);
	}

	@Override
	public void hide() {
		super.hide();
		if (callback != null) {
			callback.onClose();
		}

	}

	@Override
	public void a(float deltaTime){
		super.a(deltaTime);

		if(prefs.b("life", 0) >= 5)
		{
			fullLabel.a("Full");

			freeLifeButton.c(false);
			coinButton.c(false);
			panel.c("").c(false);
			panel.c("").c(false);
		}else {

			fullLabel.a(LifeTimer.getCountdownText());
			coinButton.c(true);
			panel.c("").c(true);
			if(MainGame.instance.hasRewardedVideo())
			{
				freeLifeButton.c(true);
				panel.c("").c(true);
				coinButton.a(panel.G()/2+20,freeLifeButton.F(),Align.bottomLeft);
				panel.c("").a(coinButton.J()-25.0f,coinButton.I()-20.0f,Align.bottomLeft);

			}else{
				freeLifeButton.c(false);
				panel.c("").c(false);
				coinButton.a(panel.G()/2,freeLifeButton.f(Align.center),Align.center);
				panel.c("").a(coinButton.J()-5.0f,coinButton.I()-50.0f,Align.bottomLeft);
			}
		}

		lifeLabel.a(prefs.b("life", 0)+"");

	}

	public void setCallback(CloseListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(Clickable event) {
		if ("close".equals(event.getButtonName())) {
			hide();
		}
		if("coinbtn".equals(event.getButtonName())) {
			if(prefs.b("coins", 0) < 90) {
				com.badlogic.gdx.d.TipDialog.showTip("Need more coins!", this.stage);
				return;

			} else {
				MainGame.instance.logEvent("buyLife");
				prefs.a("coins", prefs.b("coins", 0)-90).a();
				prefs.a("life", prefs.b("life", 0)+5).a();
				String time=LifeTimer.getCountdownText();
				com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.buylife);
			}

		}
		if("freelife".equals(event.getButtonName())) {
			prefs.a("vedioLastShowTime", System.currentTimeMillis()/1000).a();
			MainGame.instance.showRewardedVideo("addlife", new com.badlogic.gdx.f.ResultCallback(){

				@Override
				public void onResult(Object data) {
					boolean b=(boolean) data;
					if(b) {
						MainGame.instance.logEvent("freeLife");
						prefs.a("life", prefs.b("life", 0)+1).a();
						String time=LifeTimer.getCountdownText();
					}
				}

			});
		}
	}
}
