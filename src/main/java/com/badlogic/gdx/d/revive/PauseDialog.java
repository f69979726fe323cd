package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.level.Level;
import com.badlogic.gdx.listener.OnClickListener;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.loading.LevelScreen2;
import com.badlogic.gdx.manager.Assets;
import com.badlogic.gdx.manager.AudioManager;
import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.r.a.a.a_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.sound.SoundAssets;
import com.badlogic.gdx.ui.BaseDialog;
import com.badlogic.gdx.ui.Clickable;
import com.badlogic.gdx.ui.GameButton;
import com.badlogic.gdx.ui.GameStage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.view.ImageFactory;

public class PauseDialog extends BaseDialog implements OnClickListener {
	GameStage stage;
	Assets assets = Assets.getInstance();
	private s_2 prefs = q_2.b_4.g();

	o soundOnTexture;
	o soundOffTexture;
	o musicOnTexture;
	o musicOffTexture;


	Level level;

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

	public PauseDialog(GameStage stage) {

		super();
		this.stage = stage;

		soundOnTexture =  assets.getRegion("common/soundon");
		soundOffTexture = assets.getRegion("common/soundoff");
		musicOnTexture =  assets.getRegion("common/musicon");
		musicOffTexture = assets.getRegion("common/musicoff");

		shadowImage = ImageFactory.create("common/shadowbg");
		shadowImage.g(stage.aa()*1,stage.ab()*1);
		shadowImage.e(-stage.W()*1, -stage.X()*1);
		c(shadowImage);

		pausedImage = ImageFactory.create("common/paused");
		pausedImage.a(com.badlogic.gdx.e_2.a / 2, com.badlogic.gdx.e_2.b_4 / 2, Align.center);
		c(pausedImage);



		closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", SoundAssets.SoundType.button);
		closeButton.setOnClickListener(this);

		closeButton.a(stage.Y() - 20.0f, stage.Z() - 15.0f,Align.topRight);
		c(closeButton);

		homeButton = new GameButton(assets.getRegion(""), "btnMain", SoundAssets.SoundType.button);
		homeButton.setOnClickListener(this);
		homeButton.a(closeButton.E() - 110.0f, closeButton.I(),Align.topRight);
		c(homeButton);

		retryButton = new GameButton(assets.getRegion("common/retrybtn2"), "btnRetry", SoundAssets.SoundType.button);
		retryButton.setOnClickListener(this);
		retryButton.a(homeButton.E() + 30.0f, homeButton.F() - 20.0f,Align.topLeft);
		c(retryButton);


		if(AudioManager.getInstance().isMusicOn())
			musicButton = new GameButton(musicOnTexture, "common/btnMusic", SoundAssets.SoundType.button);
		else
			musicButton = new GameButton(musicOffTexture, "common/btnMusic", SoundAssets.SoundType.button);
		musicButton.setOnClickListener(this);
		musicButton.a(closeButton.J()+10,closeButton.F()-100,Align.topRight);
		c(musicButton);


		if(AudioManager.getInstance().isSoundOn())
			soundButton = new GameButton(soundOnTexture, "common/btnSound", SoundAssets.SoundType.button);
		else
			soundButton = new GameButton(soundOffTexture, "common/btnSound", SoundAssets.SoundType.button);
		soundButton.setOnClickListener(this);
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
	public void refreshState() {
		super.refreshState();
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

	public void setLevel(Level level){
		this.level = level;
	}

	@Override
	public void onClick(Clickable event) {


		if(homeButton == event) {

			stage.showDialog(new ExitDialog(stage));
			ExitDialog.instance.refreshState();
		}
		if(retryButton == event) {

			LevelScreen2.instance.introPending = true;
			LevelScreen2.instance.currentLevel = level.getNumber();
			stage.showDialog(new ExitDialog(stage));
			ExitDialog.instance.refreshState();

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
		if(event.b().equals("close")){
			playExitAnimation();
		}
	}
	private void dismissDialog(){
		dismiss();
		AudioManager.getInstance().resume();
		LevelScreen.instance.restartStage();
	}
}
