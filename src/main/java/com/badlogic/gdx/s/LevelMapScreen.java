package com.badlogic.gdx.s;

import com.badlogic.gdx.d.b.ShopDialog;
import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.m_2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LifeTimer;
import tamper.guard.core.TamperGuard;

public class LevelMapScreen extends com.badlogic.gdx.u.BaseScreen implements com.badlogic.gdx.o.OnClickListener {
	public static LevelMapScreen instance;

	// ASSETS

	Assets assets = Assets.getInstance();
	s_2 prefs = MainGame.instance.getPreferences();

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

	private int worldNumber = 1;

	public boolean skipFinger = false;
	public boolean introPending = false;
	public boolean fingerPending = false;
	public int currentLevel = 1;

	com.badlogic.gdx.u.BaseStage stage;

	private com.badlogic.gdx.r.a.e_2 cloudGroup;
	private com.badlogic.gdx.r.a.e_2 levelGroup;
	private com.badlogic.gdx.r.a.b.e_2 scroller;

	com.badlogic.gdx.u.GameButton backButton;
	ShopDialog shopDialog;
	com.badlogic.gdx.d.revive.ReviveDialog outOfLivesDialog;
	private com.badlogic.gdx.target.CoinDialog coinsBar;
	private com.badlogic.gdx.target.LifeDialog lifeBar;

	// CONSTRUCTOR

