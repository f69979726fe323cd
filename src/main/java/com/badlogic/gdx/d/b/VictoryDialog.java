/*
 * Builds and runs the dialog shown when a level is won. The constructor lays out a panel with
 * stars, score and coin labels, a Next button and a close button, and places four particle actors
 * around the panel. setLevel must be called before showResult, which fills the labels, unlocks the
 * next level and possibly a new 30-level world, saves progress, then drops the panel in and chains
 * animateStar1, animateStar2 and animateStar3, each ending in showBeginnerGift. On level 1, the
 * first time only, showBeginnerGift grants tools and flies pack items into LevelScreen slots.
 * onClick then picks the main menu or a level map, using state shared through LevelManager.world,
 * preferences and LevelMapScreen.instance.
 */
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.c.ParticleEffectActor;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.p.GameParticleEffect;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.s.MainMenuScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.target.GiftBox;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.ImageFactory;

public class VictoryDialog extends BaseDialog implements OnClickListener{

	/**
	 * Assigned as the constructor's last step, so it refers to the most recently constructed
	 * dialog.
	 */
	public static VictoryDialog instance;
	
	Assets assets = Assets.getInstance();
	
	/**
	 * Supplies the visible size, margins and edges used to place the shadow, the panel's start
	 * position and the gift overlay.
	 */
	BaseStage owner;
	
	Image shadowBg;
	
	/**
	 * Parent of every element except the shadow and the lights. Child positions are panel-local,
	 * so they move with the panel's drop-in.
	 */
	Group panel;
	/**
	 * The three static star outlines. star1Image, star2Image and star3Image animate to the
	 * position and rotation of leftStar, centerStar and rightStar respectively.
	 */
	Image centerStar;
	Image leftStar;
	Image rightStar;
	
	Label bestScoreLabel;
	Label scoreLabel;
	Group coinGroup;
	Label coinCountLabel;
	
	GameButton playButton;
	/**
	 * Hidden filled stars. Each showResult recenters and hides them so the dialog can be shown
	 * again.
	 */
	Image star1Image;
	Image star2Image;
	Image star3Image;
	
	GameButton closeButton;
	
