package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.p.g;
import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.r.a.a.a_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.u.c_2;
import com.badlogic.gdx.u.f;
import com.badlogic.gdx.u.b_2;
import com.badlogic.gdx.utils.Align;

public class PauseDialog extends c_2 implements com.badlogic.gdx.o.b_2 {
	b_2 stage;
	h assets = h.b();
	private s_2 prefs = q_2.b_4.g();

	o soundOnTexture;
	o soundOffTexture;
	o musicOnTexture;
	o musicOffTexture;


	LevelData level;

	com.badlogic.gdx.r.a.b.c_2 shadowImage;
	com.badlogic.gdx.r.a.b.c_2 pausedImage;

	f closeButton;
	f homeButton;
	f retryButton;
	f musicButton;
	f soundButton;

	m centerPos;
	m homePos;
	m retryPos;
	m soundPos;
	m musicPos;

	public static PauseDialog instance;

	public PauseDialog(b_2 stage) {

		super();
		this.stage = stage;

		soundOnTexture =  assets.a("common/soundon");
		soundOffTexture = assets.a("common/soundoff");
		musicOnTexture =  assets.a("common/musicon");
		musicOffTexture = assets.a("common/musicoff");

		shadowImage = com.badlogic.gdx.v.h.a("common/shadowbg");
		shadowImage.g(stage.aa()*1,stage.ab()*1);
		shadowImage.e(-stage.W()*1, -stage.X()*1);
		c(shadowImage);

		pausedImage = com.badlogic.gdx.v.h.a("common/paused");
		pausedImage.a(com.badlogic.gdx.e_2.a / 2, com.badlogic.gdx.e_2.b_4 / 2, Align.center);
		c(pausedImage);



		closeButton = new f(assets.a("common/guanbi-anniu"), "close", com.badlogic.gdx.j.a_2.b_2.button);
		closeButton.a((com.badlogic.gdx.o.b_2) this);

		closeButton.a(stage.Y() - 20.0f, stage.Z() - 15.0f,Align.topRight);
		c(closeButton);

		homeButton = new f(assets.a(""), "btnMain", com.badlogic.gdx.j.a_2.b_2.button);
		homeButton.a((com.badlogic.gdx.o.b_2) this);
		homeButton.a(closeButton.E() - 110.0f, closeButton.I(),Align.topRight);
		c(homeButton);

		retryButton = new f(assets.a("common/retrybtn2"), "btnRetry", com.badlogic.gdx.j.a_2.b_2.button);
		retryButton.a((com.badlogic.gdx.o.b_2) this);
		retryButton.a(homeButton.E() + 30.0f, homeButton.F() - 20.0f,Align.topLeft);
		c(retryButton);


		if(g.a().e())
			musicButton = new f(musicOnTexture, "common/btnMusic", com.badlogic.gdx.j.a_2.b_2.button);
		else
			musicButton = new f(musicOffTexture, "common/btnMusic", com.badlogic.gdx.j.a_2.b_2.button);
		musicButton.a((com.badlogic.gdx.o.b_2) this);
		musicButton.a(closeButton.J()+10,closeButton.F()-100,Align.topRight);
		c(musicButton);


		if(g.a().f())
			soundButton = new f(soundOnTexture, "common/btnSound", com.badlogic.gdx.j.a_2.b_2.button);
		else
			soundButton = new f(soundOffTexture, "common/btnSound", com.badlogic.gdx.j.a_2.b_2.button);
		soundButton.a((com.badlogic.gdx.o.b_2) this);
		soundButton.a(musicButton.E()-30.0f, musicButton.I()+15.0f,Align.topRight);
		c(soundButton);

		centerPos = new m(closeButton.e(Align.center),closeButton.f(Align.center));
		homePos = new m(homeButton.E(),homeButton.F());
		retryPos = new m(retryButton.E(),retryButton.F());
		soundPos = new m(soundButton.E(),soundButton.F());
		musicPos = new m(musicButton.E(),musicButton.F());

		instance=this;
	}

