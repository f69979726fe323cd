/*
 * Builds the main menu once. The constructor loads level progress, restores the sound and music
 * flags from preferences, loads and starts audio, and lays out a background, swaying leaves, a
 * title with twinkling glow sprites, two menu buttons and two audio toggles on a BaseStage. show()
 * routes input to that stage through a multiplexer, calls the banner and interstitial methods on
 * MainGame, and re-picks the toggle icons from AudioManager's flags, which onClick flips. render()
 * copies the batch's render-call count into MainGame, then acts and draws the stage.
 */
package com.badlogic.gdx.s;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.LifeTimer;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.d.f.MenuButton;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.u.BaseScreen;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.ImageFactory;

/**
 * Builds the screen's whole stage once in the constructor, then re-syncs input and the audio icons
 * each time show() runs.
 */
public class MainMenuScreen extends BaseScreen implements OnClickListener {
	/**
	 * Assigned only as the last step of buildStage, so it stays null until a constructor
	 * completes, and each new screen overwrites it.
	 */
	public static MainMenuScreen instance;
	BaseStage stage;
	
	/**
	 * onClick compares the clicked event against these two by reference, so they must be the same
	 * objects that were added to the stage.
	 */
	GameButton soundButton;
	GameButton musicButton;

	/**
	 * Fetched once in buildStage. show() and onClick swap them into the two buttons, so the
	 * buttons are never rebuilt.
	 */
	TextureRegion soundOnRegion;
	TextureRegion soundOffRegion;
	TextureRegion musicOnRegion;
	TextureRegion musicOffRegion;

	Assets atlas = Assets.getInstance();
	/**
	 * Field initializers run before the constructor body, so MainGame.instance must already be set
	 * when this screen is created, or this line throws.
	 */
	Preferences prefs = MainGame.instance.getPreferences();
	
	public MainMenuScreen() {
		// Every entry point in this class calls TamperGuard.report, passing 1 when
		// TamperGuard.check() returns true and 0 otherwise.
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		buildStage();
	}
	
	/**
	 * Registers the single background track and the listed effects with AudioManager. It runs only
	 * from buildStage, once per screen instance.
	 */
	private void loadAudio(){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		AudioManager.getInstance().loadMusic(new String[]{AudioNames.Music.bg});
		
		AudioManager.getInstance().loadSounds(AudioNames.Sounds.arrow,
				AudioNames.Sounds.back,
				AudioNames.Sounds.bomb,
				AudioNames.Sounds.button,
				AudioNames.Sounds.caiqiu,
				AudioNames.Sounds.amazing,
				AudioNames.Sounds.change,
				AudioNames.Sounds.combo1,
				AudioNames.Sounds.gameover,
				AudioNames.Sounds.gamepass,
				AudioNames.Sounds.lighting,
				AudioNames.Sounds.rolling,
				AudioNames.Sounds.path,
				AudioNames.Sounds.prop,
				AudioNames.Sounds.rewardcoin,
				AudioNames.Sounds.shoot,
				AudioNames.Sounds.slow,
				AudioNames.Sounds.yunshi,
				AudioNames.Sounds.bird,
				AudioNames.Sounds.collectstone,
				AudioNames.Sounds.good,
				AudioNames.Sounds.great,
				AudioNames.Sounds.hammer,
				AudioNames.Sounds.ice,
				AudioNames.Sounds.keybird,
				AudioNames.Sounds.star1,
				AudioNames.Sounds.star2,
				AudioNames.Sounds.star3,
				AudioNames.Sounds.buypack,
				AudioNames.Sounds.buylife,
				AudioNames.Sounds.unbelievable,
				AudioNames.Sounds.magicball,
				AudioNames.Sounds.lefttime,
				AudioNames.Sounds.wind
				);
	}
	private void buildStage() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		// Loaded first, before any audio or UI setup in this method.
		LevelManager.getInstance().loadProgress();
		
		// Audio flags are restored from prefs before the buttons exist, because the icon picks
		// below read AudioManager.getInstance().isSoundOn() and AudioManager.getInstance().isMusicOn(). A missing key counts as on.
		AudioManager.getInstance().setSoundOn(prefs.getBoolean("SoundOn", true));
		AudioManager.getInstance().setMusicOn(prefs.getBoolean("MusicOn", true));

		// Must run before AudioManager.getInstance().playMusic(bg) below, which uses the background loaded here.
		loadAudio();
		