	/**
	 * Read by showResult, the star steps, showBeginnerGift and onClick, so it must be set through
	 * setLevel first.
	 */
	private LevelData level;
	private int worldNumber = 1;
	/**
	 * Reset to false on every showResult. onClick reads it to decide between building a new
	 * LevelMapScreen and reusing LevelMapScreen.instance.
	 */
	private boolean newWorldUnlocked = false;
	/**
	 * Fetched at construction, so MainGame.instance must already exist when the dialog is created.
	 */
	private Preferences prefs = MainGame.instance.getPreferences();
	/*
	 * Constructor of the specific dialog class
	 * */
	public VictoryDialog(BaseStage owner){
		
		this.owner = owner;
		
		// background shadow
		shadowBg = ImageFactory.createImage("common/shadowbg");
		shadowBg.setSize(owner.getVisibleWidth(),owner.getVisibleHeight());
		// Offsetting by the negative margins makes the shadow cover the whole visible area, not
		// just the design area.
		shadowBg.setPosition(-owner.getMarginX(),-owner.getMarginY());
		
		addActor(shadowBg);

		// background panel
		panel = new Group();
		
		addActor(panel);
		
		// Each effect loads its images from the "common/" prefix. Only the first emitter of each
		// is wrapped in an actor below.
		GameParticleEffect light1 = new GameParticleEffect();
		light1.load(Assets.getFile("particles/light1.p"),"common/");
		
		GameParticleEffect light2 = new GameParticleEffect();
		light2.load(Assets.getFile("particles/light2.p"),"common/");
		
		GameParticleEffect light3 = new GameParticleEffect();
		light3.load(Assets.getFile("particles/light3.p"),"common/");
		
		GameParticleEffect light4 = new GameParticleEffect();
		light4.load(Assets.getFile("particles/light4.p"),"common/");
		
		Image diban = new Image(assets.getRegion("common/diban1"));
		// The size must be set before centering, because Align.center uses it. The light actors
		// below also read the panel's edges, so they depend on this order.
		panel.setSize(diban.getWidth(),diban.getHeight());
		panel.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
		
		// The lights are added to the dialog, not to the panel. They are placed relative to the
		// centered panel and do not follow its later drop-in movement. Because the panel was added
		// first, they draw above it.
		ParticleEffectActor light1Actor = new ParticleEffectActor(light1.getEmitters().first());
		light1Actor.setPosition(panel.getX() - 50, panel.getY(Align.center) + 100,Align.center);
		addActor(light1Actor);
		
		ParticleEffectActor light2Actor = new ParticleEffectActor(light2.getEmitters().first());
		light2Actor.setPosition(panel.getRight() + 50, panel.getY(Align.center) + 100,Align.center);
		addActor(light2Actor);
		
		ParticleEffectActor light3Actor = new ParticleEffectActor(light3.getEmitters().first());
		light3Actor.setPosition(panel.getX() + 20, panel.getTop() + 50,Align.center);
		addActor(light3Actor);
		
		ParticleEffectActor light4Actor = new ParticleEffectActor(light4.getEmitters().first());
		light4Actor.setPosition(panel.getRight() - 20, panel.getTop() + 50,Align.center);
		addActor(light4Actor);
		
		panel.addActor(diban);
		
		Image victoryTitle = new Image(assets.getRegion("common/victorytitle"));
		victoryTitle.setPosition(panel.getWidth() / 2,diban.getTop() - 15,Align.center);
		panel.addActor(victoryTitle);
				
		// center star image
		centerStar = ImageFactory.createImage("common/star10");
		// The top edge sits 80 px below diban's top. The side stars are placed from this position.
		centerStar.setPosition(panel.getWidth() / 2,diban.getTop() - 80,Align.top);
		panel.addActor(centerStar);
		
		leftStar = ImageFactory.createImage("common/star10");
		leftStar.setRotation(15.0f);
		// The right edge sits 10 px left of centerStar and 15 px below its center, tilted 15
		// degrees. rightStar mirrors this.
		leftStar.setPosition(centerStar.getX() - 10,centerStar.getY(Align.center) - 15,Align.right);
		panel.addActor(leftStar);
		
		rightStar = ImageFactory.createImage("common/star10");
		rightStar.setRotation(-15.0f);
		rightStar.setPosition(centerStar.getRight()+10,centerStar.getY(Align.center) - 15,Align.left);
		panel.addActor(rightStar);
		
		Label highestLabel = LabelFactory.createTitleLabel("HIGHEST");
		highestLabel.setFontScale(0.6f);
		// Sizing to the preferred size after the font scale keeps the aligned placement based on
		// the scaled text.
		highestLabel.setSize(highestLabel.getPrefWidth(),highestLabel.getPrefHeight());
		highestLabel.setPosition(panel.getWidth() / 2 - 15,centerStar.getY() -50,Align.topRight);
		panel.addActor(highestLabel);
		
		// The placeholder text only gives the initial size. showResult replaces it with the high
		// score.
		bestScoreLabel = LabelFactory.createTitleLabel("9999");
		bestScoreLabel.setFontScale(0.6f);
		bestScoreLabel.setAlignment(Align.right);
		bestScoreLabel.setSize(bestScoreLabel.getPrefWidth(),bestScoreLabel.getPrefHeight());
		// The right edge sits 100 px in from the panel's right side.
		bestScoreLabel.setPosition(panel.getWidth() - 80 - 20,highestLabel.getY(Align.center),Align.right);
		panel.addActor(bestScoreLabel);
		
		Label scoreTitle = LabelFactory.createTextLabel("SCORE");
		scoreTitle.setFontScale(0.9f);
		bestScoreLabel.setAlignment(Align.right);
		scoreTitle.setSize(scoreTitle.getPrefWidth(),scoreTitle.getPrefHeight());
		scoreTitle.setPosition(80,highestLabel.getY() - 30,Align.topLeft);
		panel.addActor(scoreTitle);
		
		scoreLabel = LabelFactory.createTitleLabel("0");
		scoreLabel.setAlignment(Align.right);
		scoreLabel.setFontScale(0.9f);
		scoreLabel.setSize(scoreLabel.getPrefWidth(),scoreLabel.getPrefHeight());
		// The right edge is 80 px in from the panel's right, matching the 80 px left inset of the
		// titles.
		scoreLabel.setPosition(panel.getWidth() -80,scoreTitle.getY(Align.center),Align.right);
		panel.addActor(scoreLabel);
		
		Label coinTitle = LabelFactory.createTextLabel("COIN");
		coinTitle.setFontScale(0.9f);
		coinTitle.setAlignment(Align.left);
		coinTitle.setSize(coinTitle.getPrefWidth(),coinTitle.getPrefHeight());
		coinTitle.setPosition(80,scoreTitle.getY() - 15,Align.topLeft);
		panel.addActor(coinTitle);
		
		Image coinIcon = ImageFactory.createImage("common/jinbi-xianshi");
		coinGroup = new Group();
		// The group does not apply its own transform, so its children draw directly in the
		// parent's coordinates.
		coinGroup.setTransform(false);
		coinGroup.addActor(coinIcon);
		
		coinCountLabel = LabelFactory.createTitleLabel("x999");
		coinCountLabel.setAlignment(Align.left);
		coinCountLabel.setFontScale(0.7f);
		coinCountLabel.setSize(coinCountLabel.getPrefWidth(),coinCountLabel.getPrefHeight());
		coinCountLabel.setPosition(coinIcon.getRight() + 5,coinIcon.getY(Align.center) - 10,Align.left);
		coinGroup.addActor(coinCountLabel);
		
		// The width is the icon plus the label's preferred width at construction time. It is used
		// only to right-align the group 80 px from the panel's right edge.
		coinGroup.setSize(coinIcon.getWidth() + coinCountLabel.getPrefWidth(),coinIcon.getHeight());
		coinGroup.setPosition(panel.getWidth() - 80,coinTitle.getY(Align.center) + 5,Align.right);
		panel.addActor(coinGroup);
		
		playButton = new GameButton(assets.getRegion("common/anniu-lv"), "playbtn", AudioNames.Sounds.button);
		// Both buttons share this listener. onClick tells them apart by the name "close" and by
		// identity for playButton.
		playButton.setOnClickListener((OnClickListener) this);
		playButton.setPosition(panel.getWidth() / 2,diban.getY() + 12,Align.center);
		panel.addActor(playButton);
		
		Label nextLabel = LabelFactory.createTitleLabel("Next");
		nextLabel.setAlignment(Align.center);
		nextLabel.setSize(nextLabel.getPrefWidth(),nextLabel.getPrefHeight());
		nextLabel.setPosition(playButton.getWidth()/2,playButton.getHeight()/2,Align.center);
		// Touches on the label fall through to the button, so the label does not swallow clicks.
		nextLabel.setTouchable(Touchable.disabled);
		playButton.addActor(nextLabel);
		
		star1Image = ImageFactory.createImage("common/star11");
		star1Image.setVisible(false);
		panel.addActor(star1Image);
		
		star2Image = ImageFactory.createImage("common/star11");
		star2Image.setVisible(false);
		panel.addActor(star2Image);
		
		star3Image = ImageFactory.createImage("common/star11");
		star3Image.setVisible(false);
		panel.addActor(star3Image);
		
		closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
		closeButton.setOnClickListener((OnClickListener) this);
		// The button is centered 25 px in from diban's top-right corner.
		closeButton.setPosition(diban.getX(Align.right)-25,diban.getY(Align.top) - 25,Align.center);
		panel.addActor(closeButton);
		
		instance = this;
	}
	
