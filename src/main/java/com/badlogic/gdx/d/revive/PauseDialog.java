/*
 * Pause overlay for a running level: a darkened backdrop, the "paused" art, and close, home,
 * retry, music and sound buttons laid out in a chain starting from the close button. The
 * constructor places each button and records its resting position. show() disables touch and plays
 * an enter animation that flies the buttons out from the close button's center, re-enabling touch
 * when the last one lands. Clicks flip the audio flags and swap button textures, open an
 * ExitDialog for home or retry, or play the exit animation, whose last step hides the dialog and
 * resumes audio and the level.
 */
package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.ImageFactory;

public class PauseDialog extends BaseDialog implements OnClickListener {
	/**
	 * Used for screen-edge layout and as the parent that ExitDialog instances are added to.
	 */
	BaseStage stage;
	Assets assets = Assets.getInstance();
	private Preferences prefs = MainGame.instance.getPreferences();

	/**
	 * The sound and music buttons switch between these regions so they always show the current
	 * AudioManager state.
	 */
	TextureRegion soundOnTexture;
	TextureRegion soundOffTexture;
	TextureRegion musicOnTexture;
	TextureRegion musicOffTexture;


	/**
	 * Set through setLevel; a retry click reads its level number, so setLevel must be called
	 * before the retry button can be pressed.
	 */
	LevelData level;

	Image shadowImage;
	Image pausedImage;

	GameButton closeButton;
	GameButton homeButton;
	GameButton retryButton;
	GameButton musicButton;
	GameButton soundButton;

	/**
	 * Resting positions captured at the end of the constructor. The enter animation snaps each
	 * button to centerPos and then moves it back to its stored spot, so moving a button after
	 * construction has no effect unless these are updated too.
	 */
	Vector2 centerPos;
	Vector2 homePos;
	Vector2 retryPos;
	Vector2 soundPos;
	Vector2 musicPos;

	public static PauseDialog instance;

	public PauseDialog(BaseStage stage) {

		super();
		this.stage = stage;

		soundOnTexture =  assets.getRegion("common/soundon");
		soundOffTexture = assets.getRegion("common/soundoff");
		musicOnTexture =  assets.getRegion("common/musicon");
		musicOffTexture = assets.getRegion("common/musicoff");

		shadowImage = ImageFactory.createImage("common/shadowbg");
		// Covers the whole visible area, margins included; the negative margin offset starts it at
		// the visible screen corner rather than at the game-area origin.
		shadowImage.setSize(stage.getVisibleWidth()*1,stage.getVisibleHeight()*1);
		shadowImage.setPosition(-stage.getMarginX()*1, -stage.getMarginY()*1);
		addActor(shadowImage);

		pausedImage = ImageFactory.createImage("common/paused");
		pausedImage.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
		addActor(pausedImage);



		closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
		closeButton.setOnClickListener((OnClickListener) this);

		// Anchored 20 and 15 in from the top-right screen edges; every other button is positioned
		// relative to this one, so moving it shifts them all.
		closeButton.setPosition(stage.getRightEdge() - 20.0f, stage.getTopEdge() - 15.0f,Align.topRight);
		addActor(closeButton);

		homeButton = new GameButton(assets.getRegion(""), "btnMain", AudioNames.Sounds.button);
		homeButton.setOnClickListener((OnClickListener) this);
		// Home's top-right corner sits 110 left of the close button's left edge, level with the
		// close button's top.
		homeButton.setPosition(closeButton.getX() - 110.0f, closeButton.getTop(),Align.topRight);
		addActor(homeButton);

		retryButton = new GameButton(assets.getRegion("common/retrybtn2"), "btnRetry", AudioNames.Sounds.button);
		retryButton.setOnClickListener((OnClickListener) this);
		// Retry's top-left corner sits 30 right of home's left edge, with its top 20 below home's
		// bottom edge.
		retryButton.setPosition(homeButton.getX() + 30.0f, homeButton.getY() - 20.0f,Align.topLeft);
		addActor(retryButton);


		// Initial texture follows the current music state; show() syncs it again on every display.
		if(AudioManager.getInstance().isMusicOn())
			musicButton = new GameButton(musicOnTexture, "common/btnMusic", AudioNames.Sounds.button);
		else
			musicButton = new GameButton(musicOffTexture, "common/btnMusic", AudioNames.Sounds.button);
		musicButton.setOnClickListener((OnClickListener) this);
		// Music's top-right corner sits 10 right of the close button's right edge and 100 below
		// its bottom edge.
		musicButton.setPosition(closeButton.getRight()+10,closeButton.getY()-100,Align.topRight);
		addActor(musicButton);


		if(AudioManager.getInstance().isSoundOn())
			soundButton = new GameButton(soundOnTexture, "common/btnSound", AudioNames.Sounds.button);
		else
			soundButton = new GameButton(soundOffTexture, "common/btnSound", AudioNames.Sounds.button);
		soundButton.setOnClickListener((OnClickListener) this);
		// Sound's top-right corner sits 30 left of music's left edge and 15 above music's top.
		soundButton.setPosition(musicButton.getX()-30.0f, musicButton.getTop()+15.0f,Align.topRight);
		addActor(soundButton);

		// centerPos is the close button's center, while the other four are bottom-left corners,
		// which is what moveTo expects in the animations.
		centerPos = new Vector2(closeButton.getX(Align.center),closeButton.getY(Align.center));
		homePos = new Vector2(homeButton.getX(),homeButton.getY());
		retryPos = new Vector2(retryButton.getX(),retryButton.getY());
		soundPos = new Vector2(soundButton.getX(),soundButton.getY());
		musicPos = new Vector2(musicButton.getX(),musicButton.getY());

		instance=this;
	}