	private void playEnterAnimation(){

		shadowImage.R().L=0;
		pausedImage.b(0);
		shadowImage.a(a_2.e(1.0f,0.3f));
		pausedImage.a(a_2.c(1.0f,1.0f,0.3f, e_2.k));

		//close
		closeButton.c(-90);
		closeButton.b(0);
		closeButton.a(a_2.b(a_2.c(1.0f,1.0f,0.15f),a_2.b(90, 0.3f, e_2.f_3)));
		closeButton.T();

		homeButton.b(0);
		retryButton.b(0);
		soundButton.b(0);
		musicButton.b(0);

		homeButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
			a_2.a(homePos.d,homePos.e,0.3f, com.badlogic.gdx.utils.a_2.a(-0.1f)))));


		retryButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),a_2.c(0.04f),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
			a_2.a(retryPos.d,retryPos.e,0.3f, com.badlogic.gdx.utils.a_2.a(-0.1f)))));


		soundButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),a_2.c(0.08f),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
				a_2.a(soundPos.d,soundPos.e,0.3f, com.badlogic.gdx.utils.a_2.a(-0.1f)))));


		musicButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),a_2.c(0.12f),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
				a_2.a(musicPos.d,musicPos.e,0.3f, com.badlogic.gdx.utils.a_2.a(-0.1f))),
			a_2.a(new Runnable(){
				@Override
				public void run(){
					a(com.badlogic.gdx.r.a.i.enabled);
				}
			})));
	}

	public void playExitAnimation(){

		shadowImage.a(a_2.e(0.0f,0.4f));
		pausedImage.a(a_2.c(0.0f,0.0f,0.3f, e_2.k));
		float[] widths = new float[2];
		float[] heights = new float[2];
		widths[0] = 0.6f;
		widths[1] = 0.4f;
		heights[0] = 1.0f;
		heights[1] = -0.1f;

		//close
		closeButton.a(a_2.b(a_2.b(-90, 0.3f, e_2.f_3),
			a_2.a(0.15f,a_2.c(0.0f,0.0f,0.15f))));

		m closeCenter = new m(closeButton.e(Align.center),closeButton.f(Align.center));

		homeButton.a(a_2.a(a_2.b(a_2.a(0.1f,a_2.c(1.0f,1.0f,0.2f)),
			a_2.a(closeCenter.d,closeCenter.e,Align.center,0.3f,new e_2.b_2(widths, heights)))));

		retryButton.a(a_2.a(a_2.b(a_2.a(0.1f,a_2.c(1.0f,1.0f,0.2f)),
			a_2.a(closeCenter.d,closeCenter.e,Align.center,0.3f, new e_2.b_2(widths, heights)))));

		soundButton.a(a_2.a(a_2.b(a_2.a(0.1f,a_2.c(1.0f,1.0f,0.2f)),
			a_2.a(closeCenter.d,closeCenter.e,Align.center,0.3f, new e_2.b_2(widths, heights)))));

		musicButton.a(a_2.a(a_2.b(a_2.a(0.1f,a_2.c(1.0f,1.0f,0.2f)),
			a_2.a(closeCenter.d,closeCenter.e,Align.center,0.3f, new e_2.b_2(widths, heights))),
			a_2.a(new Runnable(){
					  @Override
					  public void run(){
						  dismissDialog();
					  }
			})));


	}

	@Override
	public void a() {
		super.a();
		a(com.badlogic.gdx.r.a.i.disabled);

		playEnterAnimation();

		if(g.a().f())
			soundButton.a(soundOnTexture);
		else
			soundButton.a(soundOffTexture);

		if(g.a().e())
			musicButton.a(musicOnTexture);
		else
			musicButton.a(musicOffTexture);
	}

	public void setLevel(LevelData level){
		this.level = level;
	}

	@Override
	public void a(com.badlogic.gdx.u.g event) {


		if(homeButton == event) {

			stage.b(new ExitDialog(stage));
			ExitDialog.instance.a();
		}
		if(retryButton == event) {

			com.badlogic.gdx.s.e_2.instance.introPending = true;
			com.badlogic.gdx.s.e_2.instance.currentLevel = level.l();
			stage.b(new ExitDialog(stage));
			ExitDialog.instance.a();

		}
		if(event == soundButton){
			if(g.a().f()) {
				g.a().b(false);
				soundButton.a(soundOffTexture);
			} else {
				g.a().b(true);
				soundButton.a(soundOnTexture);
			}
		}
		if(event == musicButton){
			if(g.a().e()) {
				g.a().a(false);
				musicButton.a(musicOffTexture);
			} else {
				g.a().a(true);
				musicButton.a(musicOnTexture);
			}
		}
		if(event.b().equals("close")){
			playExitAnimation();
		}
	}
	private void dismissDialog(){
		c();
		g.a().h();
		LevelScreen.instance.restartStage();
	}
}
