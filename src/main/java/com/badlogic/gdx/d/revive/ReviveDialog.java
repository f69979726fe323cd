package com.badlogic.gdx.d.revive;

import java.lang.reflect.Method;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a_2;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.u.c_2;
import com.badlogic.gdx.u.g;
import com.badlogic.gdx.u.f;
import com.badlogic.gdx.u.b_2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.r;
import com.badlogic.gdx.utils.s;

public class ReviveDialog extends c_2 implements com.badlogic.gdx.o.b_2 {

	private h assets = h.b();
	private s_2 prefs = q_2.b_4.g();
	private a_2 callback;
	private b_2 stage;

	public static ReviveDialog instance;

	private com.badlogic.gdx.r.a.b.c_2  shadowImage;
	private com.badlogic.gdx.r.a.e_2 panel;

	private com.badlogic.gdx.r.a.b.d_2 lifeLabel;
	private com.badlogic.gdx.r.a.b.d_2 fullLabel;

	private f freeLifeButton;
	private f coinButton;

	private CoinDialog rewardVideo;

	public ReviveDialog(b_2 stage, com.badlogic.gdx.d.b.i listener) {
		super();

		this.stage = stage;

		shadowImage=com.badlogic.gdx.v.h.a("common/shadowbg");
		shadowImage.g(stage.aa(),stage.ab());
		shadowImage.e(-stage.W(), -stage.X());
		c(shadowImage);

		panel = new com.badlogic.gdx.r.a.e_2();
		c(panel);

		com.badlogic.gdx.r.a.b.c_2 background =new com.badlogic.gdx.r.a.b.c_2(assets.a("common/diban2"));
		panel.c(background);
		panel.g(background.G(), background.H());
		panel.a(com.badlogic.gdx.e_2.a / 2, com.badlogic.gdx.e_2.b_4 / 2, Align.center);

		com.badlogic.gdx.r.a.b.c_2 gainLife =com.badlogic.gdx.v.h.a("common/gain-life");
		gainLife.a(background.G() / 2, background.I() - 50, Align.top);
		panel.c(gainLife);

		com.badlogic.gdx.r.a.b.c_2 icon =(com.badlogic.gdx.r.a.b.c_2) stage.b("common/shengming").a(panel.G() / 2, gainLife.F() - 30, Align.top).a(panel);

		lifeLabel =r.c(prefs.b("life", 0)+"");
		lifeLabel.j(1.0f);
		lifeLabel.a(Align.center);
		lifeLabel.g(lifeLabel.d(), lifeLabel.e());
		lifeLabel.a(icon.e(Align.center), icon.f(Align.center), Align.center);
		panel.c(lifeLabel);

		com.badlogic.gdx.r.a.b.c_2 fullText = (com.badlogic.gdx.r.a.b.c_2)stage.b("common/get-new-life").a(panel.G() / 2 - 70.0f, lifeLabel.F() - 70.0f, Align.top).a(panel);
		fullLabel =r.c("Full");
		fullLabel.a(Align.left);
		fullLabel.a(fullText.J() + 10.0f, fullText.f(1), Align.left);
		panel.c(fullLabel);

		freeLifeButton = new f(assets.a(""), "freelife", com.badlogic.gdx.j.a_2.b_2.button);
		freeLifeButton.a(panel.G()/2-20, background.F() + 45, Align.bottomRight);
		freeLifeButton.a((com.badlogic.gdx.o.b_2) this);
		panel.c(freeLifeButton);

		stage.b("common/shengmin1").a("").a(freeLifeButton.E() + 25.0f, freeLifeButton.I() - 20.0f, Align.bottomRight).a(panel);

		coinButton = new f(assets.a(""), "coinbtn", com.badlogic.gdx.j.a_2.b_2.button);
		coinButton.a((com.badlogic.gdx.o.b_2) this);
		coinButton.a(panel.G() / 2 + 20, background.F() + 45, Align.bottomLeft);
		panel.c(coinButton);

		stage.b("common/shengmin5").a("").a(coinButton.J() - 25.0f, coinButton.I() - 20.0f, Align.bottomLeft).a(panel);

		com.badlogic.gdx.r.a.b.c_2 coinIcon =  com.badlogic.gdx.v.h.a("common/jinbi-xianshi");
		coinIcon.b(0.8f);

		coinIcon.a(com.badlogic.gdx.r.a.i.disabled);
		coinIcon.a(coinButton.G()/2-20,coinButton.H()/2,Align.right);
		coinButton.c(coinIcon);

		com.badlogic.gdx.r.a.b.d_2 coinLabel=r.a("90");
		coinLabel.a(Align.left);
		coinLabel.a(com.badlogic.gdx.r.a.i.disabled);
		coinLabel.g(coinLabel.d(),coinLabel.e());
		coinLabel.a(coinIcon.J()+5,coinIcon.f(Align.center),Align.left);
		coinButton.c(coinLabel);

		f closeButton = new f(assets.a("common/guanbi-anniu"), "close", com.badlogic.gdx.j.a_2.b_2.button);
		closeButton.a((com.badlogic.gdx.o.b_2) this);
		closeButton.a(background.e(Align.right) - 25.0f, background.f(Align.top) - 25.0f, Align.center);
		panel.c(closeButton);

		rewardVideo =new CoinDialog(listener,true);
		rewardVideo.a(rewardVideo.G() / 2.0f + 40.0f - stage.W(), stage.Z() - rewardVideo.H(), Align.center);
		rewardVideo.c(false);

		c(rewardVideo);

		instance = this;

	}

	@Override
	public void a()
	{
		super.a();
		rewardVideo.c(false);
		if(q_2.b_4.m())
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

		panel.a(com.badlogic.gdx.e_2.a/2, this.stage.Z(),Align.bottom);
		panel.a(com.badlogic.gdx.utils.a_2.b(new Runnable(){
			@Override
			public void run() {
				rewardVideo.c(true);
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
	public void c() {
		super.c();
		if (callback != null) {
			callback.a();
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

			fullLabel.a(s.a());
			coinButton.c(true);
			panel.c("").c(true);
			if(q_2.b_4.m())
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

	public void setCallback(a_2 callback) {
		this.callback = callback;
	}

	@Override
	public void a(g event) {
		if ("close".equals(event.b())) {
			c();
		}
		if("coinbtn".equals(event.b())) {
			if(prefs.b("coins", 0) < 90) {
				com.badlogic.gdx.d.g.a("Need more coins!", this.stage);
				return;

			} else {
				q_2.b_4.a("buyLife");
				prefs.a("coins", prefs.b("coins", 0)-90).a();
				prefs.a("life", prefs.b("life", 0)+5).a();
				String time=s.a();
				com.badlogic.gdx.p.g.a().a(com.badlogic.gdx.j.a_2.b_2.buylife);
			}

		}
		if("freelife".equals(event.b())) {
			prefs.a("vedioLastShowTime", System.currentTimeMillis()/1000).a();
			q_2.b_4.a("addlife", new com.badlogic.gdx.f.b_2(){

				@Override
				public void a(Object data) {
					boolean b=(boolean) data;
					if(b) {
						q_2.b_4.a("freeLife");
						prefs.a("life", prefs.b("life", 0)+1).a();
						String time=s.a();
					}
				}

			});
		}
	}
}
