/*
 * Builds and runs the map screen for one world of 30 levels. The constructor places a tiled
 * background, a cloud strip, three map pieces inside a horizontal ScrollPane, one button per
 * level, page arrows, a bouncing marker on the first unfinished level, coin and life bars, and the
 * shop and revive dialogs. show() then connects input and banners and may open a rate prompt or
 * replay a delayed level dialog or marker move. It reads and clears the public flags to decide
 * this. onClick turns button names into a world change, a return to the main menu, the
 * out-of-lives dialog or a LevelResultDialog. render advances the stage and shifts the clouds in
 * proportion to the scroll position.
 */
package com.badlogic.gdx.s;

import com.badlogic.gdx.d.b.ShopDialog;
import com.badlogic.gdx.d.revive.LevelResultDialog;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LifeTimer;
import tamper.guard.core.TamperGuard;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.c.FrameAnimationActor;
import com.badlogic.gdx.d.f.LevelButton;
import com.badlogic.gdx.d.revive.RateDialog;
import com.badlogic.gdx.d.revive.ReviveDialog;
import com.badlogic.gdx.f.CloseListener;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.target.LifeDialog;
import com.badlogic.gdx.u.BaseScreen;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.Input;

public class LevelMapScreen extends BaseScreen implements OnClickListener {
	/**
	 * Assigned as the constructor's last step, so while a new map is being built it still refers
	 * to the previous one.
	 */
	public static LevelMapScreen instance;

	// ASSETS

	Assets assets = Assets.getInstance();
	/**
	 * Read during field initialization, so MainGame.instance must already exist when a map is
	 * constructed.
	 */
	Preferences prefs = MainGame.instance.getPreferences();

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

	/**
	 * Read only inside the fingerPending branch of show(). When true, a level dialog or the
	 * out-of-lives dialog opens 1 s after the marker has moved.
	 */
	public boolean skipFinger = false;
	/**
	 * Checked before the rate prompt and then cleared, so a pending intro blocks the prompt and
	 * plays only once.
	 */
	public boolean introPending = false;
	/**
	 * When set, show() slides the existing marker to the button for currentLevel and restarts its
	 * bounce.
	 */
	public boolean fingerPending = false;
	/**
	 * A global level id, not a per-world index. show() maps it to levelPositions with % 30 minus
	 * one, and a result of -1 wraps to 29: 30 becomes 0, then -1, then 29, while 31 becomes 1,
	 * then 0.
	 */
	public int currentLevel = 1;

	BaseStage stage;

	/**
	 * Moved only in render, which uses it to produce a slower parallax against the level group.
	 */
	private Group cloudGroup;
	private Group levelGroup;
	private ScrollPane scroller;

	GameButton backButton;
	ShopDialog shopDialog;
	ReviveDialog outOfLivesDialog;
	private CoinDialog coinsBar;
	private LifeDialog lifeBar;

	// CONSTRUCTOR