	public void showResult(int coinReward){
		// super.show() runs before any field is refilled, so the dialog is shown while its labels
		// are still updated.
		super.show();
		
		// This starts from the current stored value, so worldNumber stays equal to it when
		// levelData is null or isLocked() is false, and no unlock happens.
		worldNumber = LevelManager.world;
		newWorldUnlocked = false;
		
		star1Image.setPosition(panel.getWidth()/2, panel.getHeight()/2,Align.center);
		star2Image.setPosition(panel.getWidth()/2, panel.getHeight()/2,Align.center);
		star3Image.setPosition(panel.getWidth()/2, panel.getHeight()/2,Align.center);
		star1Image.setVisible(false);
		star2Image.setVisible(false);
		star3Image.setVisible(false);
		
		coinCountLabel.setText("X " + coinReward);
		
		bestScoreLabel.setText("" + level.getHighScore());
		scoreLabel.setText("" + level.getCurrentScore());
		
		// buttons stay locked until the beginner gift animation has finished
		if(level.getLevelNumber()==1 && !prefs.getBoolean("beginerGift", false)){
			closeButton.setTouchable(Touchable.disabled);
			playButton.setTouchable(Touchable.disabled);
		}
		
		// getNextLevel is only called when level n+1 exists. Otherwise levelData is null and no
		// unlock or world change happens.
		LevelData levelData = LevelManager.getInstance().hasLevel(level.getLevelNumber() + 1) ? LevelManager.getInstance().getNextLevel(level.getLevelNumber()) : null;
		if(levelData!=null && levelData.isLocked()){
			
			// The unlock happens before saveProgress, so the new unlock state is included in what
			// is saved.
			LevelManager.getInstance().unlockNextLevel(level.getLevelNumber());
			
			// Integer division puts every 30 level numbers in one group, starting at 1. For
			// example, getLevelNumber() of 1 to 30 gives 1, 31 gives 2 and 61 gives 3.
			worldNumber = (levelData.getLevelNumber() - 1)/30 + 1;
			
			// Example: finishing level 30 unlocks 31, worldNumber is 2, and if LevelManager.world
			// is 1 it becomes 2 and is flushed under "world". Within the same world, the existing
			// map screen is primed to point at the next level instead.
			if(worldNumber > LevelManager.world){
				LevelManager.world = worldNumber;
				newWorldUnlocked = true;
				prefs.putInteger("world", LevelManager.world).flush();
			}
			else{
				LevelMapScreen.instance.skipFinger = true;
				LevelMapScreen.instance.fingerPending = true;
				LevelMapScreen.instance.currentLevel = level.getLevelNumber() + 1;
				
			}
		}
		
		LevelManager.getInstance().saveProgress();
		
		// The panel starts with its bottom at the owner's top edge. dropInThen receives the
		// Runnable that starts the star chain.
		panel.setPosition(GameConfig.width/2,owner.getTopEdge(),Align.bottom);
		panel.addAction(ActionHelper.dropInThen(new Runnable(){
			@Override
			public void run() {
				animateStar1();
			}
			
		}));
	}

