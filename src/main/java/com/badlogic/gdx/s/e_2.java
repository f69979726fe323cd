package com.badlogic.gdx.s;

import com.badlogic.gdx.d.b.i;
import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.m_2;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.u.g;
import com.badlogic.gdx.utils.s;
import tamper.guard.core.TamperGuard;

public class e_2 extends com.badlogic.gdx.u.a_2 implements com.badlogic.gdx.o.b_2 {
	public static e_2 instance;

	// ASSETS

	h assets = h.b();
	s_2 prefs = q_2.b_4.g();

	// Centres of level buttons 1-30 of a world in levelGroup coordinates: a wave from left to right
	// across the three map pieces (laid side by side from x = -50, each about 1280 wide at height 720),
	// clear of the prev arrow (x 50) and the next arrow (right edge - 50) at mid height.
	private int levelPositions[][] = {
		{200, 340}, {315, 413}, {430, 458}, {545, 458}, {660, 413},
		{775, 340}, {890, 267}, {1005, 222}, {1120, 222}, {1235, 267},
		{1350, 340}, {1465, 413}, {1580, 458}, {1695, 458}, {1810, 413},
		{1925, 340}, {2040, 267}, {2155, 222}, {2270, 222}, {2385, 267},
		{2500, 340}, {2615, 413}, {2730, 458}, {2845, 458}, {2960, 413},
		{3075, 340}, {3190, 267}, {3305, 222}, {3420, 222}, {3535, 267}
	};

	// VIEWPORT GROUP

	private int levelNumber = 1;

	public boolean skipFinger = false;
	public boolean introPending = false;
	public boolean fingerPending = false;
	public int currentLevel = 1;

	com.badlogic.gdx.u.b_2 stage;

	private com.badlogic.gdx.r.a.e_2 cloudGroup;
	private com.badlogic.gdx.r.a.e_2 levelGroup;
	private com.badlogic.gdx.r.a.b.e_2 scroller;

	com.badlogic.gdx.u.f backButton;
	i pauseButton;
	com.badlogic.gdx.d.revive.ReviveDialog outOfLivesDialog;
	private com.badlogic.gdx.target.CoinDialog coinsBar;
	private com.badlogic.gdx.target.LifeDialog lifeBar;

	// CONSTRUCTOR