	private void playEnterAnimation(){

		// Shadow fades from 0 to full alpha over 0.3 s while the paused art scales up from 0.
		shadowImage.getColor().a=0;
		pausedImage.setScale(0);
		shadowImage.addAction(Actions.alpha(1.0f,0.3f));
		pausedImage.addAction(Actions.scaleTo(1.0f,1.0f,0.3f, Interpolation.pow3));

		//close
		closeButton.setRotation(-90);
		// Close starts rotated -90 and invisible. It reaches full scale in 0.15 s and rotates back
		// to 0 over 0.3 s; toFront keeps it drawn above the buttons that fly out from under it.
		closeButton.setScale(0);
		closeButton.addAction(Actions.parallel(Actions.scaleTo(1.0f,1.0f,0.15f),Actions.rotateBy(90, 0.3f, Interpolation.pow2)));
		closeButton.toFront();

		homeButton.setScale(0);
		retryButton.setScale(0);
		soundButton.setScale(0);
		musicButton.setScale(0);

		// moveToAligned with no duration is an instant jump to the close button's center, after
		// which the button grows and swings out to its stored position.
		homeButton.addAction(Actions.sequence(Actions.moveToAligned(centerPos.x,centerPos.y,Align.center),
			Actions.parallel(Actions.scaleTo(1.0f,1.0f,0.2f),
			Actions.moveTo(homePos.x,homePos.y,0.3f, ActionHelper.swingOut(-0.1f)))));


		// Start delays are staggered: home 0, retry 0.04, sound 0.08, music 0.12 seconds.
		retryButton.addAction(Actions.sequence(Actions.moveToAligned(centerPos.x,centerPos.y,Align.center),Actions.delay(0.04f),
			Actions.parallel(Actions.scaleTo(1.0f,1.0f,0.2f),
			Actions.moveTo(retryPos.x,retryPos.y,0.3f, ActionHelper.swingOut(-0.1f)))));


		soundButton.addAction(Actions.sequence(Actions.moveToAligned(centerPos.x,centerPos.y,Align.center),Actions.delay(0.08f),
			Actions.parallel(Actions.scaleTo(1.0f,1.0f,0.2f),
				Actions.moveTo(soundPos.x,soundPos.y,0.3f, ActionHelper.swingOut(-0.1f)))));


		// Music starts last, so its final run step fires after every button has landed (about 0.12
		// + 0.3 s); input stays disabled until then.
		musicButton.addAction(Actions.sequence(Actions.moveToAligned(centerPos.x,centerPos.y,Align.center),Actions.delay(0.12f),
			Actions.parallel(Actions.scaleTo(1.0f,1.0f,0.2f),
				Actions.moveTo(musicPos.x,musicPos.y,0.3f, ActionHelper.swingOut(-0.1f))),
			Actions.run(new Runnable(){
				@Override
				public void run(){
					setTouchable(Touchable.enabled);
				}
			})));
	}