		//UI
		stage = new BaseStage(){
			{
				TamperGuard.report(TamperGuard.check() ? 1 : 0);
			}

			@Override
			public void onBack() {
				TamperGuard.report(TamperGuard.check() ? 1 : 0);
				// The back handler calls Assets.disposeAll before Gdx.app.exit, so the shared
				// atlas regions used by this screen are not drawn after it.
				Assets.disposeAll();
				Gdx.app.exit();
			}
		};
		stage.setBackConfirm(false, null, null);
		
		//background
		AudioManager.getInstance().playMusic(AudioNames.Music.bg);
		
		//buttons
		soundOnRegion = atlas.getRegion("main/soundon");
		soundOffRegion = atlas.getRegion("main/soundoff");
		
		musicOnRegion = atlas.getRegion("main/musicon");
		musicOffRegion = atlas.getRegion("main/musicoff");
		
		// Ratio of visible height to logical stage height. For example, a visible height of 1200
		// over a stage height of 960 gives 1.25. The title then drops 70 * 1.25 = 87.5 units from
		// the top, and the background uses fillY.
		float scale = stage.getVisibleHeight() / stage.getHeight();
		
		Image mainBg = ImageFactory.createImage("main/mainbg");
		// Math.max keeps the background at least 1280 by 960 and lets it grow to cover a larger
		// visible area in either direction.
		mainBg.setSize(Math.max(1280, stage.getVisibleWidth()), Math.max(960, stage.getVisibleHeight()));
		// A scale above 1 means the visible area is taller than the stage, so the image fills
		// vertically. Otherwise it fills horizontally.
		mainBg.setScaling(scale > 1f ? Scaling.fillY : Scaling.fillX);
		mainBg.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
		stage.addActor(mainBg);
		
		Image mainBgTint = ImageFactory.createImage("main/mainbg-t");
		mainBgTint.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
		stage.addActor(mainBgTint);
		
		Image zhuZs = ImageFactory.createImage("main/zhu-zs");
		// The corner images and leaves take their positions from the stage margins or from
		// getTopEdge and getRightEdge, so they follow the visible edges rather than fixed
		// coordinates.
		zhuZs.setPosition(-stage.getMarginX(), stage.getTopEdge(), Align.topLeft);
		stage.addActor(zhuZs);
		
		// Actors draw in the order they are added, so each leaf added after its corner image is
		// drawn over it.
		Image ye2 = ImageFactory.createImage("main/ye2");
		ye2.setPosition(90 - stage.getMarginX(), stage.getTopEdge() + 40, Align.top);
		// The origin is the point scene2d rotates and scales an actor about, so it sets where this
		// leaf pivots under the action added next.
		ye2.setOrigin(6, 108);
		ActionHelper.swayLeaf(ye2, 4, 2.5f, 3, 6, 2.2f, 3);
		stage.addActor(ye2);
		
		Image ye1 = ImageFactory.createImage("main/ye1");
		ye1.setPosition(35 - stage.getMarginX(), stage.getTopEdge() + 50, Align.top);
		ye1.setOrigin(83, 190);
		ActionHelper.swayLeaf(ye1, 8, 1.5f, 6, 12, 1.2f, 2);
		stage.addActor(ye1);

		Image zhuZx = ImageFactory.createImage("main/zhu-zx");
		zhuZx.setPosition(-stage.getMarginX(), -stage.getMarginY(), Align.bottomLeft);
		stage.addActor(zhuZx);		
		
		Image ye3 = ImageFactory.createImage("main/ye3");
		// Positioned from zhuZx.getTop(), so zhuZx must be placed first.
		ye3.setPosition(-stage.getMarginX() - 60, zhuZx.getTop() - 65, Align.topLeft);
		ye3.setOrigin(Align.left);
		ActionHelper.swayLeaf(ye3, 2, 2.5f, 2, 4, 1, 3);
		stage.addActor(ye3);
		
		Image ye5 = ImageFactory.createImage("main/ye5");
		ye5.setPosition(-stage.getMarginX() -30, -stage.getMarginY() - 50, Align.bottomLeft);
		ye5.setOrigin(Align.left);
		ActionHelper.swayLeaf(ye5, 4, 1, 1, 4, 1, 3);
		stage.addActor(ye5);
		
		Image ye4 = ImageFactory.createImage("main/ye4");
		ye4.setPosition(-stage.getMarginX() -45, -stage.getMarginY() - 20, Align.bottomLeft);
		ye4.setOrigin(Align.bottomLeft);
		ActionHelper.swayLeaf(ye4, 5, 2.5f, 2, 6, 1, 3);
		stage.addActor(ye4);
		
