package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.a.a_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.utils.Align;

public class PauseDialog extends BaseDialog implements com.badlogic.gdx.o.OnClickListener {
	BaseStage stage;
	Assets assets = Assets.getInstance();
	private s_2 prefs = MainGame.instance.getPreferences();

	o soundOnTexture;
	o soundOffTexture;
	o musicOnTexture;
	o musicOffTexture;


	LevelData level;

	com.badlogic.gdx.r.a.b.c_2 shadowImage;
	com.badlogic.gdx.r.a.b.c_2 pausedImage;

	GameButton closeButton;
	GameButton homeButton;
	GameButton retryButton;
	GameButton musicButton;
	GameButton soundButton;

	m centerPos;
	m homePos;
	m retryPos;
	m soundPos;
	m musicPos;

	public static PauseDialog instance;

	public PauseDialog(BaseStage stage) {

		super();
		this.stage = stage;

		soundOnTexture =  assets.getRegion("common/soundon");
		soundOffTexture = assets.getRegion("common/soundoff");
		musicOnTexture =  assets.getRegion("common/musicon");
		musicOffTexture = assets.getRegion("common/musicoff");

		shadowImage = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
		shadowImage.g(stage.getVisibleWidth()*1,stage.getVisibleHeight()*1);
		shadowImage.e(-stage.getMarginX()*1, -stage.getMarginY()*1);
		c(shadowImage);

		pausedImage = com.badlogic.gdx.v.ImageFactory.createImage("common/paused");
		pausedImage.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, Align.center);
		c(pausedImage);



		closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);

		closeButton.a(stage.getRightEdge() - 20.0f, stage.getTopEdge() - 15.0f,Align.topRight);
		c(closeButton);

		homeButton = new GameButton(assets.getRegion(""), "btnMain", com.badlogic.gdx.j.AudioNames.Sounds.button);
		homeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		homeButton.a(closeButton.E() - 110.0f, closeButton.I(),Align.topRight);
		c(homeButton);

		retryButton = new GameButton(assets.getRegion("common/retrybtn2"), "btnRetry", com.badlogic.gdx.j.AudioNames.Sounds.button);
		retryButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		retryButton.a(homeButton.E() + 30.0f, homeButton.F() - 20.0f,Align.topLeft);
		c(retryButton);


		if(AudioManager.getInstance().isMusicOn())
			musicButton = new GameButton(musicOnTexture, "common/btnMusic", com.badlogic.gdx.j.AudioNames.Sounds.button);
		else
			musicButton = new GameButton(musicOffTexture, "common/btnMusic", com.badlogic.gdx.j.AudioNames.Sounds.button);
		musicButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		musicButton.a(closeButton.J()+10,closeButton.F()-100,Align.topRight);
		c(musicButton);


		if(AudioManager.getInstance().isSoundOn())
			soundButton = new GameButton(soundOnTexture, "common/btnSound", com.badlogic.gdx.j.AudioNames.Sounds.button);
		else
			soundButton = new GameButton(soundOffTexture, "common/btnSound", com.badlogic.gdx.j.AudioNames.Sounds.button);
		soundButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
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
			a_2.a(homePos.d,homePos.e,0.3f, com.badlogic.gdx.utils.ActionHelper.swingOut(-0.1f)))));


		retryButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),a_2.c(0.04f),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
			a_2.a(retryPos.d,retryPos.e,0.3f, com.badlogic.gdx.utils.ActionHelper.swingOut(-0.1f)))));


		soundButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),a_2.c(0.08f),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
				a_2.a(soundPos.d,soundPos.e,0.3f, com.badlogic.gdx.utils.ActionHelper.swingOut(-0.1f)))));


		musicButton.a(a_2.a(a_2.a(centerPos.d,centerPos.e,Align.center),a_2.c(0.12f),
			a_2.b(a_2.c(1.0f,1.0f,0.2f),
				a_2.a(musicPos.d,musicPos.e,0.3f, com.badlogic.gdx.utils.ActionHelper.swingOut(-0.1f))),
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
	public void show() {
		super.show();
		a(com.badlogic.gdx.r.a.i.disabled);

		playEnterAnimation();

		if(AudioManager.getInstance().isSoundOn())
			soundButton.setRegion(soundOnTexture);
		else
			soundButton.setRegion(soundOffTexture);

		if(AudioManager.getInstance().isMusicOn())
			musicButton.setRegion(musicOnTexture);
		else
			musicButton.setRegion(musicOffTexture);
	}

	public void setLevel(LevelData level){
		this.level = level;
	}

	@Override
	public void onClick(com.badlogic.gdx.u.Clickable event) {


		if(homeButton == event) {

			stage.b(new ExitDialog(stage));
			ExitDialog.instance.show();
		}
		if(retryButton == event) {

			com.badlogic.gdx.s.LevelMapScreen.instance.introPending = true;
			com.badlogic.gdx.s.LevelMapScreen.instance.currentLevel = level.getLevelNumber();
			stage.b(new ExitDialog(stage));
			ExitDialog.instance.show();

		}
		if(event == soundButton){
			if(AudioManager.getInstance().isSoundOn()) {
				AudioManager.getInstance().setSoundOn(false);
				soundButton.setRegion(soundOffTexture);
			} else {
				AudioManager.getInstance().setSoundOn(true);
				soundButton.setRegion(soundOnTexture);
			}
		}
		if(event == musicButton){
			if(AudioManager.getInstance().isMusicOn()) {
				AudioManager.getInstance().setMusicOn(false);
				musicButton.setRegion(musicOffTexture);
			} else {
				AudioManager.getInstance().setMusicOn(true);
				musicButton.setRegion(musicOnTexture);
			}
		}
		if(event.getButtonName().equals("close")){
			playExitAnimation();
		}
	}
	private void dismissDialog(){
		hide();
		AudioManager.getInstance().resumeAll();
		LevelScreen.instance.resumeGame();
	}
}