	/**
	 * Example with getStarCount() of 2: star1 and star2 animate, then animateStar3 finds 2<3 and
	 * calls showBeginnerGift. With 0 stars, the gift step is reached immediately.
	 */
	private void animateStar1(){
		
		// Each star step compares getStarCount() with its own position, 1, 2 or 3. The chain stops
		// early and goes to the gift step, so showBeginnerGift runs exactly once per result.
		if(level.getStarCount()<1){
			showBeginnerGift();
		}
		else{
			AudioManager.getInstance().playSound(AudioNames.Sounds.star1);
			// The star becomes visible and grows to 3x over 0.3 s. It then shrinks to 1x while
			// moving to and rotating like leftStar over 0.2 s, and only then does the next step
			// start.
			star1Image.addAction(
				Actions.sequence(
					Actions.visible(true),
					Actions.scaleTo(3,3,0.3f,Interpolation.pow5),
					Actions.delay(0.0f),
					Actions.parallel(
						Actions.scaleTo(1,1,0.2f),
						Actions.moveTo(leftStar.getX(),leftStar.getY(),0.2f),
						Actions.rotateTo(leftStar.getRotation(),0.2f)
					),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							animateStar2();
						}
						
					})
				)
			);
		}
	}
	
	/**
	 * This mirrors animateStar1, but the target is centerStar and the continuation is
	 * animateStar3.
	 */
	private void animateStar2(){
		
		if(level.getStarCount()<2){
			showBeginnerGift();
		}
		else{
			AudioManager.getInstance().playSound(AudioNames.Sounds.star2);
			star2Image.addAction(
				Actions.sequence(
					Actions.visible(true),
					Actions.scaleTo(3,3,0.3f,Interpolation.pow5),
					Actions.delay(0.0f),
					Actions.parallel(
						Actions.scaleTo(1,1,0.2f),
						Actions.moveTo(centerStar.getX(),centerStar.getY(),0.2f),
						Actions.rotateTo(centerStar.getRotation(),0.2f)
					),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							animateStar3();
						}
						
					})
				)
			);
		}
	}
	
	/**
	 * The final star step. Success and failure both end in showBeginnerGift, the success case only
	 * after the 0.5 s animation.
	 */
	private void animateStar3(){

		if(level.getStarCount()<3){
			showBeginnerGift();
		}
		else{
			AudioManager.getInstance().playSound(AudioNames.Sounds.star3);
			star3Image.addAction(
				Actions.sequence(
					Actions.visible(true),
					Actions.scaleTo(3,3,0.3f,Interpolation.pow5),
					Actions.delay(0.0f),
					Actions.parallel(
						Actions.scaleTo(1,1,0.2f),
						Actions.moveTo(rightStar.getX(),rightStar.getY(),0.2f),
						Actions.rotateTo(rightStar.getRotation(),0.2f)
					),
					Actions.run(new Runnable(){
						@Override
						public void run() {
							showBeginnerGift();
						}
						
					})
				)
			);
		}
	}
	
	// show beginner gift
	private void showBeginnerGift()	{
		if(level.getLevelNumber()==1 && !prefs.getBoolean("beginerGift", false)){
			// The flag is flushed before any animation starts, so a second call on this or a later
			// result does nothing.
			prefs.putBoolean("beginerGift",true).flush();
			final GiftBox giftBox = new GiftBox(1);
			// The box starts at the design area's top-left corner at 0.1x scale, then grows and
			// flies inward.
			Vector2 startPos = new Vector2(0, GameConfig.height);
			giftBox.setPosition(startPos.x, startPos.y, Align.center);
			giftBox.setScale(0.1f);
			
			final Image  background = ImageFactory.createImage("common/shadowbg");
			background.setSize(owner.getVisibleWidth(),owner.getVisibleHeight());
			background.setPosition(-owner.getMarginX(),-owner.getMarginY());
			// The overlay is added to the owner stage at alpha 0 and fades to full over 0.3 s,
			// covering the dialog.
			background.getColor().a = 0;
			
			owner.addActor(background);
			background.addAction(Actions.alpha(1,0.3f));
			
			// move gift box to target point
			owner.addActor(giftBox);
			
			// Over 0.5 s the box scales to 1x and moves to 150 px below the owner's center. The
			// Runnable then builds the rest.
			giftBox.addAction(Actions.sequence(
					Actions.parallel(
						Actions.scaleTo(1,1,0.5f,Interpolation.pow3),
						Actions.moveToAligned(owner.getWidth() / 2.0f,owner.getHeight() / 2.0f - 150,Align.center,0.5f)
					),
					Actions.run(new Runnable(){

						@Override
						public void run() {
							// Five fan points on a 170 px circle around the box center, at 170,
							// 130, 90, 50 and 10 degrees, sweep from left to right above the box.
							// Example: 90 degrees gives (cx, cy+170).
							Array<Vector2> points = new Array<Vector2>();
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 170)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 130)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 90)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center),giftBox.getY(Align.center),170, 50)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 10)));
							
							// A squash-and-stretch hop of -4, +10 and -6 px over 0.2 s. It nets
							// zero movement and ends at scale 1.
							SequenceAction bounce = new SequenceAction();
							bounce.addAction(Actions.parallel(
								Actions.moveBy(0,-4,1 * 0.04f),
								Actions.scaleTo(1.2f, 0.8f, 1 * 0.04f)
							));
							bounce.addAction(Actions.parallel(
									Actions.moveBy(0,10,1 * 0.1f),
									Actions.scaleTo(0.8f, 1.2f, 1 * 0.1f)
							));
							bounce.addAction(Actions.parallel(
									Actions.moveBy(0,-6,0.06f * 1),
									Actions.scaleTo(1f, 1f, 0.06f * 1)
							));
							
							Label tip = LabelFactory.createButtonLabel("You get one giftpack!");
							tip.setAlignment(Align.center);
							tip.setFontScale(1.3f);
							tip.setSize(tip.getPrefWidth(),tip.getPrefHeight());
							// The tip sits 150 px above the box and removes itself after 1.5 s,
							// before the box opens at about 2.3 s.
							tip.setPosition(giftBox.getX(Align.center),giftBox.getTop() + 150,Align.bottom);
							owner.addActor(tip);
							
							tip.addAction(Actions.delay(1.5f,Actions.removeActor()));
							
							giftBox.addAction(Actions.sequence(
								Actions.delay(2.0f),
								bounce,
								Actions.delay(0.1f),
								Actions.run(new Runnable(){
									@Override
									public void run() {
										giftBox.open();
										
										// play buypack sound
										AudioManager.getInstance().playSound(AudioNames.Sounds.buypack);
										
										// Index i is also used to read points, which holds five
										// entries, and to read LevelScreen.instance.slotPositions.
										// Both need an entry for every i. If the loop runs zero
										// times, the buttons are never re-enabled.
										for(int i=0;i<LevelScreen.instance.shopDialog.getPackItems().size;i++){
											
											// Each pack item starts at the box center at scale 0.
											// It pops out to its fan point in 0.2 s, then eases
											// into its slot over 0.6 s.
											final Image itemIcon = ImageFactory.createImage(LevelScreen.instance.shopDialog.getPackItems().get(i).iconName);
											itemIcon.setPosition(giftBox.getX(Align.center),giftBox.getY(Align.center),Align.center);
											itemIcon.setScale(0.0f);
											
											owner.addActor(itemIcon);
											
											itemIcon.addAction(Actions.sequence(
													Actions.parallel(
														Actions.scaleTo(1,1,0.2f),
														Actions.moveToAligned(points.get(i).x,points.get(i).y , Align.center,0.2f)
													),
													Actions.moveToAligned(
															LevelScreen.instance.slotPositions.get(i).x,
															LevelScreen.instance.slotPositions.get(i).y,
															Align.center,
															0.6f,
															Interpolation.pow5
														),
													Actions.run(new Runnable(){
														@Override
														public void run() {
															// Every item runs this on landing. The first one to
															// finish removes the overlay and the box and
															// re-enables both buttons.
															itemIcon.remove();
															background.remove();
															giftBox.remove();
															
															closeButton.setTouchable(Touchable.enabled);
															playButton.setTouchable(Touchable.enabled);
														}
														
													})
													
												)
											);
										}
									}
								})
							));
						}
					})
				));
			
			// grant one item of each tool type
			prefs.putInteger("tools_meteorite",prefs.getInteger("tools_meteorite", 0)+1).flush();
			prefs.putInteger("tools_wind",prefs.getInteger("tools_wind",0)+1).flush();
			prefs.putInteger("tools_hammer",prefs.getInteger("tools_hammer",0)+1).flush();
			prefs.putInteger("tools_bomb",prefs.getInteger("tools_bomb",0)+1).flush();
			prefs.putInteger("tools_lightning",prefs.getInteger("tools_lightning",0)+1).flush();
			
			// The tools were already added and flushed above, so the slots are refreshed before
			// the items visibly arrive.
			LevelScreen.instance.refreshSlots();
		}
	}

	/**
	 * Example: center (100,200), radius 170, angle 10 gives about (267.4, 229.5). Angles are in
	 * degrees, counterclockwise from +x.
	 */
	private Vector2 polarOffset(float centerX,float centerY,float radius, float angle){
		return new Vector2(centerX + MathUtils.cosDeg(angle) * radius,centerY +MathUtils.sinDeg(angle)*radius);
	}

	@Override
	public void onClick(Clickable event) {
		// Every branch hides the dialog first. With no next level it goes to the main menu, and a
		// new world gets a freshly built map for LevelManager.world.
		if("close".equals(event.getButtonName())){
			hide();
			
			if(!LevelManager.getInstance().hasLevel(level.getLevelNumber() + 1)){
				MainGame.instance.setScreen(MainMenuScreen.instance);
			}
			else if(newWorldUnlocked){
				LevelMapScreen nextScreen = new LevelMapScreen(LevelManager.world);
				MainGame.instance.setScreen(nextScreen);
			}
			else{
				// skipFinger is cleared only on the close path. The play path keeps any value that
				// showResult set.
				LevelMapScreen.instance.skipFinger = false;
				MainGame.instance.setScreen(LevelMapScreen.instance);
			}
		}
		
		// This is a separate check, not else-if, so it is evaluated after the close branch on
		// every click.
		if(playButton==event){
			hide();

			if(!LevelManager.getInstance().hasLevel(level.getLevelNumber() + 1)){
				// go back to main menu
				MainGame.instance.setScreen(MainMenuScreen.instance);
			}
			else{
				// play next level
				if(newWorldUnlocked){
					// The fields on LevelMapScreen.instance are set before the screen is switched.
					LevelMapScreen nextScreen = new LevelMapScreen(LevelManager.world);
					// These fields are read from the static field after the constructor above has
					// run, so they go to whatever instance exists at that point.
					LevelMapScreen.instance.fingerPending = true;
					LevelMapScreen.instance.skipFinger = true;
					LevelMapScreen.instance.currentLevel = level.getLevelNumber() + 1;
					
					MainGame.instance.setScreen(nextScreen);
				}
				else{
					// The fields that showResult set on LevelMapScreen.instance are kept, unlike
					// the close path, which clears skipFinger.
					MainGame.instance.setScreen(LevelMapScreen.instance);
				}
			}
		}
	}
	
	/**
	 * Must be called before showResult, because every later step dereferences this field.
	 */
	public void setLevel(LevelData level){
		this.level = level;
	}
}