		Image zhuYs = ImageFactory.createImage("main/zhu-ys");
		zhuYs.setPosition(stage.getRightEdge(), stage.getTopEdge(), Align.topRight);
		stage.addActor(zhuYs);
		
		Image ye7 = ImageFactory.createImage("main/ye7");
		ye7.setPosition(stage.getRightEdge() - 90, stage.getTopEdge() + 30, Align.topRight);
		ye7.setOrigin(Align.topRight);
		ActionHelper.swayLeaf(ye7, 4, 1.5f, 3, 8, 1, 3);
		stage.addActor(ye7);
		
		Image ye6 = ImageFactory.createImage("main/ye6");
		ye6.setPosition(stage.getRightEdge() - 10, stage.getTopEdge() + 40, Align.topRight);
		ye6.setOrigin(Align.topRight);
		ActionHelper.swayLeaf(ye6, 5, 2.5f, 6, 10, 1, 3);
		stage.addActor(ye6);

		Image zhuYx = ImageFactory.createImage("main/zhu-yx");
		zhuYx.setPosition(stage.getRightEdge(), -stage.getMarginY(), Align.bottomRight);
		stage.addActor(zhuYx);		
		
		Image ye10 = ImageFactory.createImage("main/ye10");
		ye10.setPosition(stage.getRightEdge() + 40, -stage.getMarginY() + 90, Align.bottomRight);
		ye10.setOrigin(Align.right);
		ActionHelper.swayLeaf(ye10, 4, 2, 3, 6, 1, 3);
		stage.addActor(ye10);
		
		Image ye9 = ImageFactory.createImage("main/ye9");
		ye9.setPosition(stage.getRightEdge() + 45, -stage.getMarginY() + 2, Align.bottomRight);
		ye9.setOrigin(Align.topRight);
		ActionHelper.swayLeaf(ye9, 6, 1.3f, 4, 7, 1, 3);
		stage.addActor(ye9);
		
		Image ye8 = ImageFactory.createImage("main/ye8");
		ye8.setPosition(stage.getRightEdge() + 50, -stage.getMarginY() + 120, Align.bottomRight);
		ye8.setOrigin(Align.bottomRight);
		ActionHelper.swayLeaf(ye8, 4, 2.5f, 5, 8, 1, 3);
		stage.addActor(ye8);
		
		// The three glow sprites below are placed from this title's getX, getY and getRight, so
		// the title must be positioned before them.
		Image title = new Image(atlas.getRegion("main/maintitle"));
		title.setPosition(GameConfig.width / 2, stage.getTopEdge() - 70 * scale, Align.top);
		stage.addActor(title);

		Image glow1 = ImageFactory.createImage("main/logo-xingguang");
		glow1.setPosition(title.getX() + 110, title.getY() + 90);
		stage.addActor(glow1);
		// Scale 0 hides the glow until its scale action grows it. The two forever actions run side
		// by side: a steady spin of -20 degrees per 0.2 s (100 degrees per second), and a pulse
		// loop.
		glow1.setScale(0f);
		glow1.addAction(Actions.forever(Actions.rotateBy(-20, 0.2f)));
		// MathUtils.random is evaluated once, when the sequence is built, so each glow keeps the
		// same start delay (0 to 1 s) and gap (0.5 to 1.5 s) on every loop. One cycle grows to 0.5
		// over 1 s, then shrinks over 1 s.
		glow1.addAction(Actions.forever(Actions.sequence(Actions.delay(MathUtils.random(0f, 1f)), Actions.scaleTo(0.5f, 0.5f, 1.0f, Interpolation.pow3), Actions.scaleTo(0f, 0f, 1.0f, Interpolation.pow2), Actions.delay(MathUtils.random(0.5f, 1.5f)))));

		Image glow2 = ImageFactory.createImage("main/logo-xingguang");
		glow2.setPosition(title.getRight() - 190, title.getY() + 80);
		stage.addActor(glow2);
		glow2.setScale(0f);
		glow2.addAction(Actions.forever(Actions.rotateBy(20, 0.2f)));
		glow2.addAction(Actions.forever(Actions.sequence(Actions.delay(MathUtils.random(0f, 1f)), Actions.scaleTo(1f, 1f, 2f, Interpolation.pow3), Actions.scaleTo(0f, 0f, 1.0f, Interpolation.pow2), Actions.delay(MathUtils.random(0.5f, 1.5f)))));
		