	public e_2 (int levelNumber) {
		super();
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		this.levelNumber = levelNumber;

		// SETUP STAGE

		stage = new com.badlogic.gdx.u.b_2() {
		{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
			public boolean a (int keyCode) {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				boolean r = true;
				// escape or back key
				if ((keyCode == 131) || (keyCode == 4)) {
					if ((pauseButton != null) && (pauseButton.d())) {
						pauseButton.c();
					} else if ((outOfLivesDialog != null) && (outOfLivesDialog.d())) {
						outOfLivesDialog.c();
					} else if ((LevelResultDialog.instance != null) && (LevelResultDialog.instance.d())) {
						LevelResultDialog.instance.c();
					} else if ((com.badlogic.gdx.d.revive.RateDialog.instance != null) && (com.badlogic.gdx.d.revive.RateDialog.instance.d())) {
						com.badlogic.gdx.d.revive.RateDialog.instance.c();
					} else {
						q_2.b_4.a(d_2.instance);
					}
				} else {
					r = super.a(keyCode);
				}
				return r;
			}
		};

		// BACKGROUND IMAGE

		com.badlogic.gdx.r.a.c.h backgroundDrawable = new com.badlogic.gdx.r.a.c.h(stage.a("level/dabeijing" + this.levelNumber, 2));
		com.badlogic.gdx.r.a.b.c_2 background = new com.badlogic.gdx.r.a.b.c_2(backgroundDrawable);
		background.g(stage.aa(), stage.ab());
		background.e(-stage.W(), -stage.X());
		stage.b(background);

		// CLOUD GROUP

		float adjustScale = stage.ab() / stage.j();

		cloudGroup = new com.badlogic.gdx.r.a.e_2();
		cloudGroup.g(360 * adjustScale);
		cloudGroup.a(-stage.W(), stage.Z(), 10);
		stage.b(cloudGroup);
		com.badlogic.gdx.r.a.b.c_2 cloud1 = (com.badlogic.gdx.r.a.b.c_2)stage.b("level/san1").a( //
				0, 0).a(cloudGroup);
		cloud1.g(cloud1.G() * adjustScale, cloud1.H() * adjustScale);

		com.badlogic.gdx.r.a.b.c_2 cloud2 = (com.badlogic.gdx.r.a.b.c_2)stage.b("level/san2").a( //
				cloud1.J(), -50 * adjustScale).a(cloudGroup);
		cloud2.g(cloud2.G() * adjustScale, cloud2.H() * adjustScale);

		com.badlogic.gdx.r.a.b.c_2 cloud3 = (com.badlogic.gdx.r.a.b.c_2)stage.b("level/san3").a( //
				cloud2.J(), 0).a(cloudGroup);
		cloud3.g(cloud3.G() * adjustScale, cloud3.H() * adjustScale);

		cloudGroup.f(cloud1.G() + cloud2.G() + cloud3.G() - 1000);

		// SCROLLER + LEVEL GROUP

		levelGroup = new com.badlogic.gdx.r.a.e_2();
		levelGroup.g(stage.ab());

		scroller = new com.badlogic.gdx.r.a.b.e_2(levelGroup);
		scroller.g(stage.aa(), stage.ab());
		scroller.e(-stage.W(), -stage.X());
		scroller.a();
		stage.b(scroller);

		com.badlogic.gdx.r.a.b.c_2 level1 = (com.badlogic.gdx.r.a.b.c_2)stage.b("level/daditu" + this.levelNumber + "-1").a( //
				-50, 0).a(levelGroup);
		level1.g(level1.G() * adjustScale, level1.H() * adjustScale);
		com.badlogic.gdx.r.a.b.c_2 level2 = (com.badlogic.gdx.r.a.b.c_2)stage.b("level/daditu" + this.levelNumber + "-2").a( //
				level1.J(), 0).a(levelGroup);
		level2.g(level2.G() * adjustScale, level2.H() * adjustScale);
		com.badlogic.gdx.r.a.b.c_2 level3 = (com.badlogic.gdx.r.a.b.c_2)stage.b("level/daditu" + this.levelNumber + "-3").a( //
				level2.J(), 0).a(levelGroup);
		level3.g(level3.G() * adjustScale, level3.H() * adjustScale);

		levelGroup.f(level1.G() + level2.G() + level3.G() - 100);

		scroller.a();

		// ADD LEVEL BUTTONS

		int levelOfUser = com.badlogic.gdx.level.LevelManager.a().b();
		for (int i = 0; i < levelPositions.length; i++) {
			int gameLevelId = ((this.levelNumber - 1) * 30) + i + 1;
			com.badlogic.gdx.d.f.b_2 btn = new com.badlogic.gdx.d.f.b_2(gameLevelId);
			btn.b("levelbtn" + gameLevelId);
			btn.a( //
					levelPositions[i][0], //
					levelPositions[i][1], //
					1);
			btn.setOnClick(this);
			levelGroup.c(btn);

			if (levelOfUser == gameLevelId) {
				com.badlogic.gdx.r.a.b.c_2 finger = com.badlogic.gdx.v.h.a("level/dangqianguanka");
				finger.a(levelPositions[i][0], btn.I() + 20, 4);
				finger.a(com.badlogic.gdx.r.a.i.disabled);
				finger.b("fingerActor");
				levelGroup.c(finger);
				finger.a( //
						com.badlogic.gdx.r.a.a.a_2.b( //
							com.badlogic.gdx.r.a.a.a_2.a( //
								com.badlogic.gdx.r.a.a.a_2.b(0, -25, .8f, com.badlogic.gdx.math.e_2.f_3),
								com.badlogic.gdx.r.a.a.a_2.a( //
										new Runnable() {
											{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
											public void run () {
												TamperGuard.mark(TamperGuard.check() ? 1 : 0);
												com.badlogic.gdx.c.b_2 animation = new com.badlogic.gdx.c.b_2("level/guanka", 4, 0.08f);
												animation.b(0.6f);
												animation.a(finger.e(1), finger.F() + 15 - btn.H() / 2, 1);
												animation.a(com.badlogic.gdx.r.a.i.disabled);
												animation.a( //
													com.badlogic.gdx.r.a.a.a_2.a( //
														com.badlogic.gdx.r.a.a.a_2.b( //
															com.badlogic.gdx.r.a.a.a_2.c(1.3f, 1.3f, 1f, com.badlogic.gdx.math.e_2.f_3), //
															com.badlogic.gdx.r.a.a.a_2.e(0.0f, 1.0f))));
												levelGroup.c(animation);
											}
										}),
								com.badlogic.gdx.r.a.a.a_2.b(0, 25, .8f) //
							)));
			}

			if ((gameLevelId % 30 == 1) && (this.levelNumber > 1)) {
				com.badlogic.gdx.u.f btnLeft = new com.badlogic.gdx.u.f("level/fanye-anniu", "prev");
				btnLeft.a(50, (levelGroup.H() / 2) - 80, 8);
				levelGroup.c(btnLeft);
				btnLeft.a(this);
				btnLeft.a( //
						com.badlogic.gdx.r.a.a.a_2.b( //
							com.badlogic.gdx.r.a.a.a_2.a( //
								com.badlogic.gdx.r.a.a.a_2.b(-10, 0, .4f, com.badlogic.gdx.math.e_2.f_3), //
								com.badlogic.gdx.r.a.a.a_2.b(10, 0, .2f) //
							)));
			}

			if ((gameLevelId % 30 == 0) && com.badlogic.gdx.level.LevelManager.a().a(gameLevelId).c()) {
				o flippedBtnLeft = new o(assets.a("level/fanye-anniu"));
				flippedBtnLeft.a(true, false);
				com.badlogic.gdx.u.f btnRight = new com.badlogic.gdx.u.f(flippedBtnLeft, "next");
				btnRight.a(levelGroup.G() - 50, (levelGroup.H() / 2) - 80, 16);
				levelGroup.c(btnRight);
				btnRight.a(this);
				btnRight.a( //
						com.badlogic.gdx.r.a.a.a_2.b( //
							com.badlogic.gdx.r.a.a.a_2.a( //
								com.badlogic.gdx.r.a.a.a_2.b(10, 0, .4f, com.badlogic.gdx.math.e_2.f_3), //
								com.badlogic.gdx.r.a.a.a_2.b(-10, 0, .2f) //
							)));
			}
		}

		if (levelGroup.c("fingerActor") != null) {
			scroller.n(levelGroup.c("fingerActor").e(1) - (scroller.G() / 2));
			scroller.o();
		}

		// ADD BACK BUTTON

		backButton = new com.badlogic.gdx.u.f(assets.a("level/backbtn"), "backBtn", com.badlogic.gdx.j.a_2.b_2.button);
		backButton.e(50 - stage.W(), (50 * adjustScale) - stage.X());
		backButton.a(this);
		stage.b(backButton);

		// SETUP DIALOGS

		pauseButton = new i(stage);
		pauseButton.setCallback(new com.badlogic.gdx.f.a_2() {
		{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
			public void a () {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				refreshCoins();
			}
		});
		stage.b(pauseButton);

		outOfLivesDialog = new com.badlogic.gdx.d.revive.ReviveDialog(stage, pauseButton);
		outOfLivesDialog.setCallback(new com.badlogic.gdx.f.a_2() {
	{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}

			public void a () {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				refreshCoins();
			}
		});
		stage.b(outOfLivesDialog);

		// TOP VIEW GROUP

		coinsBar = new com.badlogic.gdx.target.CoinDialog(pauseButton, true);
		coinsBar.b("coinsGroup");
		coinsBar.a(coinsBar.G() / 2 + 40 - stage.W(), stage.Z() - coinsBar.H(), 1);
		stage.b(coinsBar);

		lifeBar = new com.badlogic.gdx.target.LifeDialog(outOfLivesDialog, true);
		lifeBar.b("lifeGroup");
		lifeBar.a(coinsBar.J() + 30, coinsBar.f(1), 8);
		stage.b(lifeBar);

		instance = this;
	}

	// PUBLIC

	public void refreshCoins () {
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		coinsBar.updateCoins();
	}

	// INSTANCE METHODS

	@Override
	public void a () {
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.a();

		m_2 multiplexer = new m_2();
		multiplexer.a(stage);
		h_2.d.a(multiplexer);
		h_2.d.a(true);

		q_2.b_4.l();
		q_2.b_4.k();

		coinsBar.updateCoins();

		// VERIFY GAME INTEGRITY
		verifyGame();

		q_2.b_4.p();

		// SHOW RATE DIALOG

		if ((!introPending) && (!fingerPending) && (s.c()) && (com.badlogic.gdx.level.LevelManager.a().b() > 5)) {
			stage.a(com.badlogic.gdx.r.a.a.a_2.a(0.5f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
				{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
				public void run () {
					TamperGuard.mark(TamperGuard.check() ? 1 : 0);
					prefs.a("rateLastShowTime", System.currentTimeMillis() / 1000).a();
					stage.b(new com.badlogic.gdx.d.revive.RateDialog(stage));
					com.badlogic.gdx.d.revive.RateDialog.instance.a();
				}
			})));
		}

		// CHECK IF INTRO IS PENDING
		if (introPending) {
			introPending = false;
			// LOCK STAGE (DISABLE ALL CLICKS)
			stage.k().a(com.badlogic.gdx.r.a.i.disabled);
			stage.a(com.badlogic.gdx.r.a.a.a_2.a(.5f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
			{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
				public void run () {
					TamperGuard.mark(TamperGuard.check() ? 1 : 0);
					stage.k().a(com.badlogic.gdx.r.a.i.enabled);
					if (prefs.b("life", 0) <= 0) {
						outOfLivesDialog.a();
					} else {
						stage.b(new LevelResultDialog(stage, currentLevel));
						LevelResultDialog.instance.a();
					}
				}
			})));
		}

		// CHECK IF FINGER IS PENDING
		if (fingerPending) {

			fingerPending = false;
			stage.k().a(com.badlogic.gdx.r.a.i.disabled);
			final com.badlogic.gdx.r.a.b_2 finger = levelGroup.c("fingerActor");
			final com.badlogic.gdx.r.a.b_2 levelButton = levelGroup.c("levelbtn" + currentLevel);

			float adjustAt = levelGroup.c("fingerActor").e(1) - (scroller.G() / 2);
			scroller.n(adjustAt);
			scroller.o();

			finger.v();
			int lvlNumber = currentLevel % 30;
			lvlNumber -= 1;
			if (lvlNumber == -1) lvlNumber = 29;
			finger.a( //
					com.badlogic.gdx.r.a.a.a_2.a( //
						com.badlogic.gdx.r.a.a.a_2.a(levelPositions[lvlNumber][0], levelButton.I() + 20, 4, 0.5f), //
						com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
							{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
							public void run () {
							TamperGuard.mark(TamperGuard.check() ? 1 : 0);
								finger.a(com.badlogic.gdx.r.a.a.a_2.b( //
										com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(0, -25, .8f, com.badlogic.gdx.math.e_2.f_3),
												com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
										{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}

													public void run () {
														TamperGuard.mark(TamperGuard.check() ? 1 : 0);
														com.badlogic.gdx.c.b_2 animation = new com.badlogic.gdx.c.b_2("level/guanka", 4, 0.08f);
														animation.b(0.6f);
														animation.a(finger.e(1), finger.F() + 15 - levelButton.H() / 2, 1);
														animation.a(com.badlogic.gdx.r.a.i.disabled);
														animation.a(com.badlogic.gdx.r.a.a.a_2.a( //
															com.badlogic.gdx.r.a.a.a_2.b( //
																com.badlogic.gdx.r.a.a.a_2.c(1.3f, 1.3f, 1f, com.badlogic.gdx.math.e_2.f_3), //
																com.badlogic.gdx.r.a.a.a_2.e(0.0f, 1.0f))));
														levelGroup.c(animation);
													}
												}),
												com.badlogic.gdx.r.a.a.a_2.b(0, 25, .8f))));

								if (skipFinger) {
									skipFinger = false;
									stage.a(com.badlogic.gdx.r.a.a.a_2.a(1f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
									{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
										public void run () {
										TamperGuard.mark(TamperGuard.check() ? 1 : 0);
											stage.k().a(com.badlogic.gdx.r.a.i.enabled);
											if (prefs.b("life", 0) <= 0) {
												outOfLivesDialog.a();
											} else {
												stage.b(new LevelResultDialog(stage, currentLevel));
												LevelResultDialog.instance.a();
											}
										}
									})));
								} else {
									stage.k().a(com.badlogic.gdx.r.a.i.enabled);
								}
							}
						})));
		}
	}

	public static void verifyGame () {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		// exits the application unless the reflective lookup returns the expected value
		try {
			if (!((String)h_2.a.getClass().getMethod(
					decodeString("")).invoke(h_2.a))
					.equals(decodeString(""))) {
				h_2.a.e();
			}
		} catch (Exception ex) {
			h_2.a.e();
		}
	}

	public static String decodeString (String input) {

		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		char[] stringArray = input.toCharArray();
		// XOR every character with 16
		for (int i = 0; i < stringArray.length; i++) {
			stringArray[i] ^= 16;
		}
		return String.valueOf(stringArray);
	}

	@Override
	public void a (int screenX, int screenY) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		stage.h().a(screenX, screenY, true);
	}

	@Override
	public void a (float delta) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.a(delta);
		m orthoCamera = (m)stage.g();
		q_2.b_4.e = orthoCamera.i_3;

		stage.b();
		stage.a();

		// CLOUDS ANIMATION STATE
		float cloudAnimationState = (scroller.n() / (levelGroup.G() / cloudGroup.G()));
		cloudGroup.d(-cloudAnimationState);
	}

	@Override
	public void a (g e) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		if ("prev".equals(e.b())) {
			q_2.b_4.a(new e_2(levelNumber - 1));
		} else if ("next".equals(e.b())) {
			q_2.b_4.a(new e_2(levelNumber + 1));
		} else if ("backBtn".equals(e.b())) {
			q_2.b_4.a(d_2.instance);
		} else if (prefs.b("life", 0) <= 0) {
			outOfLivesDialog.a();
		} else {
			int levelNumber = Integer.parseInt(e.b());
			stage.b(new LevelResultDialog(stage, levelNumber));
			LevelResultDialog.instance.a();
		}
	}
}
