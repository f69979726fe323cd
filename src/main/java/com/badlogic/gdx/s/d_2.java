package com.badlogic.gdx.s;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.m_2;
import com.badlogic.gdx.p.g;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.r.a.b.c_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.s;

/**
 * Builds the screen's whole stage once in the constructor, then re-syncs input and the audio icons
 * each time a() runs.
 */
public class d_2 extends com.badlogic.gdx.u.a_2 implements com.badlogic.gdx.o.b_2 {
	public static d_2 instance;
	com.badlogic.gdx.u.b_2 stage;
	
	com.badlogic.gdx.u.f soundButton;
	com.badlogic.gdx.u.f musicButton;

	o soundOnRegion;
	o soundOffRegion;
	o musicOnRegion;
	o musicOffRegion;

	h atlas = h.b();
	s_2 prefs = q_2.b_4.g();
	
	public d_2() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		buildStage();
	}
	
	private void loadTextures(){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		g.a().a(new String[]{com.badlogic.gdx.j.a_2.a_3.bg});
		
		g.a().b(com.badlogic.gdx.j.a_2.b_2.arrow,
				com.badlogic.gdx.j.a_2.b_2.back,
				com.badlogic.gdx.j.a_2.b_2.bomb,
				com.badlogic.gdx.j.a_2.b_2.button,
				com.badlogic.gdx.j.a_2.b_2.caiqiu,
				com.badlogic.gdx.j.a_2.b_2.amazing,
				com.badlogic.gdx.j.a_2.b_2.change,
				com.badlogic.gdx.j.a_2.b_2.combo1,
				com.badlogic.gdx.j.a_2.b_2.gameover,
				com.badlogic.gdx.j.a_2.b_2.gamepass,
				com.badlogic.gdx.j.a_2.b_2.lighting,
				com.badlogic.gdx.j.a_2.b_2.rolling,
				com.badlogic.gdx.j.a_2.b_2.path,
				com.badlogic.gdx.j.a_2.b_2.prop,
				com.badlogic.gdx.j.a_2.b_2.rewardcoin,
				com.badlogic.gdx.j.a_2.b_2.shoot,
				com.badlogic.gdx.j.a_2.b_2.slow,
				com.badlogic.gdx.j.a_2.b_2.yunshi,
				com.badlogic.gdx.j.a_2.b_2.bird,
				com.badlogic.gdx.j.a_2.b_2.collectstone,
				com.badlogic.gdx.j.a_2.b_2.good,
				com.badlogic.gdx.j.a_2.b_2.great,
				com.badlogic.gdx.j.a_2.b_2.hammer,
				com.badlogic.gdx.j.a_2.b_2.ice,
				com.badlogic.gdx.j.a_2.b_2.keybird,
				com.badlogic.gdx.j.a_2.b_2.star1,
				com.badlogic.gdx.j.a_2.b_2.star2,
				com.badlogic.gdx.j.a_2.b_2.star3,
				com.badlogic.gdx.j.a_2.b_2.buypack,
				com.badlogic.gdx.j.a_2.b_2.buylife,
				com.badlogic.gdx.j.a_2.b_2.unbelievable,
				com.badlogic.gdx.j.a_2.b_2.magicball,
				com.badlogic.gdx.j.a_2.b_2.lefttime,
				com.badlogic.gdx.j.a_2.b_2.wind
				);
	}
	private void buildStage() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		com.badlogic.gdx.level.LevelManager.a().c();
		
		// Audio flags are restored from prefs before the buttons exist, because the icon picks
		// below read g.a().f() and g.a().e(). A missing key counts as on.
		g.a().b(prefs.b("SoundOn", true));
		g.a().a(prefs.b("MusicOn", true));

		// Must run before g.a().d(bg) below, which uses the background loaded here.
		loadTextures();
		
		//UI
		stage = new com.badlogic.gdx.u.b_2(){
			{
				TamperGuard.report(TamperGuard.check() ? 1 : 0);
			}

			@Override
			public void n() {
				TamperGuard.report(TamperGuard.check() ? 1 : 0);
				h.c();
				h_2.a.e();
			}
		};
		stage.a(false, null, null);
		
		//background
		g.a().d(com.badlogic.gdx.j.a_2.a_3.bg);
		
		//buttons
		soundOnRegion = atlas.a("main/soundon");
		soundOffRegion = atlas.a("main/soundoff");
		
		musicOnRegion = atlas.a("main/musicon");
		musicOffRegion = atlas.a("main/musicoff");
		
		// A value above 1 picks fillY for the background, otherwise fillX. It also scales the
		// vertical offsets of the title and buttons; at 1.25 the lower button sits 112.5 units up
		// instead of 90.
		float scale = stage.ab() / stage.j();
		
		c_2 mainBg = com.badlogic.gdx.v.h.a("main/mainbg");
		// The background never shrinks below 1280 by 960, and grows with the stage beyond that.
		mainBg.g(Math.max(1280, stage.aa()), Math.max(960, stage.ab()));
		mainBg.a(scale > 1f ? af.fillY : af.fillX);
		// The last argument follows libGDX Align bits: 1 center, 2 top, 4 bottom, 10 top-left, 12
		// bottom-left, 18 top-right, 20 bottom-right.
		mainBg.a(com.badlogic.gdx.e_2.a / 2, com.badlogic.gdx.e_2.b_4 / 2, 1);
		stage.b(mainBg);
		
		c_2 mainBgTint = com.badlogic.gdx.v.h.a("main/mainbg-t");
		mainBgTint.a(com.badlogic.gdx.e_2.a / 2, com.badlogic.gdx.e_2.b_4 / 2, 1);
		stage.b(mainBgTint);
		
		c_2 zhuZs = com.badlogic.gdx.v.h.a("main/zhu-zs");
		zhuZs.a(-stage.W(), stage.Z(), 10);
		stage.b(zhuZs);
		
		c_2 ye2 = com.badlogic.gdx.v.h.a("main/ye2");
		ye2.a(90 - stage.W(), stage.Z() + 40, 2);
		ye2.h(6, 108);
		com.badlogic.gdx.utils.a_2.a(ye2, 4, 2.5f, 3, 6, 2.2f, 3);
		stage.b(ye2);
		
		c_2 ye1 = com.badlogic.gdx.v.h.a("main/ye1");
		ye1.a(35 - stage.W(), stage.Z() + 50, 2);
		ye1.h(83, 190);
		com.badlogic.gdx.utils.a_2.a(ye1, 8, 1.5f, 6, 12, 1.2f, 2);
		stage.b(ye1);

		c_2 zhuZx = com.badlogic.gdx.v.h.a("main/zhu-zx");
		zhuZx.a(-stage.W(), -stage.X(), 12);
		stage.b(zhuZx);		
		
		c_2 ye3 = com.badlogic.gdx.v.h.a("main/ye3");
		// Positioned from zhuZx.I(), so zhuZx must be placed first.
		ye3.a(-stage.W() - 60, zhuZx.I() - 65, 10);
		ye3.g(8);
		com.badlogic.gdx.utils.a_2.a(ye3, 2, 2.5f, 2, 4, 1, 3);
		stage.b(ye3);
		
		c_2 ye5 = com.badlogic.gdx.v.h.a("main/ye5");
		ye5.a(-stage.W() -30, -stage.X() - 50, 12);
		ye5.g(8);
		com.badlogic.gdx.utils.a_2.a(ye5, 4, 1, 1, 4, 1, 3);
		stage.b(ye5);
		
		c_2 ye4 = com.badlogic.gdx.v.h.a("main/ye4");
		ye4.a(-stage.W() -45, -stage.X() - 20, 12);
		ye4.g(12);
		com.badlogic.gdx.utils.a_2.a(ye4, 5, 2.5f, 2, 6, 1, 3);
		stage.b(ye4);
		
		c_2 zhuYs = com.badlogic.gdx.v.h.a("main/zhu-ys");
		zhuYs.a(stage.Y(), stage.Z(), 18);
		stage.b(zhuYs);
		
		c_2 ye7 = com.badlogic.gdx.v.h.a("main/ye7");
		ye7.a(stage.Y() - 90, stage.Z() + 30, 18);
		ye7.g(18);
		com.badlogic.gdx.utils.a_2.a(ye7, 4, 1.5f, 3, 8, 1, 3);
		stage.b(ye7);
		
		c_2 ye6 = com.badlogic.gdx.v.h.a("main/ye6");
		ye6.a(stage.Y() - 10, stage.Z() + 40, 18);
		ye6.g(18);
		com.badlogic.gdx.utils.a_2.a(ye6, 5, 2.5f, 6, 10, 1, 3);
		stage.b(ye6);

		c_2 zhuYx = com.badlogic.gdx.v.h.a("main/zhu-yx");
		zhuYx.a(stage.Y(), -stage.X(), 20);
		stage.b(zhuYx);		
		
		c_2 ye10 = com.badlogic.gdx.v.h.a("main/ye10");
		ye10.a(stage.Y() + 40, -stage.X() + 90, 20);
		ye10.g(16);
		com.badlogic.gdx.utils.a_2.a(ye10, 4, 2, 3, 6, 1, 3);
		stage.b(ye10);
		
		c_2 ye9 = com.badlogic.gdx.v.h.a("main/ye9");
		ye9.a(stage.Y() + 45, -stage.X() + 2, 20);
		ye9.g(18);
		com.badlogic.gdx.utils.a_2.a(ye9, 6, 1.3f, 4, 7, 1, 3);
		stage.b(ye9);
		
		c_2 ye8 = com.badlogic.gdx.v.h.a("main/ye8");
		ye8.a(stage.Y() + 50, -stage.X() + 120, 20);
		ye8.g(20);
		com.badlogic.gdx.utils.a_2.a(ye8, 4, 2.5f, 5, 8, 1, 3);
		stage.b(ye8);
		
		c_2 title = new c_2(atlas.a("main/maintitle"));
		title.a(com.badlogic.gdx.e_2.a / 2, stage.Z() - 70 * scale, 2);
		stage.b(title);

		c_2 glow1 = com.badlogic.gdx.v.h.a("main/logo-xingguang");
		// The three glows are offset from the title's edges, so the title must be placed before
		// them.
		glow1.e(title.E() + 110, title.F() + 90);
		stage.b(glow1);
		glow1.b(0f);
		glow1.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(-20, 0.2f)));
		glow1.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0f, 1f)), com.badlogic.gdx.r.a.a.a_2.c(0.5f, 0.5f, 1.0f, com.badlogic.gdx.math.e_2.k), com.badlogic.gdx.r.a.a.a_2.c(0f, 0f, 1.0f, com.badlogic.gdx.math.e_2.f_3), com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0.5f, 1.5f)))));

		c_2 glow2 = com.badlogic.gdx.v.h.a("main/logo-xingguang");
		glow2.e(title.J() - 190, title.F() + 80);
		stage.b(glow2);
		glow2.b(0f);
		glow2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(20, 0.2f)));
		glow2.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0f, 1f)), com.badlogic.gdx.r.a.a.a_2.c(1f, 1f, 2f, com.badlogic.gdx.math.e_2.k), com.badlogic.gdx.r.a.a.a_2.c(0f, 0f, 1.0f, com.badlogic.gdx.math.e_2.f_3), com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0.5f, 1.5f)))));
		
		c_2 glow3 = com.badlogic.gdx.v.h.a("main/logo-xingguang");
		glow3.e(title.E() + 160, title.F() - 10);
		stage.b(glow3);
		glow3.b(0f);
		glow3.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.d(-10, 0.2f)));
		glow3.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0f, 1f)), com.badlogic.gdx.r.a.a.a_2.c(0.8f, 0.8f, 1.0f, com.badlogic.gdx.math.e_2.k), com.badlogic.gdx.r.a.a.a_2.c(0f, 0f, 1.0f, com.badlogic.gdx.math.e_2.f_3), com.badlogic.gdx.r.a.a.a_2.c(com.badlogic.gdx.math.f.b(0.5f, 1.5f)))));
		
		com.badlogic.gdx.d.f.c_2 moreBtn = new com.badlogic.gdx.d.f.c_2("main/morebtn");
		moreBtn.a(com.badlogic.gdx.e_2.a / 2, 90 * scale, 4);
		stage.b(moreBtn);

		com.badlogic.gdx.d.f.c_2 startBtn = new com.badlogic.gdx.d.f.c_2("main/startbtn");
		// Stacked 15 scaled units above moreBtn's I() edge, so moreBtn must be placed first.
		startBtn.a(com.badlogic.gdx.e_2.a / 2, moreBtn.I() + 15 * scale, 4);
		stage.b(startBtn);
		
		if (g.a().f()){
			soundButton = new com.badlogic.gdx.u.f(soundOnRegion, "btnSound", com.badlogic.gdx.j.a_2.b_2.button);
		}else{
			soundButton = new com.badlogic.gdx.u.f(soundOffRegion, "btnSound", com.badlogic.gdx.j.a_2.b_2.button);
		}
		soundButton.a(this);
		soundButton.a(stage.Y() - 30, stage.Z() - 15 * scale, 18);
		stage.b(soundButton);
		
		if (g.a().e()){
			musicButton = new com.badlogic.gdx.u.f(musicOnRegion, "btnMusic", com.badlogic.gdx.j.a_2.b_2.button);
		}else{
			musicButton = new com.badlogic.gdx.u.f(musicOffRegion, "btnMusic", com.badlogic.gdx.j.a_2.b_2.button);
		}
		musicButton.a(this);
		// Placed 15 units left of soundButton's E() edge, so soundButton must be positioned first.
		musicButton.a(soundButton.E() - 15 , stage.Z() - 15 * scale, 18);
		stage.b(musicButton);

		// first launch: grant 5 extra lives
		if (prefs.b("firstTime", true)){
			// The flag is cleared in the same chain that ends in a(), so the grant lands once. The
			// 5 is added to any stored count, which starts at 0.
			prefs.a("firstTime", false);
			prefs.a("life", prefs.b("life", 0) + 5).a();
			s.a();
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
	public void a() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		super.a();

		m_2 multiplexer = new m_2();  
		multiplexer.a(stage);
        h_2.d.a(multiplexer);  
        h_2.d.a(true);
        
		q_2.b_4.l();
		q_2.b_4.k();
		
		if (g.a().f()){
			soundButton.a(soundOnRegion);
		}else{
			soundButton.a(soundOffRegion);
		}		
		if (g.a().e()){
			musicButton.a(musicOnRegion);
		}else{
			musicButton.a(musicOffRegion);
		}
		q_2.b_4.p();
	}
	
	@Override
	public void a(int width, int height) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		// Passing true keeps the camera centred on the new size.
		stage.h().a(width, height, true);
	}

	@Override
	public void a(float delta) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		super.a(delta);

		m batch = (m) stage.g();
		// Copied every frame before the stage runs, so q_2.b_4.e follows the batch's current i_3.
		q_2.b_4.e = batch.i_3;

		stage.b();
		stage.a();
	}

	/**
	 * Each toggle flips the audio flag and swaps the icon together, so the icon always shows the
	 * current state. Events from other sources match neither button and are ignored.
	 */
	@Override
	public void a(com.badlogic.gdx.u.g event) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		if (event == soundButton){
			if (g.a().f()){
				g.a().b(false);
				soundButton.a(soundOffRegion);
			}else{
				g.a().b(true);
				soundButton.a(soundOnRegion);
			}
		}
		if (event == musicButton){
			if (g.a().e()){
				g.a().a(false);
				musicButton.a(musicOffRegion);
			}else{
				g.a().a(true);
				musicButton.a(musicOnRegion);
			}
		}
	}

}
