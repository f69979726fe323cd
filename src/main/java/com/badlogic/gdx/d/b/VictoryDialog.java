package com.badlogic.gdx.d.b;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;

public class VictoryDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener{

	public static VictoryDialog instance;
	
	com.badlogic.gdx.p.Assets assets = com.badlogic.gdx.p.Assets.getInstance();
	
	com.badlogic.gdx.u.BaseStage owner;
	
	com.badlogic.gdx.scenes.scene2d.ui.Image shadowBg;
	
	com.badlogic.gdx.scenes.scene2d.Group panel;
	com.badlogic.gdx.scenes.scene2d.ui.Image centerStar;
	com.badlogic.gdx.scenes.scene2d.ui.Image leftStar;
	com.badlogic.gdx.scenes.scene2d.ui.Image rightStar;
	
	com.badlogic.gdx.scenes.scene2d.ui.Label bestScoreLabel;
	com.badlogic.gdx.scenes.scene2d.ui.Label scoreLabel;
	com.badlogic.gdx.scenes.scene2d.Group coinGroup;
	com.badlogic.gdx.scenes.scene2d.ui.Label coinCountLabel;
	
	com.badlogic.gdx.u.GameButton playButton;
	com.badlogic.gdx.scenes.scene2d.ui.Image star1Image;
	com.badlogic.gdx.scenes.scene2d.ui.Image star2Image;
	com.badlogic.gdx.scenes.scene2d.ui.Image star3Image;
	
	com.badlogic.gdx.u.GameButton closeButton;
	