	/**
	 * Reverses the entrance. The buttons slide to the close button's current center over 0.3 s
	 * with a bounce-in curve, and the close button rotates back -90 and shrinks after 0.15 s.
	 */
	public void playExitAnimation(){

		shadowImage.addAction(Actions.alpha(0.0f,0.4f));
		pausedImage.addAction(Actions.scaleTo(0.0f,0.0f,0.3f, Interpolation.pow3));
		// Parameter arrays for Interpolation.BounceIn; the same two arrays are shared by all four
		// button interpolations.
		float[] widths = new float[2];
		float[] heights = new float[2];
		widths[0] = 0.6f;
		widths[1] = 0.4f;
		heights[0] = 1.0f;
		heights[1] = -0.1f;

		//close
		closeButton.addAction(Actions.parallel(Actions.rotateBy(-90, 0.3f, Interpolation.pow2),
			Actions.delay(0.15f,Actions.scaleTo(0.0f,0.0f,0.15f))));

		// Measured now instead of reusing centerPos, so the buttons converge on wherever the close
		// button currently is.
		Vector2 closeCenter = new Vector2(closeButton.getX(Align.center),closeButton.getY(Align.center));

		homeButton.addAction(Actions.sequence(Actions.parallel(Actions.delay(0.1f,Actions.scaleTo(1.0f,1.0f,0.2f)),
			Actions.moveToAligned(closeCenter.x,closeCenter.y,Align.center,0.3f,new Interpolation.BounceIn(widths, heights)))));

		retryButton.addAction(Actions.sequence(Actions.parallel(Actions.delay(0.1f,Actions.scaleTo(1.0f,1.0f,0.2f)),
			Actions.moveToAligned(closeCenter.x,closeCenter.y,Align.center,0.3f, new Interpolation.BounceIn(widths, heights)))));

		soundButton.addAction(Actions.sequence(Actions.parallel(Actions.delay(0.1f,Actions.scaleTo(1.0f,1.0f,0.2f)),
			Actions.moveToAligned(closeCenter.x,closeCenter.y,Align.center,0.3f, new Interpolation.BounceIn(widths, heights)))));

		musicButton.addAction(Actions.sequence(Actions.parallel(Actions.delay(0.1f,Actions.scaleTo(1.0f,1.0f,0.2f)),
			Actions.moveToAligned(closeCenter.x,closeCenter.y,Align.center,0.3f, new Interpolation.BounceIn(widths, heights))),
			Actions.run(new Runnable(){
					  @Override
					  public void run(){
						  // This runs only at the end of music's sequence, so the hide and resume
						  // wait for the exit animation to finish.
						  dismissDialog();
					  }
			})));


	}

	@Override
	public void show() {
		super.show();
		// Blocks clicks until the enter animation's final step re-enables touch.
		setTouchable(Touchable.disabled);

		playEnterAnimation();

		// Re-syncs the textures because the audio flags may have changed elsewhere while the
		// dialog was hidden.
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

	/**
	 * The home, retry, sound and music buttons are matched by identity and close by button name.
	 * The checks are independent ifs, but each button matches only one of them.
	 */
	@Override
	public void onClick(Clickable event) {


		if(homeButton == event) {

			stage.addActor(new ExitDialog(stage));
			ExitDialog.instance.show();
		}
		if(retryButton == event) {

			// Before the exit prompt, marks the level map screen to run its intro for this level;
			// this needs level to be non-null.
			LevelMapScreen.instance.introPending = true;
			LevelMapScreen.instance.currentLevel = level.getLevelNumber();
			stage.addActor(new ExitDialog(stage));
			ExitDialog.instance.show();

		}
		if(event == soundButton){
			// Reads the current flag, stores its opposite and shows the matching texture. For
			// example, sound on → setSoundOn(false) and the soundoff region.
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
	/**
	 * Reached only from the exit animation's final action: hides the dialog, then resumes all
	 * audio and the level screen's game.
	 */
	private void dismissDialog(){
		hide();
		AudioManager.getInstance().resumeAll();
		LevelScreen.instance.resumeGame();
	}
}