		Image glow3 = ImageFactory.createImage("main/logo-xingguang");
		glow3.setPosition(title.getX() + 160, title.getY() - 10);
		stage.addActor(glow3);
		glow3.setScale(0f);
		glow3.addAction(Actions.forever(Actions.rotateBy(-10, 0.2f)));
		glow3.addAction(Actions.forever(Actions.sequence(Actions.delay(MathUtils.random(0f, 1f)), Actions.scaleTo(0.8f, 0.8f, 1.0f, Interpolation.pow3), Actions.scaleTo(0f, 0f, 1.0f, Interpolation.pow2), Actions.delay(MathUtils.random(0.5f, 1.5f)))));
		
		MenuButton moreBtn = new MenuButton("main/morebtn");
		// Bottom-centred 90 scaled units up. At scale 1.25, that is 112.5 units above the stage
		// bottom.
		moreBtn.setPosition(GameConfig.width / 2, 90 * scale, Align.bottom);
		stage.addActor(moreBtn);

		MenuButton startBtn = new MenuButton("main/startbtn");
		// Stacked 15 scaled units above moreBtn's getTop() edge, so moreBtn must be placed first.
		startBtn.setPosition(GameConfig.width / 2, moreBtn.getTop() + 15 * scale, Align.bottom);
		stage.addActor(startBtn);
		
		// Reads the flag restored from prefs above, so the first icon shown already matches the
		// saved setting.
		if (AudioManager.getInstance().isSoundOn()){
			soundButton = new GameButton(soundOnRegion, "btnSound", AudioNames.Sounds.button);
		}else{
			soundButton = new GameButton(soundOffRegion, "btnSound", AudioNames.Sounds.button);
		}
		soundButton.setOnClickListener(this);
		// The sound toggle takes the top-right corner, 30 units in from the right edge and 15
		// scaled units below the top.
		soundButton.setPosition(stage.getRightEdge() - 30, stage.getTopEdge() - 15 * scale, Align.topRight);
		stage.addActor(soundButton);
		
		if (AudioManager.getInstance().isMusicOn()){
			musicButton = new GameButton(musicOnRegion, "btnMusic", AudioNames.Sounds.button);
		}else{
			musicButton = new GameButton(musicOffRegion, "btnMusic", AudioNames.Sounds.button);
		}
		musicButton.setOnClickListener(this);
		// Placed 15 units left of soundButton's getX() edge, so soundButton must be positioned first.
		musicButton.setPosition(soundButton.getX() - 15 , stage.getTopEdge() - 15 * scale, Align.topRight);
		stage.addActor(musicButton);

		// first launch: grant 5 extra lives
		if (prefs.getBoolean("firstTime", true)){
			// The flag is cleared in the same chain that ends in flush(), so the grant lands once. The
			// 5 is added to any stored count, which starts at 0.
			prefs.putBoolean("firstTime", false);
			prefs.putInteger("life", prefs.getInteger("life", 0) + 5).flush();
			LifeTimer.getCountdownText();
		}
		
    	// Added last, so it draws above every actor added earlier.
    	stage.addActor(new a_2());

    	instance = this;
	}
	
	

	@Override
	public void show() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		super.show();

		// A fresh multiplexer holding only the stage is installed on every show. This replaces
		// whatever input processor the previous screen set.
		InputMultiplexer multiplexer = new InputMultiplexer();  
		multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);  
        // With the back key caught, Android delivers it to the input processors instead of
        // handling it as the system default.
        Gdx.input.setCatchBackKey(true);
        
		MainGame.instance.hideBanner();
		MainGame.instance.showBanner();
		
		// Re-reading the flags here makes the icons match AudioManager even if its state changed
		// after buildStage ran.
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
		// The final true recentres the camera on the viewport after each resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void render(float delta) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		super.render(delta);

		// The cast assumes the stage was built with a SpriteBatch. Any other Batch type would
		// throw ClassCastException here.
		SpriteBatch batch = (SpriteBatch) stage.getBatch();
		// Copied every frame before the stage runs, so MainGame.instance.renderCalls follows the batch's current renderCalls.
		MainGame.instance.renderCalls = batch.renderCalls;

		stage.act();
		stage.draw();
	}

	@Override
	public void onClick(Clickable event) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		// The two checks are independent and compare by reference. An event matching neither
		// button changes nothing.
		if (event == soundButton){
			// Each toggle flips the AudioManager flag and swaps the icon together, so the icon
			// always shows the state just set.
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