	private com.badlogic.gdx.level.LevelData level;
	private int worldNumber = 1;
	private boolean newWorldUnlocked = false;
	private Preferences prefs = MainGame.instance.getPreferences();
	/*
	 * Constructor of the specific dialog class
	 * */
	public VictoryDialog(com.badlogic.gdx.u.BaseStage owner){
		
		this.owner = owner;
		
		// background shadow
		shadowBg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
		shadowBg.setSize(owner.getVisibleWidth(),owner.getVisibleHeight());
		shadowBg.setPosition(-owner.getMarginX(),-owner.getMarginY());
		
		addActor(shadowBg);

		// background panel
		panel = new com.badlogic.gdx.scenes.scene2d.Group();
		
		addActor(panel);
		
		com.badlogic.gdx.p.GameParticleEffect light1 = new com.badlogic.gdx.p.GameParticleEffect();
		light1.load(com.badlogic.gdx.p.Assets.getFile("particles/light1.p"),"common/");
		
		com.badlogic.gdx.p.GameParticleEffect light2 = new com.badlogic.gdx.p.GameParticleEffect();
		light2.load(com.badlogic.gdx.p.Assets.getFile("particles/light2.p"),"common/");
		
		com.badlogic.gdx.p.GameParticleEffect light3 = new com.badlogic.gdx.p.GameParticleEffect();
		light3.load(com.badlogic.gdx.p.Assets.getFile("particles/light3.p"),"common/");
		
		com.badlogic.gdx.p.GameParticleEffect light4 = new com.badlogic.gdx.p.GameParticleEffect();
		light4.load(com.badlogic.gdx.p.Assets.getFile("particles/light4.p"),"common/");
		
		com.badlogic.gdx.scenes.scene2d.ui.Image diban = new com.badlogic.gdx.scenes.scene2d.ui.Image(assets.getRegion("common/diban1"));
		panel.setSize(diban.getWidth(),diban.getHeight());
		panel.setPosition(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, Align.center);
		
		com.badlogic.gdx.c.ParticleEffectActor light1Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.ParticleEmitter) light1.getEmitters().first());
		// The light positions are read from the panel's bounds, so its size and position must be
		// set first.
		light1Actor.setPosition(panel.getX() - 50, panel.getY(Align.center) + 100,Align.center);
		addActor(light1Actor);
		
		com.badlogic.gdx.c.ParticleEffectActor light2Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.ParticleEmitter) light2.getEmitters().first());
		light2Actor.setPosition(panel.getRight() + 50, panel.getY(Align.center) + 100,Align.center);
		addActor(light2Actor);
		
		com.badlogic.gdx.c.ParticleEffectActor light3Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.ParticleEmitter)light3.getEmitters().first());
		light3Actor.setPosition(panel.getX() + 20, panel.getTop() + 50,Align.center);
		addActor(light3Actor);
		
		com.badlogic.gdx.c.ParticleEffectActor light4Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.ParticleEmitter)light4.getEmitters().first());
		light4Actor.setPosition(panel.getRight() - 20, panel.getTop() + 50,Align.center);
		addActor(light4Actor);
		
		panel.addActor(diban);
		
		com.badlogic.gdx.scenes.scene2d.ui.Image victoryTitle = new com.badlogic.gdx.scenes.scene2d.ui.Image(assets.getRegion("common/victorytitle"));
		victoryTitle.setPosition(panel.getWidth() / 2,diban.getTop() - 15,Align.center);
		panel.addActor(victoryTitle);
				
		// center star image
		centerStar = com.badlogic.gdx.v.ImageFactory.createImage("common/star10");
		centerStar.setPosition(panel.getWidth() / 2,diban.getTop() - 80,Align.top);
		panel.addActor(centerStar);
		
		leftStar = com.badlogic.gdx.v.ImageFactory.createImage("common/star10");
		leftStar.setRotation(15.0f);
		leftStar.setPosition(centerStar.getX() - 10,centerStar.getY(Align.center) - 15,Align.right);
		panel.addActor(leftStar);
		
		rightStar = com.badlogic.gdx.v.ImageFactory.createImage("common/star10");
		rightStar.setRotation(-15.0f);
		rightStar.setPosition(centerStar.getRight()+10,centerStar.getY(Align.center) - 15,Align.left);
		panel.addActor(rightStar);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label highestLabel = LabelFactory.createTitleLabel("HIGHEST");
		highestLabel.setFontScale(0.6f);
		highestLabel.setSize(highestLabel.getPrefWidth(),highestLabel.getPrefHeight());
		highestLabel.setPosition(panel.getWidth() / 2 - 15,centerStar.getY() -50,Align.topRight);
		panel.addActor(highestLabel);
		
		bestScoreLabel = LabelFactory.createTitleLabel("9999");
		bestScoreLabel.setFontScale(0.6f);
		bestScoreLabel.setAlignment(Align.right);
		bestScoreLabel.setSize(bestScoreLabel.getPrefWidth(),bestScoreLabel.getPrefHeight());
		bestScoreLabel.setPosition(panel.getWidth() - 80 - 20,highestLabel.getY(Align.center),Align.right);
		panel.addActor(bestScoreLabel);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label scoreTitle = LabelFactory.createTextLabel("SCORE");
		scoreTitle.setFontScale(0.9f);
		bestScoreLabel.setAlignment(Align.right);
		scoreTitle.setSize(scoreTitle.getPrefWidth(),scoreTitle.getPrefHeight());
		scoreTitle.setPosition(80,highestLabel.getY() - 30,Align.topLeft);
		panel.addActor(scoreTitle);
		
		scoreLabel = LabelFactory.createTitleLabel("0");
		scoreLabel.setAlignment(Align.right);
		scoreLabel.setFontScale(0.9f);
		scoreLabel.setSize(scoreLabel.getPrefWidth(),scoreLabel.getPrefHeight());
		scoreLabel.setPosition(panel.getWidth() -80,scoreTitle.getY(Align.center),Align.right);
		panel.addActor(scoreLabel);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label coinTitle = LabelFactory.createTextLabel("COIN");
		coinTitle.setFontScale(0.9f);
		coinTitle.setAlignment(Align.left);
		coinTitle.setSize(coinTitle.getPrefWidth(),coinTitle.getPrefHeight());
		coinTitle.setPosition(80,scoreTitle.getY() - 15,Align.topLeft);
		panel.addActor(coinTitle);
		
		com.badlogic.gdx.scenes.scene2d.ui.Image coinIcon = com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
		coinGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		coinGroup.setTransform(false);
		coinGroup.addActor(coinIcon);
		
		coinCountLabel = LabelFactory.createTitleLabel("x999");
		coinCountLabel.setAlignment(Align.left);
		coinCountLabel.setFontScale(0.7f);
		coinCountLabel.setSize(coinCountLabel.getPrefWidth(),coinCountLabel.getPrefHeight());
		coinCountLabel.setPosition(coinIcon.getRight() + 5,coinIcon.getY(Align.center) - 10,Align.left);
		coinGroup.addActor(coinCountLabel);
		
		// The group width is the icon width plus the label width, and the height is the icon
		// height.
		coinGroup.setSize(coinIcon.getWidth() + coinCountLabel.getPrefWidth(),coinIcon.getHeight());
		coinGroup.setPosition(panel.getWidth() - 80,coinTitle.getY(Align.center) + 5,Align.right);
		panel.addActor(coinGroup);
		
		playButton = new com.badlogic.gdx.u.GameButton(assets.getRegion("common/anniu-lv"), "playbtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		playButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		playButton.setPosition(panel.getWidth() / 2,diban.getY() + 12,Align.center);
		panel.addActor(playButton);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label nextLabel = LabelFactory.createTitleLabel("Next");
		nextLabel.setAlignment(Align.center);
		nextLabel.setSize(nextLabel.getPrefWidth(),nextLabel.getPrefHeight());
		nextLabel.setPosition(playButton.getWidth()/2,playButton.getHeight()/2,Align.center);
		nextLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		playButton.addActor(nextLabel);
		
		star1Image = com.badlogic.gdx.v.ImageFactory.createImage("common/star11");
		// The star images start hidden. Each one is shown by the first step of its animation.
		star1Image.setVisible(false);
		panel.addActor(star1Image);
		
		star2Image = com.badlogic.gdx.v.ImageFactory.createImage("common/star11");
		star2Image.setVisible(false);
		panel.addActor(star2Image);
		
		star3Image = com.badlogic.gdx.v.ImageFactory.createImage("common/star11");
		star3Image.setVisible(false);
		panel.addActor(star3Image);
		
		closeButton = new com.badlogic.gdx.u.GameButton(assets.getRegion("common/guanbi-anniu"), "close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeButton.setPosition(diban.getX(Align.right)-25,diban.getY(Align.top) - 25,Align.center);
		panel.addActor(closeButton);
		
		// This static field is overwritten by every construction, so it points to the last dialog
		// built.
		instance = this;
	}
	
	public void showResult(int coinReward){
		super.show();
		
		// This starts from the current stored value, so starCount stays equal to it when levelData
		// is null or h() is false, and no unlock happens.
		worldNumber = com.badlogic.gdx.level.LevelManager.world;
		// The unlock flag is reset on every show, so a reused dialog does not carry it over from
		// the previous result.
		newWorldUnlocked = false;
		
		// The star images are re-centred and hidden on every show, because the previous animation
		// left them moved and visible.
		star1Image.setPosition(panel.getWidth()/2, panel.getHeight()/2,Align.center);
		star2Image.setPosition(panel.getWidth()/2, panel.getHeight()/2,Align.center);
		star3Image.setPosition(panel.getWidth()/2, panel.getHeight()/2,Align.center);
		star1Image.setVisible(false);
		star2Image.setVisible(false);
		star3Image.setVisible(false);
		
		coinCountLabel.setText("X " + coinReward);
		
		// level must be set through setLevel before this call. Otherwise these reads throw
		// NullPointerException.
		bestScoreLabel.setText("" + level.getHighScore());
		scoreLabel.setText("" + level.getCurrentScore());
		
		// buttons stay locked until the beginner gift animation has finished
		if(level.getLevelNumber()==1 && !prefs.getBoolean("beginerGift", false)){
			closeButton.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
			playButton.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		}
		
		com.badlogic.gdx.level.LevelData levelData = com.badlogic.gdx.level.LevelManager.getInstance().hasLevel(level.getLevelNumber() + 1) ? com.badlogic.gdx.level.LevelManager.getInstance().getNextLevel(level.getLevelNumber()) : null;
		if(levelData!=null && levelData.isLocked()){
			
			com.badlogic.gdx.level.LevelManager.getInstance().unlockNextLevel(level.getLevelNumber());
			
			// Integer division puts every 30 level numbers in one group, starting at 1. For
			// example, l() of 1 to 30 gives 1, 31 gives 2 and 61 gives 3.
			worldNumber = (levelData.getLevelNumber() - 1)/30 + 1;
			
			// The new value is stored and saved under "world" only when it is higher than the
			// current one. Replaying an earlier level never lowers it.
			if(worldNumber > com.badlogic.gdx.level.LevelManager.world){
				com.badlogic.gdx.level.LevelManager.world = worldNumber;
				newWorldUnlocked = true;
				prefs.putInteger("world", com.badlogic.gdx.level.LevelManager.world).flush();
			}
			else{
				com.badlogic.gdx.s.LevelMapScreen.instance.skipFinger = true;
				com.badlogic.gdx.s.LevelMapScreen.instance.fingerPending = true;
				com.badlogic.gdx.s.LevelMapScreen.instance.currentLevel = level.getLevelNumber() + 1;
				
			}
		}
		
		com.badlogic.gdx.level.LevelManager.getInstance().saveProgress();
		
		// The star chain begins only when the action queued on the panel runs.
		panel.setPosition(com.badlogic.gdx.GameConfig.width/2,owner.getTopEdge(),Align.bottom);
		panel.addAction(com.badlogic.gdx.utils.ActionHelper.dropInThen(new Runnable(){
			@Override
			public void run() {
				animateStar1();
			}
			
		}));
	}

	private void animateStar1(){
		
		// Each star step compares g() with its own position, 1, 2 or 3. The chain stops early and
		// goes to the gift step, so showBeginnerGift runs exactly once per result.
		if(level.getStarCount()<1){
			showBeginnerGift();
		}
		else{
			com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.star1);
			star1Image.addAction(
				Actions.sequence(
					Actions.visible(true),
					Actions.scaleTo(3,3,0.3f,com.badlogic.gdx.math.Interpolation.pow5),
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
	
	private void animateStar2(){
		
		if(level.getStarCount()<2){
			showBeginnerGift();
		}
		else{
			com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.star2);
			star2Image.addAction(
				Actions.sequence(
					Actions.visible(true),
					Actions.scaleTo(3,3,0.3f,com.badlogic.gdx.math.Interpolation.pow5),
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
	
	private void animateStar3(){

		if(level.getStarCount()<3){
			showBeginnerGift();
		}
		else{
			com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.star3);
			star3Image.addAction(
				Actions.sequence(
					Actions.visible(true),
					Actions.scaleTo(3,3,0.3f,com.badlogic.gdx.math.Interpolation.pow5),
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
		// This is the same condition that disabled both buttons in showResult. Re-enabling happens
		// only inside this branch, when an item icon finishes its move.
		if(level.getLevelNumber()==1 && !prefs.getBoolean("beginerGift", false)){
			// The flag is saved before any animation starts, so the gift plays at most once even
			// if this method is reached again.
			prefs.putBoolean("beginerGift",true).flush();
			final com.badlogic.gdx.target.GiftBox giftBox = new com.badlogic.gdx.target.GiftBox(1);
			Vector2 startPos = new Vector2(0, com.badlogic.gdx.GameConfig.height);
			giftBox.setPosition(startPos.x, startPos.y, Align.center);
			giftBox.setScale(0.1f);
			
			final com.badlogic.gdx.scenes.scene2d.ui.Image  background = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
			background.setSize(owner.getVisibleWidth(),owner.getVisibleHeight());
			background.setPosition(-owner.getMarginX(),-owner.getMarginY());
			background.getColor().a = 0;
			
			owner.addActor(background);
			background.addAction(Actions.alpha(1,0.3f));
			
			// move gift box to target point
			owner.addActor(giftBox);
			
			giftBox.addAction(Actions.sequence(
					Actions.parallel(
						Actions.scaleTo(1,1,0.5f,com.badlogic.gdx.math.Interpolation.pow3),
						Actions.moveToAligned(owner.getWidth() / 2.0f,owner.getHeight() / 2.0f - 150,Align.center,0.5f)
					),
					Actions.run(new Runnable(){

						@Override
						public void run() {
							com.badlogic.gdx.utils.Array<Vector2> points = new com.badlogic.gdx.utils.Array<Vector2>();
							// These are five points at radius 170 around the box centre, with
							// angles from 170 down to 10 in steps of 40.
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 170)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 130)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 90)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center),giftBox.getY(Align.center),170, 50)));
							points.add(new Vector2(polarOffset(giftBox.getX(Align.center), giftBox.getY(Align.center),170, 10)));
							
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
							
							com.badlogic.gdx.scenes.scene2d.ui.Label tip = LabelFactory.createButtonLabel("You get one giftpack!");
							tip.setAlignment(Align.center);
							tip.setFontScale(1.3f);
							tip.setSize(tip.getPrefWidth(),tip.getPrefHeight());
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
										com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.buypack);
										
										// Index i is also used to read points, which holds five
										// entries, and to read a_2.a.c. Both need an entry for
										// every i. If the loop runs zero times, the buttons are
										// never re-enabled.
										for(int i=0;i<com.badlogic.gdx.loading.LevelScreen.instance.shopDialog.getPackItems().size;i++){
											
											final com.badlogic.gdx.scenes.scene2d.ui.Image itemIcon = com.badlogic.gdx.v.ImageFactory.createImage(((com.badlogic.gdx.d.ItemData) com.badlogic.gdx.loading.LevelScreen.instance.shopDialog.getPackItems().get(i)).iconName);
											itemIcon.setPosition(giftBox.getX(Align.center),giftBox.getY(Align.center),Align.center);
											itemIcon.setScale(0.0f);
											
											owner.addActor(itemIcon);
											
											itemIcon.addAction(Actions.sequence(
													Actions.parallel(
														Actions.scaleTo(1,1,0.2f),
														Actions.moveToAligned(points.get(i).x,points.get(i).y , Align.center,0.2f)
													),
													Actions.moveToAligned(
															com.badlogic.gdx.loading.LevelScreen.instance.slotPositions.get(i).x,
															com.badlogic.gdx.loading.LevelScreen.instance.slotPositions.get(i).y,
															Align.center,
															0.6f,
															com.badlogic.gdx.math.Interpolation.pow5
														),
													Actions.run(new Runnable(){
														@Override
														public void run() {
															// Whichever icon finishes first removes the
															// background and the gift box and re-enables both
															// buttons. Later icons repeat these calls.
															itemIcon.remove();
															background.remove();
															giftBox.remove();
															
															closeButton.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
															playButton.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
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
			
			// This runs after all five tool counts are saved.
			com.badlogic.gdx.loading.LevelScreen.instance.refreshSlots();
		}
	}

	private Vector2 polarOffset(float centerX,float centerY,float radius, float angle){
		return new Vector2(centerX + com.badlogic.gdx.math.MathUtils.cosDeg(angle) * radius,centerY +com.badlogic.gdx.math.MathUtils.sinDeg(angle)*radius);
	}

	@Override
	public void onClick(com.badlogic.gdx.u.Clickable event) {
		// Close is matched by event name, while play is matched by identity against playButton.
		if("close".equals(event.getButtonName())){
			hide();
			
			if(!com.badlogic.gdx.level.LevelManager.getInstance().hasLevel(level.getLevelNumber() + 1)){
				MainGame.instance.setScreen(com.badlogic.gdx.s.MainMenuScreen.instance);
			}
			else if(newWorldUnlocked){
				com.badlogic.gdx.s.LevelMapScreen nextScreen = new com.badlogic.gdx.s.LevelMapScreen(com.badlogic.gdx.level.LevelManager.world);
				MainGame.instance.setScreen(nextScreen);
			}
			else{
				// f_3 is cleared only on the close path. The play path keeps any value that
				// showResult set.
				com.badlogic.gdx.s.LevelMapScreen.instance.skipFinger = false;
				MainGame.instance.setScreen(com.badlogic.gdx.s.LevelMapScreen.instance);
			}
		}
		
		if(playButton==event){
			hide();

			if(!com.badlogic.gdx.level.LevelManager.getInstance().hasLevel(level.getLevelNumber() + 1)){
				// go back to main menu
				MainGame.instance.setScreen(com.badlogic.gdx.s.MainMenuScreen.instance);
			}
			else{
				// play next level
				if(newWorldUnlocked){
					// The fields on e_2.c are set before the screen is switched.
					com.badlogic.gdx.s.LevelMapScreen nextScreen = new com.badlogic.gdx.s.LevelMapScreen(com.badlogic.gdx.level.LevelManager.world);
					com.badlogic.gdx.s.LevelMapScreen.instance.fingerPending = true;
					com.badlogic.gdx.s.LevelMapScreen.instance.skipFinger = true;
					com.badlogic.gdx.s.LevelMapScreen.instance.currentLevel = level.getLevelNumber() + 1;
					
					MainGame.instance.setScreen(nextScreen);
				}
				else{
					MainGame.instance.setScreen(com.badlogic.gdx.s.LevelMapScreen.instance);
				}
			}
		}
	}
	
	/**
	 * This must be called before showResult.
	 */
	public void setLevel(com.badlogic.gdx.level.LevelData level){
		this.level = level;
	}
}