	public LevelMapScreen (int levelNumber) {
		super();
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		this.worldNumber = levelNumber;

		// SETUP STAGE

		stage = new com.badlogic.gdx.u.BaseStage() {
		{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
			public boolean a (int keyCode) {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				boolean r = true;
				// escape or back key
				if ((keyCode == 131) || (keyCode == 4)) {
					if ((shopDialog != null) && (shopDialog.isShowing())) {
						shopDialog.hide();
					} else if ((outOfLivesDialog != null) && (outOfLivesDialog.isShowing())) {
						outOfLivesDialog.hide();
					} else if ((LevelResultDialog.instance != null) && (LevelResultDialog.instance.isShowing())) {
						LevelResultDialog.instance.hide();
					} else if ((com.badlogic.gdx.d.revive.RateDialog.instance != null) && (com.badlogic.gdx.d.revive.RateDialog.instance.isShowing())) {
						com.badlogic.gdx.d.revive.RateDialog.instance.hide();
					} else {
						MainGame.instance.setScreen(MainMenuScreen.instance);
					}
				} else {
					r = super.a(keyCode);
				}
				return r;
			}
		};

		// BACKGROUND IMAGE

		com.badlogic.gdx.r.a.c.h backgroundDrawable = new com.badlogic.gdx.r.a.c.h(stage.getRegion("level/dabeijing" + this.worldNumber, 2));
		com.badlogic.gdx.r.a.b.c_2 background = new com.badlogic.gdx.r.a.b.c_2(backgroundDrawable);
		background.g(stage.getVisibleWidth(), stage.getVisibleHeight());
		background.e(-stage.getMarginX(), -stage.getMarginY());
		stage.b(background);

		// CLOUD GROUP

		float adjustScale = stage.getVisibleHeight() / stage.j();

		cloudGroup = new com.badlogic.gdx.r.a.e_2();
		cloudGroup.g(360 * adjustScale);
		cloudGroup.a(-stage.getMarginX(), stage.getTopEdge(), 10);
		stage.b(cloudGroup);
		com.badlogic.gdx.r.a.b.c_2 cloud1 = (com.badlogic.gdx.r.a.b.c_2)stage.image("level/san1").at( //
				0, 0).addTo(cloudGroup);
		cloud1.g(cloud1.G() * adjustScale, cloud1.H() * adjustScale);

		com.badlogic.gdx.r.a.b.c_2 cloud2 = (com.badlogic.gdx.r.a.b.c_2)stage.image("level/san2").at( //
				cloud1.J(), -50 * adjustScale).addTo(cloudGroup);
		cloud2.g(cloud2.G() * adjustScale, cloud2.H() * adjustScale);

		com.badlogic.gdx.r.a.b.c_2 cloud3 = (com.badlogic.gdx.r.a.b.c_2)stage.image("level/san3").at( //
				cloud2.J(), 0).addTo(cloudGroup);
		cloud3.g(cloud3.G() * adjustScale, cloud3.H() * adjustScale);

		cloudGroup.f(cloud1.G() + cloud2.G() + cloud3.G() - 1000);

		// SCROLLER + LEVEL GROUP

		levelGroup = new com.badlogic.gdx.r.a.e_2();
		levelGroup.g(stage.getVisibleHeight());

		scroller = new com.badlogic.gdx.r.a.b.e_2(levelGroup);
		scroller.g(stage.getVisibleWidth(), stage.getVisibleHeight());
		scroller.e(-stage.getMarginX(), -stage.getMarginY());
		scroller.a();
		stage.b(scroller);

		com.badlogic.gdx.r.a.b.c_2 level1 = (com.badlogic.gdx.r.a.b.c_2)stage.image("level/daditu" + this.worldNumber + "-1").at( //
				-50, 0).addTo(levelGroup);
		level1.g(level1.G() * adjustScale, level1.H() * adjustScale);
		com.badlogic.gdx.r.a.b.c_2 level2 = (com.badlogic.gdx.r.a.b.c_2)stage.image("level/daditu" + this.worldNumber + "-2").at( //
				level1.J(), 0).addTo(levelGroup);
		level2.g(level2.G() * adjustScale, level2.H() * adjustScale);
		com.badlogic.gdx.r.a.b.c_2 level3 = (com.badlogic.gdx.r.a.b.c_2)stage.image("level/daditu" + this.worldNumber + "-3").at( //
				level2.J(), 0).addTo(levelGroup);
		level3.g(level3.G() * adjustScale, level3.H() * adjustScale);

		levelGroup.f(level1.G() + level2.G() + level3.G() - 100);

		scroller.a();

		// ADD LEVEL BUTTONS

		int levelOfUser = com.badlogic.gdx.level.LevelManager.getInstance().getFirstUnfinishedLevel();
		for (int i = 0; i < levelPositions.length; i++) {
			int gameLevelId = ((this.worldNumber - 1) * 30) + i + 1;
			com.badlogic.gdx.d.f.LevelButton btn = new com.badlogic.gdx.d.f.LevelButton(gameLevelId);
			btn.b("levelbtn" + gameLevelId);
			btn.a( //
					levelPositions[i][0], //
					levelPositions[i][1], //
					1);
			btn.setOnClick(this);
			levelGroup.c(btn);

			if (levelOfUser == gameLevelId) {
				com.badlogic.gdx.r.a.b.c_2 finger = com.badlogic.gdx.v.ImageFactory.createImage("level/dangqianguanka");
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
												com.badlogic.gdx.c.FrameAnimationActor animation = new com.badlogic.gdx.c.FrameAnimationActor("level/guanka", 4, 0.08f);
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

			if ((gameLevelId % 30 == 1) && (this.worldNumber > 1)) {
				com.badlogic.gdx.u.GameButton btnLeft = new com.badlogic.gdx.u.GameButton("level/fanye-anniu", "prev");
				btnLeft.a(50, (levelGroup.H() / 2) - 80, 8);
				levelGroup.c(btnLeft);
				btnLeft.setOnClickListener(this);
				btnLeft.a( //
						com.badlogic.gdx.r.a.a.a_2.b( //
							com.badlogic.gdx.r.a.a.a_2.a( //
								com.badlogic.gdx.r.a.a.a_2.b(-10, 0, .4f, com.badlogic.gdx.math.e_2.f_3), //
								com.badlogic.gdx.r.a.a.a_2.b(10, 0, .2f) //
							)));
			}

			if ((gameLevelId % 30 == 0) && com.badlogic.gdx.level.LevelManager.getInstance().getLevel(gameLevelId).isCompleted()) {
				o flippedBtnLeft = new o(assets.getRegion("level/fanye-anniu"));
				flippedBtnLeft.a(true, false);
				com.badlogic.gdx.u.GameButton btnRight = new com.badlogic.gdx.u.GameButton(flippedBtnLeft, "next");
				btnRight.a(levelGroup.G() - 50, (levelGroup.H() / 2) - 80, 16);
				levelGroup.c(btnRight);
				btnRight.setOnClickListener(this);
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

		backButton = new com.badlogic.gdx.u.GameButton(assets.getRegion("level/backbtn"), "backBtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		backButton.e(50 - stage.getMarginX(), (50 * adjustScale) - stage.getMarginY());
		backButton.setOnClickListener(this);
		stage.b(backButton);

		// SETUP DIALOGS

		shopDialog = new ShopDialog(stage);
		shopDialog.setCallback(new com.badlogic.gdx.f.CloseListener() {
		{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
			public void onClose () {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				refreshCoins();
			}
		});
		stage.b(shopDialog);

		outOfLivesDialog = new com.badlogic.gdx.d.revive.ReviveDialog(stage, shopDialog);
		outOfLivesDialog.setCallback(new com.badlogic.gdx.f.CloseListener() {
	{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}

			public void onClose () {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				refreshCoins();
			}
		});
		stage.b(outOfLivesDialog);

		// TOP VIEW GROUP

		coinsBar = new com.badlogic.gdx.target.CoinDialog(shopDialog, true);
		coinsBar.b("coinsGroup");
		coinsBar.a(coinsBar.G() / 2 + 40 - stage.getMarginX(), stage.getTopEdge() - coinsBar.H(), 1);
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
	public void show () {
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.show();

		m_2 multiplexer = new m_2();
		multiplexer.a(stage);
		h_2.d.a(multiplexer);
		h_2.d.a(true);

		MainGame.instance.hideBanner();
		MainGame.instance.showBanner();

		coinsBar.updateCoins();

		// VERIFY GAME INTEGRITY
		verifyGame();

		MainGame.instance.showInterstitial();

		// SHOW RATE DIALOG

		if ((!introPending) && (!fingerPending) && (LifeTimer.isRatePromptDue()) && (com.badlogic.gdx.level.LevelManager.getInstance().getFirstUnfinishedLevel() > 5)) {
			stage.a(com.badlogic.gdx.r.a.a.a_2.a(0.5f, com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
				{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
				public void run () {
					TamperGuard.mark(TamperGuard.check() ? 1 : 0);
					prefs.a("rateLastShowTime", System.currentTimeMillis() / 1000).a();
					stage.b(new com.badlogic.gdx.d.revive.RateDialog(stage));
					com.badlogic.gdx.d.revive.RateDialog.instance.show();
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
						outOfLivesDialog.show();
					} else {
						stage.b(new LevelResultDialog(stage, currentLevel));
						LevelResultDialog.instance.show();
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
														com.badlogic.gdx.c.FrameAnimationActor animation = new com.badlogic.gdx.c.FrameAnimationActor("level/guanka", 4, 0.08f);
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
												outOfLivesDialog.show();
											} else {
												stage.b(new LevelResultDialog(stage, currentLevel));
												LevelResultDialog.instance.show();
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
	public void resize (int screenX, int screenY) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		stage.h().a(screenX, screenY, true);
	}

	@Override
	public void render (float delta) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.render(delta);
		m orthoCamera = (m)stage.g();
		MainGame.instance.renderCalls = orthoCamera.i_3;

		stage.b();
		stage.a();

		// CLOUDS ANIMATION STATE
		float cloudAnimationState = (scroller.n() / (levelGroup.G() / cloudGroup.G()));
		cloudGroup.d(-cloudAnimationState);
	}

	@Override
	public void onClick (Clickable e) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		if ("prev".equals(e.getButtonName())) {
			MainGame.instance.setScreen(new LevelMapScreen(worldNumber - 1));
		} else if ("next".equals(e.getButtonName())) {
			MainGame.instance.setScreen(new LevelMapScreen(worldNumber + 1));
		} else if ("backBtn".equals(e.getButtonName())) {
			MainGame.instance.setScreen(MainMenuScreen.instance);
		} else if (prefs.b("life", 0) <= 0) {
			outOfLivesDialog.show();
		} else {
			int levelNumber = Integer.parseInt(e.getButtonName());
			stage.b(new LevelResultDialog(stage, levelNumber));
			LevelResultDialog.instance.show();
		}
	}
}
