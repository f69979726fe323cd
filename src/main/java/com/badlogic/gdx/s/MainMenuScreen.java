package com.badlogic.gdx.s;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.m_2;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.b.c_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.LifeTimer;

/**
 * Builds the screen's whole stage once in the constructor, then re-syncs input and the audio icons
 * each time a() runs.
 */
public class MainMenuScreen extends com.badlogic.gdx.u.BaseScreen implements com.badlogic.gdx.o.OnClickListener {
	public static MainMenuScreen instance;
	com.badlogic.gdx.u.BaseStage stage;
	
	com.badlogic.gdx.u.GameButton soundButton;
	com.badlogic.gdx.u.GameButton musicButton;

	o soundOnRegion;
	o soundOffRegion;
	o musicOnRegion;
	o musicOffRegion;

	Assets atlas = Assets.getInstance();
	s_2 prefs = MainGame.instance.getPreferences();
	
	public MainMenuScreen() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		buildStage();
	}
	
	private void loadAudio(){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		AudioManager.getInstance().loadMusic(new String[]{com.badlogic.gdx.j.AudioNames.Music.bg});
		
		AudioManager.getInstance().loadSounds(com.badlogic.gdx.j.AudioNames.Sounds.arrow,
				com.badlogic.gdx.j.AudioNames.Sounds.back,
				com.badlogic.gdx.j.AudioNames.Sounds.bomb,
				com.badlogic.gdx.j.AudioNames.Sounds.button,
				com.badlogic.gdx.j.AudioNames.Sounds.caiqiu,
				com.badlogic.gdx.j.AudioNames.Sounds.amazing,
				com.badlogic.gdx.j.AudioNames.Sounds.change,
				com.badlogic.gdx.j.AudioNames.Sounds.combo1,
				com.badlogic.gdx.j.AudioNames.Sounds.gameover,
				com.badlogic.gdx.j.AudioNames.Sounds.gamepass,
				com.badlogic.gdx.j.AudioNames.Sounds.lighting,
				com.badlogic.gdx.j.AudioNames.Sounds.rolling,
				com.badlogic.gdx.j.AudioNames.Sounds.path,
				com.badlogic.gdx.j.AudioNames.Sounds.prop,
				com.badlogic.gdx.j.AudioNames.Sounds.rewardcoin,
				com.badlogic.gdx.j.AudioNames.Sounds.shoot,
				com.badlogic.gdx.j.AudioNames.Sounds.slow,
				com.badlogic.gdx.j.AudioNames.Sounds.yunshi,
				com.badlogic.gdx.j.AudioNames.Sounds.bird,
				com.badlogic.gdx.j.AudioNames.Sounds.collectstone,
				com.badlogic.gdx.j.AudioNames.Sounds.good,
				com.badlogic.gdx.j.AudioNames.Sounds.great,
				com.badlogic.gdx.j.AudioNames.Sounds.hammer,
				com.badlogic.gdx.j.AudioNames.Sounds.ice,
				com.badlogic.gdx.j.AudioNames.Sounds.keybird,
				com.badlogic.gdx.j.AudioNames.Sounds.star1,
				com.badlogic.gdx.j.AudioNames.Sounds.star2,
				com.badlogic.gdx.j.AudioNames.Sounds.star3,
				com.badlogic.gdx.j.AudioNames.Sounds.buypack,
				com.badlogic.gdx.j.AudioNames.Sounds.buylife,
				com.badlogic.gdx.j.AudioNames.Sounds.unbelievable,
				com.badlogic.gdx.j.AudioNames.Sounds.magicball,
				com.badlogic.gdx.j.AudioNames.Sounds.lefttime,
				com.badlogic.gdx.j.AudioNames.Sounds.wind
				);
	}
	private void buildStage() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		com.badlogic.gdx.level.LevelManager.getInstance().loadProgress();
		
		// Audio flags are restored from prefs before the buttons exist, because the icon picks
		// below read g.a().f() and g.a().e(). A missing key counts as on.
		AudioManager.getInstance().setSoundOn(prefs.b("SoundOn", true));
		AudioManager.getInstance().setMusicOn(prefs.b("MusicOn", true));

		// Must run before g.a().d(bg) below, which uses the background loaded here.
		loadAudio();
		
		//UI
		stage = new com.badlogic.gdx.u.BaseStage(){
			{
				TamperGuard.report(TamperGuard.check() ? 1 : 0);
			}

			@Override
			public void onBack() {
				TamperGuard.report(TamperGuard.check() ? 1 : 0);
				Assets.disposeAll();
				h_2.a.e();
			}
		};
		stage.setBackConfirm(false, null, null);
		
		//background
		AudioManager.getInstance().playMusic(com.badlogic.gdx.j.AudioNames.Music.bg);
		
		//buttons
		soundOnRegion = atlas.getRegion("main/soundon");
		soundOffRegion = atlas.getRegion("main/soundoff");
		
		musicOnRegion = atlas.getRegion("main/musicon");
		musicOffRegion = atlas.getRegion("main/musicoff");
		
		// A value above 1 picks fillY for the background, otherwise fillX. It also scales the
		// vertical offsets of the title and buttons; at 1.25 the lower button sits 112.5 units up
		// instead of 90.
		float scale = stage.getVisibleHeight() / stage.j();
		
		c_2 mainBg = com.badlogic.gdx.v.ImageFactory.createImage("main/mainbg");
		// The background never shrinks below 1280 by 960, and grows with the stage beyond that.
		mainBg.g(Math.max(1280, stage.getVisibleWidth()), Math.max(960, stage.getVisibleHeight()));
		mainBg.a(scale > 1f ? af.fillY : af.fillX);
		// The last argument follows libGDX Align bits: 1 center, 2 top, 4 bottom, 10 top-left, 12
		// bottom-left, 18 top-right, 20 bottom-right.
		mainBg.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
		stage.b(mainBg);
		
		c_2 mainBgTint = com.badlogic.gdx.v.ImageFactory.createImage("main/mainbg-t");
		mainBgTint.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
		stage.b(mainBgTint);
		
		c_2 zhuZs = com.badlogic.gdx.v.ImageFactory.createImage("main/zhu-zs");
		zhuZs.a(-stage.getMarginX(), stage.getTopEdge(), 10);
		stage.b(zhuZs);
		
		c_2 ye2 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye2");
		ye2.a(90 - stage.getMarginX(), stage.getTopEdge() + 40, 2);
		ye2.h(6, 108);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye2, 4, 2.5f, 3, 6, 2.2f, 3);
		stage.b(ye2);
		
		c_2 ye1 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye1");
		ye1.a(35 - stage.getMarginX(), stage.getTopEdge() + 50, 2);
		ye1.h(83, 190);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye1, 8, 1.5f, 6, 12, 1.2f, 2);
		stage.b(ye1);

		c_2 zhuZx = com.badlogic.gdx.v.ImageFactory.createImage("main/zhu-zx");
		zhuZx.a(-stage.getMarginX(), -stage.getMarginY(), 12);
		stage.b(zhuZx);		
		
		c_2 ye3 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye3");
		// Positioned from zhuZx.I(), so zhuZx must be placed first.
		ye3.a(-stage.getMarginX() - 60, zhuZx.I() - 65, 10);
		ye3.g(8);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye3, 2, 2.5f, 2, 4, 1, 3);
		stage.b(ye3);
		
		c_2 ye5 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye5");
		ye5.a(-stage.getMarginX() -30, -stage.getMarginY() - 50, 12);
		ye5.g(8);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye5, 4, 1, 1, 4, 1, 3);
		stage.b(ye5);
		
		c_2 ye4 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye4");
		ye4.a(-stage.getMarginX() -45, -stage.getMarginY() - 20, 12);
		ye4.g(12);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye4, 5, 2.5f, 2, 6, 1, 3);
		stage.b(ye4);
		
		c_2 zhuYs = com.badlogic.gdx.v.ImageFactory.createImage("main/zhu-ys");
		zhuYs.a(stage.getRightEdge(), stage.getTopEdge(), 18);
		stage.b(zhuYs);
		
		c_2 ye7 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye7");
		ye7.a(stage.getRightEdge() - 90, stage.getTopEdge() + 30, 18);
		ye7.g(18);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye7, 4, 1.5f, 3, 8, 1, 3);
		stage.b(ye7);
		
		c_2 ye6 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye6");
		ye6.a(stage.getRightEdge() - 10, stage.getTopEdge() + 40, 18);
		ye6.g(18);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye6, 5, 2.5f, 6, 10, 1, 3);
		stage.b(ye6);

		c_2 zhuYx = com.badlogic.gdx.v.ImageFactory.createImage("main/zhu-yx");
		zhuYx.a(stage.getRightEdge(), -stage.getMarginY(), 20);
		stage.b(zhuYx);		
		
		c_2 ye10 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye10");
		ye10.a(stage.getRightEdge() + 40, -stage.getMarginY() + 90, 20);
		ye10.g(16);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye10, 4, 2, 3, 6, 1, 3);
		stage.b(ye10);
		
		c_2 ye9 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye9");
		ye9.a(stage.getRightEdge() + 45, -stage.getMarginY() + 2, 20);
		ye9.g(18);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye9, 6, 1.3f, 4, 7, 1, 3);
		stage.b(ye9);
		
		c_2 ye8 = com.badlogic.gdx.v.ImageFactory.createImage("main/ye8");
		ye8.a(stage.getRightEdge() + 50, -stage.getMarginY() + 120, 20);
		ye8.g(20);
		com.badlogic.gdx.utils.ActionHelper.swayLeaf(ye8, 4, 2.5f, 5, 8, 1, 3);
		stage.b(ye8);
		
		c_2 title = new c_2(atlas.getRegion("main/maintitle"));
		title.a(com.badlogic.gdx.GameConfig.width / 2, stage.getTopEdge() - 70 * scale, 2);
		stage.b(title);

		c_2 glow1 = com.badlogic.gdx.v.ImageFactory.createImage("main/logo-xingguang");
		// The three glows are offset from the title's edges, so the title must be placed before
		// them.
		glow1.e(title.E() + 110, title.F() + 90);
		stage.b(glow1);
		glow1.b(0f);
		glow1.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(-20, 0.2f)));
		glow1.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0f, 1f)), com.badlogic.gdx.r.a.a.a_2.c(0.5f, 0.5f, 1.0f, com.badlogic.gdx.math.e_2.k), com.badlogic.gdx.r.a.a.a_2.c(0f, 0f, 1.0f, com.badlogic.gdx.math.e_2.f_3), com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0.5f, 1.5f)))));

		c_2 glow2 = com.badlogic.gdx.v.ImageFactory.createImage("main/logo-xingguang");
		glow2.e(title.J() - 190, title.F() + 80);
		stage.b(glow2);
		glow2.b(0f);
		glow2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(20, 0.2f)));
		glow2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0f, 1f)), com.badlogic.gdx.r.a.a.a_2.c(1f, 1f, 2f, com.badlogic.gdx.math.e_2.k), com.badlogic.gdx.r.a.a.a_2.c(0f, 0f, 1.0f, com.badlogic.gdx.math.e_2.f_3), com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0.5f, 1.5f)))));
		
		c_2 glow3 = com.badlogic.gdx.v.ImageFactory.createImage("main/logo-xingguang");
		glow3.e(title.E() + 160, title.F() - 10);
		stage.b(glow3);
		glow3.b(0f);
		glow3.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(-10, 0.2f)));
		glow3.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0f, 1f)), com.badlogic.gdx.r.a.a.a_2.c(0.8f, 0.8f, 1.0f, com.badlogic.gdx.math.e_2.k), com.badlogic.gdx.r.a.a.a_2.c(0f, 0f, 1.0f, com.badlogic.gdx.math.e_2.f_3), com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0.5f, 1.5f)))));
		
		com.badlogic.gdx.d.f.MenuButton moreBtn = new com.badlogic.gdx.d.f.MenuButton("main/morebtn");
		moreBtn.a(com.badlogic.gdx.GameConfig.width / 2, 90 * scale, 4);
		stage.b(moreBtn);

		com.badlogic.gdx.d.f.MenuButton startBtn = new com.badlogic.gdx.d.f.MenuButton("main/startbtn");
		// Stacked 15 scaled units above moreBtn's I() edge, so moreBtn must be placed first.
		startBtn.a(com.badlogic.gdx.GameConfig.width / 2, moreBtn.I() + 15 * scale, 4);
		stage.b(startBtn);
		
		if (AudioManager.getInstance().isSoundOn()){
			soundButton = new com.badlogic.gdx.u.GameButton(soundOnRegion, "btnSound", com.badlogic.gdx.j.AudioNames.Sounds.button);
		}else{
			soundButton = new com.badlogic.gdx.u.GameButton(soundOffRegion, "btnSound", com.badlogic.gdx.j.AudioNames.Sounds.button);
		}
		soundButton.setOnClickListener(this);
		soundButton.a(stage.getRightEdge() - 30, stage.getTopEdge() - 15 * scale, 18);
		stage.b(soundButton);
		
		if (AudioManager.getInstance().isMusicOn()){
			musicButton = new com.badlogic.gdx.u.GameButton(musicOnRegion, "btnMusic", com.badlogic.gdx.j.AudioNames.Sounds.button);
		}else{
			musicButton = new com.badlogic.gdx.u.GameButton(musicOffRegion, "btnMusic", com.badlogic.gdx.j.AudioNames.Sounds.button);
		}
		musicButton.setOnClickListener(this);
		// Placed 15 units left of soundButton's E() edge, so soundButton must be positioned first.
		musicButton.a(soundButton.E() - 15 , stage.getTopEdge() - 15 * scale, 18);
		stage.b(musicButton);

		// first launch: grant 5 extra lives
		if (prefs.b("firstTime", true)){
			// The flag is cleared in the same chain that ends in a(), so the grant lands once. The
			// 5 is added to any stored count, which starts at 0.
			prefs.a("firstTime", false);
			prefs.a("life", prefs.b("life", 0) + 5).a();
			LifeTimer.getCountdownText();
		}
		
    	stage.b(new com.badlogic.gdx.c.a_2());

    	// Published only after the stage is fully built.
    	instance = this;
	}
	
	

	/**
	 * Runs on every show. It replaces the input processor with one holding only this stage. It
	 * refreshes the icons because the audio flags may have changed since the buttons were made.
	 */
	@Override
	public void show() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		super.show();

		m_2 multiplexer = new m_2();  
		multiplexer.a(stage);
        h_2.d.a(multiplexer);  
        h_2.d.a(true);
        
		MainGame.instance.hideBanner();
		MainGame.instance.showBanner();
		
		if (AudioManager.getInstance().isSoundOn()){
			soundButton.setRegion(soundOnRegion);
		}else{
			soundButton.setRegion(soundOffRegion);
		}		
		if (AudioManager.getInstance().isMusicOn()){
			musicButton.setRegion(musicOnRegion);
		}else{
			musicButton.setRegion(musicOffRegion);
		}
		MainGame.instance.showInterstitial();
	}
	
	@Override
	public void resize(int width, int height) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		// Passing true keeps the camera centred on the new size.
		stage.h().a(width, height, true);
	}

	@Override
	public void render(float delta) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		super.render(delta);

		m batch = (m) stage.g();
		// Copied every frame before the stage runs, so q_2.b_4.e follows the batch's current i_3.
		MainGame.instance.renderCalls = batch.i_3;

		stage.b();
		stage.a();
	}

	/**
	 * Each toggle flips the audio flag and swaps the icon together, so the icon always shows the
	 * current state. Events from other sources match neither button and are ignored.
	 */
	@Override
	public void onClick(com.badlogic.gdx.u.Clickable event) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		if (event == soundButton){
			if (AudioManager.getInstance().isSoundOn()){
				AudioManager.getInstance().setSoundOn(false);
				soundButton.setRegion(soundOffRegion);
			}else{
				AudioManager.getInstance().setSoundOn(true);
				soundButton.setRegion(soundOnRegion);
			}
		}
		if (event == musicButton){
			if (AudioManager.getInstance().isMusicOn()){
				AudioManager.getInstance().setMusicOn(false);
				musicButton.setRegion(musicOffRegion);
			}else{
				AudioManager.getInstance().setMusicOn(true);
				musicButton.setRegion(musicOnRegion);
			}
		}
	}

}