	public LevelMapScreen (int levelNumber) {
		super();
		// Passes 1 to TamperGuard.mark when TamperGuard.check() is true and 0 otherwise. Most
		// methods and anonymous-class bodies here repeat this call.
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		// Picks the asset suffixes and the level id range. World 2 covers ids 31 to 60.
		this.worldNumber = levelNumber;

		// SETUP STAGE

		stage = new BaseStage() {
		{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
			// Escape and Back close only the topmost showing dialog, checked in a fixed order:
			// shop, out-of-lives, level result, rate. Only when none of them is showing does the
			// key return to MainMenuScreen.instance. Both keys report true; other keys fall
			// through to the superclass.
			public boolean keyDown (int keyCode) {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				boolean r = true;
				// escape or back key
				if ((keyCode == Input.Keys.ESCAPE) || (keyCode == Input.Keys.BACK)) {
					if ((shopDialog != null) && (shopDialog.isShowing())) {
						shopDialog.hide();
					} else if ((outOfLivesDialog != null) && (outOfLivesDialog.isShowing())) {
						outOfLivesDialog.hide();
					} else if ((LevelResultDialog.instance != null) && (LevelResultDialog.instance.isShowing())) {
						LevelResultDialog.instance.hide();
					} else if ((RateDialog.instance != null) && (RateDialog.instance.isShowing())) {
						RateDialog.instance.hide();
					} else {
						MainGame.instance.setScreen(MainMenuScreen.instance);
					}
				} else {
					r = super.keyDown(keyCode);
				}
				return r;
			}
		};

		// BACKGROUND IMAGE

		TiledDrawable backgroundDrawable = new TiledDrawable(stage.getRegion("level/dabeijing" + this.worldNumber, 2));
		Image background = new Image(backgroundDrawable);
		// Sized to the visible area and shifted by the margins, so it also covers the strips
		// outside the stage's base size.
		background.setSize(stage.getVisibleWidth(), stage.getVisibleHeight());
		background.setPosition(-stage.getMarginX(), -stage.getMarginY());
		stage.addActor(background);

		// CLOUD GROUP

		float adjustScale = stage.getVisibleHeight() / stage.getHeight();

		// adjustScale scales every map asset to the visible height. For example, a visible height
		// of 960 over a stage height of 720 gives 1.333, which makes this group 480 tall.
		cloudGroup = new Group();
		cloudGroup.setHeight(360 * adjustScale);
		cloudGroup.setPosition(-stage.getMarginX(), stage.getTopEdge(), Align.topLeft);
		stage.addActor(cloudGroup);
		Image cloud1 = stage.image("level/san1").at( //
				0, 0).addTo(cloudGroup);
		cloud1.setSize(cloud1.getWidth() * adjustScale, cloud1.getHeight() * adjustScale);

		Image cloud2 = stage.image("level/san2").at( //
				cloud1.getRight(), -50 * adjustScale).addTo(cloudGroup);
		cloud2.setSize(cloud2.getWidth() * adjustScale, cloud2.getHeight() * adjustScale);

		Image cloud3 = stage.image("level/san3").at( //
				cloud2.getRight(), 0).addTo(cloudGroup);
		cloud3.setSize(cloud3.getWidth() * adjustScale, cloud3.getHeight() * adjustScale);

		// This width is the divisor in render's parallax ratio, so changing the offset changes how
		// fast the clouds move.
		cloudGroup.setWidth(cloud1.getWidth() + cloud2.getWidth() + cloud3.getWidth() - 1000);

		// SCROLLER + LEVEL GROUP

		levelGroup = new Group();
		levelGroup.setHeight(stage.getVisibleHeight());

		scroller = new ScrollPane(levelGroup);
		scroller.setSize(stage.getVisibleWidth(), stage.getVisibleHeight());
		scroller.setPosition(-stage.getMarginX(), -stage.getMarginY());
		// An early layout, before levelGroup has any width. It is repeated once the map pieces are
		// sized.
		scroller.layout();
		stage.addActor(scroller);

		Image level1 = stage.image("level/daditu" + this.worldNumber + "-1").at( //
				-50, 0).addTo(levelGroup);
		// Each piece is resized before the next one is placed at its getRight(), so the pieces
		// join at their scaled edges. Reordering these calls would leave gaps or overlaps.
		level1.setSize(level1.getWidth() * adjustScale, level1.getHeight() * adjustScale);
		Image level2 = stage.image("level/daditu" + this.worldNumber + "-2").at( //
				level1.getRight(), 0).addTo(levelGroup);
		level2.setSize(level2.getWidth() * adjustScale, level2.getHeight() * adjustScale);
		Image level3 = stage.image("level/daditu" + this.worldNumber + "-3").at( //
				level2.getRight(), 0).addTo(levelGroup);
		level3.setSize(level3.getWidth() * adjustScale, level3.getHeight() * adjustScale);

		// Sets the scroll range and also the x of the next-page arrow, which is placed 50 from
		// this right edge.
		levelGroup.setWidth(level1.getWidth() + level2.getWidth() + level3.getWidth() - 100);

		// Updates the scroller with the new content width, which the setScrollX calls below depend
		// on.
		scroller.layout();

		// ADD LEVEL BUTTONS

		int levelOfUser = LevelManager.getInstance().getFirstUnfinishedLevel();
		for (int i = 0; i < levelPositions.length; i++) {
			// For world 2, i = 0 gives id 31 and i = 29 gives id 60.
			int gameLevelId = ((this.worldNumber - 1) * 30) + i + 1;
			LevelButton btn = new LevelButton(gameLevelId);
			// show() looks buttons up by this name, using "levelbtn" plus the global id.
			btn.setName("levelbtn" + gameLevelId);
			btn.setPosition( //
					levelPositions[i][0], //
					levelPositions[i][1], //
					Align.center);
			btn.setOnClick(this);
			levelGroup.addActor(btn);

			if (levelOfUser == gameLevelId) {
				Image finger = ImageFactory.createImage("level/dangqianguanka");
				finger.setPosition(levelPositions[i][0], btn.getTop() + 20, Align.bottom);
				finger.setTouchable(Touchable.disabled);
				finger.setName("fingerActor");
				levelGroup.addActor(finger);
				// Each cycle moves the marker down 25 over 0.8 s, adds a new ring animation, then
				// moves back up 25 over 0.8 s, and repeats forever.
				finger.addAction( //
						Actions.forever( //
							Actions.sequence( //
								Actions.moveBy(0, -25, .8f, Interpolation.pow2),
								Actions.run( //
										new Runnable() {
											{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
											public void run () {
												TamperGuard.mark(TamperGuard.check() ? 1 : 0);
												FrameAnimationActor animation = new FrameAnimationActor("level/guanka", 4, 0.08f);
												animation.setScale(0.6f);
												// finger and btn are captured from this loop
												// iteration. The ring is centred under the marker,
												// 15 above its bottom less half the button height.
												animation.setPosition(finger.getX(Align.center), finger.getY() + 15 - btn.getHeight() / 2, Align.center);
												animation.setTouchable(Touchable.disabled);
												animation.addAction( //
													Actions.sequence( //
														Actions.parallel( //
															Actions.scaleTo(1.3f, 1.3f, 1f, Interpolation.pow2), //
															Actions.alpha(0.0f, 1.0f))));
												levelGroup.addActor(animation);
											}
										}),
								Actions.moveBy(0, 25, .8f) //
							)));
			}

			// Only i = 0 satisfies id % 30 == 1. For example, world 3 starts at 61, and 61 % 30 is
			// 1. World 1 gets no previous arrow.
			if ((gameLevelId % 30 == 1) && (this.worldNumber > 1)) {
				GameButton btnLeft = new GameButton("level/fanye-anniu", "prev");
				btnLeft.setPosition(50, (levelGroup.getHeight() / 2) - 80, Align.left);
				levelGroup.addActor(btnLeft);
				btnLeft.setOnClickListener(this);
				btnLeft.addAction( //
						Actions.forever( //
							Actions.sequence( //
								Actions.moveBy(-10, 0, .4f, Interpolation.pow2), //
								Actions.moveBy(10, 0, .2f) //
							)));
			}

			// Only i = 29 matches, for example id 30 in world 1. The next arrow appears only once
			// that last level is completed.
			if ((gameLevelId % 30 == 0) && LevelManager.getInstance().getLevel(gameLevelId).isCompleted()) {
				// Flips a new TextureRegion copy, so the region held by assets keeps its original
				// orientation for the previous arrow.
				TextureRegion flippedBtnLeft = new TextureRegion(assets.getRegion("level/fanye-anniu"));
				flippedBtnLeft.flip(true, false);
				GameButton btnRight = new GameButton(flippedBtnLeft, "next");
				btnRight.setPosition(levelGroup.getWidth() - 50, (levelGroup.getHeight() / 2) - 80, Align.right);
				levelGroup.addActor(btnRight);
				btnRight.setOnClickListener(this);
				btnRight.addAction( //
						Actions.forever( //
							Actions.sequence( //
								Actions.moveBy(10, 0, .4f, Interpolation.pow2), //
								Actions.moveBy(-10, 0, .2f) //
							)));
			}
		}

		if (levelGroup.findActor("fingerActor") != null) {
			// Centres the view on the marker. updateVisualScroll makes the jump immediate instead
			// of animated.
			scroller.setScrollX(levelGroup.findActor("fingerActor").getX(Align.center) - (scroller.getWidth() / 2));
			scroller.updateVisualScroll();
		}

		// ADD BACK BUTTON

		backButton = new GameButton(assets.getRegion("level/backbtn"), "backBtn", AudioNames.Sounds.button);
		// Placed in the visible bottom-left corner, 50 in from the left edge and a scaled 50 up.
		backButton.setPosition(50 - stage.getMarginX(), (50 * adjustScale) - stage.getMarginY());
		backButton.setOnClickListener(this);
		stage.addActor(backButton);

		// SETUP DIALOGS

		shopDialog = new ShopDialog(stage);
		// Closing the shop refreshes the coin bar, so purchases show at once.
		shopDialog.setCallback(new CloseListener() {
		{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
			public void onClose () {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				refreshCoins();
			}
		});
		stage.addActor(shopDialog);

		// The revive dialog receives the shop dialog and also refreshes coins when it closes.
		outOfLivesDialog = new ReviveDialog(stage, shopDialog);
		outOfLivesDialog.setCallback(new CloseListener() {
	{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}

			public void onClose () {
				TamperGuard.mark(TamperGuard.check() ? 1 : 0);
				refreshCoins();
			}
		});
		stage.addActor(outOfLivesDialog);

		// TOP VIEW GROUP

		coinsBar = new CoinDialog(shopDialog, true);
		coinsBar.setName("coinsGroup");
		// With centre alignment, the bar's left edge sits 40 inside the visible left edge and its
		// centre sits one bar height below the top edge.
		coinsBar.setPosition(coinsBar.getWidth() / 2 + 40 - stage.getMarginX(), stage.getTopEdge() - coinsBar.getHeight(), Align.center);
		stage.addActor(coinsBar);

		lifeBar = new LifeDialog(outOfLivesDialog, true);
		lifeBar.setName("lifeGroup");
		// Placed 30 to the right of the coin bar on the same centre line.
		lifeBar.setPosition(coinsBar.getRight() + 30, coinsBar.getY(Align.center), Align.left);
		stage.addActor(lifeBar);

		instance = this;
	}

	// PUBLIC

	public void refreshCoins () {
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		// Called after either dialog closes and when the screen is shown.
		coinsBar.updateCoins();
	}

	// INSTANCE METHODS

	@Override
	public void show () {
		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.show();

		// A new multiplexer is built on every show, holding only the stage.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
		// Lets the Android Back key reach keyDown instead of leaving the app.
		Gdx.input.setCatchBackKey(true);

		MainGame.instance.hideBanner();
		// Hiding and then showing again re-displays the banner on each visit.
		MainGame.instance.showBanner();

		coinsBar.updateCoins();

		// VERIFY GAME INTEGRITY
		verifyGame();

		MainGame.instance.showInterstitial();

		// SHOW RATE DIALOG

		if ((!introPending) && (!fingerPending) && (LifeTimer.isRatePromptDue()) && (LevelManager.getInstance().getFirstUnfinishedLevel() > 5)) {
			// The prompt opens 0.5 s later. It requires no pending intro or marker move, a due
			// prompt according to LifeTimer, and a first unfinished level above 5. It stores the
			// display time in seconds under "rateLastShowTime".
			stage.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
				{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
				public void run () {
					TamperGuard.mark(TamperGuard.check() ? 1 : 0);
					prefs.putLong("rateLastShowTime", System.currentTimeMillis() / 1000).flush();
					stage.addActor(new RateDialog(stage));
					RateDialog.instance.show();
				}
			})));
		}

		// CHECK IF INTRO IS PENDING
		if (introPending) {
			// Cleared right away, so a later show() does not replay it. The root is untouchable
			// until the delayed step runs.
			introPending = false;
			// LOCK STAGE (DISABLE ALL CLICKS)
			stage.getRoot().setTouchable(Touchable.disabled);
			stage.addAction(Actions.delay(.5f, Actions.run(new Runnable() {
			{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
				public void run () {
					TamperGuard.mark(TamperGuard.check() ? 1 : 0);
					stage.getRoot().setTouchable(Touchable.enabled);
					// A missing "life" entry counts as 0, which opens the out-of-lives dialog
					// instead of the level dialog.
					if (prefs.getInteger("life", 0) <= 0) {
						outOfLivesDialog.show();
					} else {
						stage.addActor(new LevelResultDialog(stage, currentLevel));
						LevelResultDialog.instance.show();
					}
				}
			})));
		}

		// CHECK IF FINGER IS PENDING
		if (fingerPending) {

			fingerPending = false;
			stage.getRoot().setTouchable(Touchable.disabled);
			// Both lookups must succeed. The marker exists only when the first unfinished level is
			// in this world, and the button exists only when currentLevel is.
			final Actor finger = levelGroup.findActor("fingerActor");
			final Actor levelButton = levelGroup.findActor("levelbtn" + currentLevel);

			// Scrolls to the marker's current spot before it moves, so the slide happens on
			// screen.
			float adjustAt = levelGroup.findActor("fingerActor").getX(Align.center) - (scroller.getWidth() / 2);
			scroller.setScrollX(adjustAt);
			scroller.updateVisualScroll();

			// Stops the endless bounce so the move is not combined with it. The bounce is added
			// again after the move.
			finger.clearActions();
			int lvlNumber = currentLevel % 30;
			lvlNumber -= 1;
			if (lvlNumber == -1) lvlNumber = 29;
			finger.addAction( //
					Actions.sequence( //
						Actions.moveToAligned(levelPositions[lvlNumber][0], levelButton.getTop() + 20, Align.bottom, 0.5f), //
						Actions.run(new Runnable() {
							{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
							public void run () {
							TamperGuard.mark(TamperGuard.check() ? 1 : 0);
								finger.addAction(Actions.forever( //
										Actions.sequence(Actions.moveBy(0, -25, .8f, Interpolation.pow2),
												Actions.run(new Runnable() {
										{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}

													public void run () {
														TamperGuard.mark(TamperGuard.check() ? 1 : 0);
														FrameAnimationActor animation = new FrameAnimationActor("level/guanka", 4, 0.08f);
														animation.setScale(0.6f);
														animation.setPosition(finger.getX(Align.center), finger.getY() + 15 - levelButton.getHeight() / 2, Align.center);
														animation.setTouchable(Touchable.disabled);
														animation.addAction(Actions.sequence( //
															Actions.parallel( //
																Actions.scaleTo(1.3f, 1.3f, 1f, Interpolation.pow2), //
																Actions.alpha(0.0f, 1.0f))));
														levelGroup.addActor(animation);
													}
												}),
												Actions.moveBy(0, 25, .8f))));

								// Cleared before scheduling, so the dialog opens once. Input stays
								// locked until it appears.
								if (skipFinger) {
									skipFinger = false;
									stage.addAction(Actions.delay(1f, Actions.run(new Runnable() {
									{TamperGuard.mark(TamperGuard.check() ? 1 : 0);}
										public void run () {
										TamperGuard.mark(TamperGuard.check() ? 1 : 0);
											stage.getRoot().setTouchable(Touchable.enabled);
											if (prefs.getInteger("life", 0) <= 0) {
												outOfLivesDialog.show();
											} else {
												stage.addActor(new LevelResultDialog(stage, currentLevel));
												LevelResultDialog.instance.show();
											}
										}
									})));
								} else {
									// Without skipFinger, input unlocks as soon as the marker
									// arrives.
									stage.getRoot().setTouchable(Touchable.enabled);
								}
							}
						})));
		}
	}

	public static void verifyGame () {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		// exits the application unless the reflective lookup returns the expected value
		try {
			// Reflectively calls a no-argument method, named by one decoded string, on the runtime
			// class of Gdx.app. It compares the String result with a second decoded string. A
			// mismatch exits the app. A missing method, a non-String result or a null result
			// throws, and the catch also exits.
			if (!((String)Gdx.app.getClass().getMethod(
					decodeString("")).invoke(Gdx.app))
					.equals(decodeString(""))) {
				Gdx.app.exit();
			}
		} catch (Exception ex) {
			Gdx.app.exit();
		}
	}

	public static String decodeString (String input) {

		TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		char[] stringArray = input.toCharArray();
		// XOR every character with 16
		for (int i = 0; i < stringArray.length; i++) {
			// XOR with 16 flips one bit, so 'A' (65) becomes 'Q' (81), and applying it twice
			// restores the input.
			stringArray[i] ^= 16;
		}
		return String.valueOf(stringArray);
	}

	@Override
	public void resize (int screenX, int screenY) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		// The true argument recentres the camera on each resize.
		stage.getViewport().update(screenX, screenY, true);
	}

	@Override
	public void render (float delta) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);
		super.render(delta);
		SpriteBatch orthoCamera = (SpriteBatch)stage.getBatch();
		// SpriteBatch.renderCalls is counted during drawing, so reading it before draw() yields
		// the previous frame's count.
		MainGame.instance.renderCalls = orthoCamera.renderCalls;

		stage.act();
		stage.draw();

		// CLOUDS ANIMATION STATE
		float cloudAnimationState = (scroller.getScrollX() / (levelGroup.getWidth() / cloudGroup.getWidth()));
		cloudGroup.setX(-cloudAnimationState);
	}

	@Override
	public void onClick (Clickable e) {
	TamperGuard.mark(TamperGuard.check() ? 1 : 0);

		// Names other than "prev", "next" and "backBtn" are treated as level ids. A world change
		// builds a new map rather than reusing one.
		if ("prev".equals(e.getButtonName())) {
			MainGame.instance.setScreen(new LevelMapScreen(worldNumber - 1));
		} else if ("next".equals(e.getButtonName())) {
			MainGame.instance.setScreen(new LevelMapScreen(worldNumber + 1));
		} else if ("backBtn".equals(e.getButtonName())) {
			MainGame.instance.setScreen(MainMenuScreen.instance);
		} else if (prefs.getInteger("life", 0) <= 0) {
			outOfLivesDialog.show();
		} else {
			// Throws NumberFormatException if a clicked name is not numeric. It is reached only
			// when at least one life remains.
			int levelNumber = Integer.parseInt(e.getButtonName());
			stage.addActor(new LevelResultDialog(stage, levelNumber));
			LevelResultDialog.instance.show();
		}
	}
}
