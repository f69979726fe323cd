package com.badlogic.gdx.d.b;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.a.a_2;
import com.badlogic.gdx.r.a.a.p;
import com.badlogic.gdx.s_2;
import com.badlogic.gdx.utils.LabelFactory;

public class VictoryDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener{

	public static VictoryDialog instance;
	
	com.badlogic.gdx.p.Assets assets = com.badlogic.gdx.p.Assets.getInstance();
	
	com.badlogic.gdx.u.BaseStage owner;
	
	com.badlogic.gdx.r.a.b.c_2 shadowBg;
	
	com.badlogic.gdx.r.a.e_2 panel;
	com.badlogic.gdx.r.a.b.c_2 centerStar;
	com.badlogic.gdx.r.a.b.c_2 leftStar;
	com.badlogic.gdx.r.a.b.c_2 rightStar;
	
	com.badlogic.gdx.r.a.b.d_2 bestScoreLabel;
	com.badlogic.gdx.r.a.b.d_2 scoreLabel;
	com.badlogic.gdx.r.a.e_2 coinGroup;
	com.badlogic.gdx.r.a.b.d_2 coinCountLabel;
	
	com.badlogic.gdx.u.GameButton playButton;
	com.badlogic.gdx.r.a.b.c_2 star1Image;
	com.badlogic.gdx.r.a.b.c_2 star2Image;
	com.badlogic.gdx.r.a.b.c_2 star3Image;
	
	com.badlogic.gdx.u.GameButton closeButton;
	
	private com.badlogic.gdx.level.LevelData level;
	private int worldNumber = 1;
	private boolean newWorldUnlocked = false;
	private s_2 prefs = MainGame.instance.getPreferences();
	/*
	 * Constructor of the specific dialog class
	 * */
	public VictoryDialog(com.badlogic.gdx.u.BaseStage owner){
		
		this.owner = owner;
		
		// background shadow
		shadowBg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
		shadowBg.g(owner.getVisibleWidth(),owner.getVisibleHeight());
		shadowBg.e(-owner.getMarginX(),-owner.getMarginY());
		
		c(shadowBg);

		// background panel
		panel = new com.badlogic.gdx.r.a.e_2();
		
		c(panel);
		
		com.badlogic.gdx.p.GameParticleEffect light1 = new com.badlogic.gdx.p.GameParticleEffect();
		light1.load(com.badlogic.gdx.p.Assets.getFile("particles/light1.p"),"common/");
		
		com.badlogic.gdx.p.GameParticleEffect light2 = new com.badlogic.gdx.p.GameParticleEffect();
		light2.load(com.badlogic.gdx.p.Assets.getFile("particles/light2.p"),"common/");
		
		com.badlogic.gdx.p.GameParticleEffect light3 = new com.badlogic.gdx.p.GameParticleEffect();
		light3.load(com.badlogic.gdx.p.Assets.getFile("particles/light3.p"),"common/");
		
		com.badlogic.gdx.p.GameParticleEffect light4 = new com.badlogic.gdx.p.GameParticleEffect();
		light4.load(com.badlogic.gdx.p.Assets.getFile("particles/light4.p"),"common/");
		
		com.badlogic.gdx.r.a.b.c_2 diban = new com.badlogic.gdx.r.a.b.c_2(assets.getRegion("common/diban1"));
		panel.g(diban.G(),diban.H());
		panel.a(com.badlogic.gdx.GameConfig.width / 2, com.badlogic.gdx.GameConfig.height / 2, 1);
		
		com.badlogic.gdx.c.ParticleEffectActor light1Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.i) light1.getEmitters().c());
		// The light positions are read from the panel's bounds, so its size and position must be
		// set first.
		light1Actor.a(panel.E() - 50, panel.f(1) + 100,1);
		c(light1Actor);
		
		com.badlogic.gdx.c.ParticleEffectActor light2Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.i) light2.getEmitters().c());
		light2Actor.a(panel.J() + 50, panel.f(1) + 100,1);
		c(light2Actor);
		
		com.badlogic.gdx.c.ParticleEffectActor light3Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.i)light3.getEmitters().c());
		light3Actor.a(panel.E() + 20, panel.I() + 50,1);
		c(light3Actor);
		
		com.badlogic.gdx.c.ParticleEffectActor light4Actor = new com.badlogic.gdx.c.ParticleEffectActor((com.badlogic.gdx.graphics.g2d.i)light4.getEmitters().c());
		light4Actor.a(panel.J() - 20, panel.I() + 50,1);
		c(light4Actor);
		
		panel.c(diban);
		
		com.badlogic.gdx.r.a.b.c_2 victoryTitle = new com.badlogic.gdx.r.a.b.c_2(assets.getRegion("common/victorytitle"));
		victoryTitle.a(panel.G() / 2,diban.I() - 15,1);
		panel.c(victoryTitle);
				
		// center star image
		centerStar = com.badlogic.gdx.v.ImageFactory.createImage("common/star10");
		centerStar.a(panel.G() / 2,diban.I() - 80,2);
		panel.c(centerStar);
		
		leftStar = com.badlogic.gdx.v.ImageFactory.createImage("common/star10");
		leftStar.c(15.0f);
		leftStar.a(centerStar.E() - 10,centerStar.f(1) - 15,16);
		panel.c(leftStar);
		
		rightStar = com.badlogic.gdx.v.ImageFactory.createImage("common/star10");
		rightStar.c(-15.0f);
		rightStar.a(centerStar.J()+10,centerStar.f(1) - 15,8);
		panel.c(rightStar);
		
		com.badlogic.gdx.r.a.b.d_2 highestLabel = LabelFactory.createTitleLabel("HIGHEST");
		highestLabel.j(0.6f);
		highestLabel.g(highestLabel.d(),highestLabel.e());
		highestLabel.a(panel.G() / 2 - 15,centerStar.F() -50,18);
		panel.c(highestLabel);
		
		bestScoreLabel = LabelFactory.createTitleLabel("9999");
		bestScoreLabel.j(0.6f);
		bestScoreLabel.a(16);
		bestScoreLabel.g(bestScoreLabel.d(),bestScoreLabel.e());
		bestScoreLabel.a(panel.G() - 80 - 20,highestLabel.f(1),16);
		panel.c(bestScoreLabel);
		
		com.badlogic.gdx.r.a.b.d_2 scoreTitle = LabelFactory.createTextLabel("SCORE");
		scoreTitle.j(0.9f);
		bestScoreLabel.a(16);
		scoreTitle.g(scoreTitle.d(),scoreTitle.e());
		scoreTitle.a(80,highestLabel.F() - 30,10);
		panel.c(scoreTitle);
		
		scoreLabel = LabelFactory.createTitleLabel("0");
		scoreLabel.a(16);
		scoreLabel.j(0.9f);
		scoreLabel.g(scoreLabel.d(),scoreLabel.e());
		scoreLabel.a(panel.G() -80,scoreTitle.f(1),16);
		panel.c(scoreLabel);
		
		com.badlogic.gdx.r.a.b.d_2 coinTitle = LabelFactory.createTextLabel("COIN");
		coinTitle.j(0.9f);
		coinTitle.a(8);
		coinTitle.g(coinTitle.d(),coinTitle.e());
		coinTitle.a(80,scoreTitle.F() - 15,10);
		panel.c(coinTitle);
		
		com.badlogic.gdx.r.a.b.c_2 coinIcon = com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
		coinGroup = new com.badlogic.gdx.r.a.e_2();
		coinGroup.e(false);
		coinGroup.c(coinIcon);
		
		coinCountLabel = LabelFactory.createTitleLabel("x999");
		coinCountLabel.a(8);
		coinCountLabel.j(0.7f);
		coinCountLabel.g(coinCountLabel.d(),coinCountLabel.e());
		coinCountLabel.a(coinIcon.J() + 5,coinIcon.f(1) - 10,8);
		coinGroup.c(coinCountLabel);
		
		// The group width is the icon width plus the label width, and the height is the icon
		// height.
		coinGroup.g(coinIcon.G() + coinCountLabel.d(),coinIcon.H());
		coinGroup.a(panel.G() - 80,coinTitle.f(1) + 5,16);
		panel.c(coinGroup);
		
		playButton = new com.badlogic.gdx.u.GameButton(assets.getRegion("common/anniu-lv"), "playbtn", com.badlogic.gdx.j.AudioNames.Sounds.button);
		playButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		playButton.a(panel.G() / 2,diban.F() + 12,1);
		panel.c(playButton);
		
		com.badlogic.gdx.r.a.b.d_2 nextLabel = LabelFactory.createTitleLabel("Next");
		nextLabel.a(1);
		nextLabel.g(nextLabel.d(),nextLabel.e());
		nextLabel.a(playButton.G()/2,playButton.H()/2,1);
		nextLabel.a(com.badlogic.gdx.r.a.i.disabled);
		playButton.c(nextLabel);
		
		star1Image = com.badlogic.gdx.v.ImageFactory.createImage("common/star11");
		// The star images start hidden. Each one is shown by the first step of its animation.
		star1Image.c(false);
		panel.c(star1Image);
		
		star2Image = com.badlogic.gdx.v.ImageFactory.createImage("common/star11");
		star2Image.c(false);
		panel.c(star2Image);
		
		star3Image = com.badlogic.gdx.v.ImageFactory.createImage("common/star11");
		star3Image.c(false);
		panel.c(star3Image);
		
		closeButton = new com.badlogic.gdx.u.GameButton(assets.getRegion("common/guanbi-anniu"), "close", com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeButton.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeButton.a(diban.e(16)-25,diban.f(2) - 25,1);
		panel.c(closeButton);
		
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
		star1Image.a(panel.G()/2, panel.H()/2,1);
		star2Image.a(panel.G()/2, panel.H()/2,1);
		star3Image.a(panel.G()/2, panel.H()/2,1);
		star1Image.c(false);
		star2Image.c(false);
		star3Image.c(false);
		
		coinCountLabel.a("X " + coinReward);
		
		// level must be set through setLevel before this call. Otherwise these reads throw
		// NullPointerException.
		bestScoreLabel.a("" + level.getHighScore());
		scoreLabel.a("" + level.getCurrentScore());
		
		// buttons stay locked until the beginner gift animation has finished
		if(level.getLevelNumber()==1 && !prefs.b("beginerGift", false)){
			closeButton.a(com.badlogic.gdx.r.a.i.disabled);
			playButton.a(com.badlogic.gdx.r.a.i.disabled);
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
				prefs.a("world", com.badlogic.gdx.level.LevelManager.world).a();
			}
			else{
				com.badlogic.gdx.s.LevelMapScreen.instance.skipFinger = true;
				com.badlogic.gdx.s.LevelMapScreen.instance.fingerPending = true;
				com.badlogic.gdx.s.LevelMapScreen.instance.currentLevel = level.getLevelNumber() + 1;
				
			}
		}
		
		com.badlogic.gdx.level.LevelManager.getInstance().saveProgress();
		
		// The star chain begins only when the action queued on the panel runs.
		panel.a(com.badlogic.gdx.GameConfig.width/2,owner.getTopEdge(),4);
		panel.a(com.badlogic.gdx.utils.ActionHelper.dropInThen(new Runnable(){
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
			star1Image.a(
				a_2.a(
					a_2.a(true),
					a_2.c(3,3,0.3f,com.badlogic.gdx.math.e_2.s),
					a_2.c(0.0f),
					a_2.b(
						a_2.c(1,1,0.2f),
						a_2.a(leftStar.E(),leftStar.F(),0.2f),
						a_2.c(leftStar.r(),0.2f)
					),
					a_2.a(new Runnable(){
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
			star2Image.a(
				a_2.a(
					a_2.a(true),
					a_2.c(3,3,0.3f,com.badlogic.gdx.math.e_2.s),
					a_2.c(0.0f),
					a_2.b(
						a_2.c(1,1,0.2f),
						a_2.a(centerStar.E(),centerStar.F(),0.2f),
						a_2.c(centerStar.r(),0.2f)
					),
					a_2.a(new Runnable(){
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
			star3Image.a(
				a_2.a(
					a_2.a(true),
					a_2.c(3,3,0.3f,com.badlogic.gdx.math.e_2.s),
					a_2.c(0.0f),
					a_2.b(
						a_2.c(1,1,0.2f),
						a_2.a(rightStar.E(),rightStar.F(),0.2f),
						a_2.c(rightStar.r(),0.2f)
					),
					a_2.a(new Runnable(){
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
		if(level.getLevelNumber()==1 && !prefs.b("beginerGift", false)){
			// The flag is saved before any animation starts, so the gift plays at most once even
			// if this method is reached again.
			prefs.a("beginerGift",true).a();
			final com.badlogic.gdx.target.GiftBox giftBox = new com.badlogic.gdx.target.GiftBox(1);
			m startPos = new m(0, com.badlogic.gdx.GameConfig.height);
			giftBox.a(startPos.d, startPos.e, 1);
			giftBox.b(0.1f);
			
			final com.badlogic.gdx.r.a.b.c_2  background = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
			background.g(owner.getVisibleWidth(),owner.getVisibleHeight());
			background.e(-owner.getMarginX(),-owner.getMarginY());
			background.R().L = 0;
			
			owner.b(background);
			background.a(a_2.e(1,0.3f));
			
			// move gift box to target point
			owner.b(giftBox);
			
			giftBox.a(a_2.a(
					a_2.b(
						a_2.c(1,1,0.5f,com.badlogic.gdx.math.e_2.k),
						a_2.a(owner.i() / 2.0f,owner.j() / 2.0f - 150,1,0.5f)
					),
					a_2.a(new Runnable(){

						@Override
						public void run() {
							com.badlogic.gdx.utils.b_2<m> points = new com.badlogic.gdx.utils.b_2<m>();
							// These are five points at radius 170 around the box centre, with
							// angles from 170 down to 10 in steps of 40.
							points.a(new m(polarOffset(giftBox.e(1), giftBox.f(1),170, 170)));
							points.a(new m(polarOffset(giftBox.e(1), giftBox.f(1),170, 130)));
							points.a(new m(polarOffset(giftBox.e(1), giftBox.f(1),170, 90)));
							points.a(new m(polarOffset(giftBox.e(1),giftBox.f(1),170, 50)));
							points.a(new m(polarOffset(giftBox.e(1), giftBox.f(1),170, 10)));
							
							p bounce = new p();
							bounce.a(a_2.b(
								a_2.b(0,-4,1 * 0.04f),
								a_2.c(1.2f, 0.8f, 1 * 0.04f)
							));
							bounce.a(a_2.b(
									a_2.b(0,10,1 * 0.1f),
									a_2.c(0.8f, 1.2f, 1 * 0.1f)
							));
							bounce.a(a_2.b(
									a_2.b(0,-6,0.06f * 1),
									a_2.c(1f, 1f, 0.06f * 1)
							));
							
							com.badlogic.gdx.r.a.b.d_2 tip = LabelFactory.createButtonLabel("You get one giftpack!");
							tip.a(1);
							tip.j(1.3f);
							tip.g(tip.d(),tip.e());
							tip.a(giftBox.e(1),giftBox.I() + 150,4);
							owner.b(tip);
							
							tip.a(a_2.a(1.5f,a_2.a()));
							
							giftBox.a(a_2.a(
								a_2.c(2.0f),
								bounce,
								a_2.c(0.1f),
								a_2.a(new Runnable(){
									@Override
									public void run() {
										giftBox.open();
										
										// play buypack sound
										com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.buypack);
										
										// Index i is also used to read points, which holds five
										// entries, and to read a_2.a.c. Both need an entry for
										// every i. If the loop runs zero times, the buttons are
										// never re-enabled.
										for(int i=0;i<com.badlogic.gdx.loading.LevelScreen.instance.shopDialog.getPackItems().b_4;i++){
											
											final com.badlogic.gdx.r.a.b.c_2 itemIcon = com.badlogic.gdx.v.ImageFactory.createImage(((com.badlogic.gdx.d.ItemData) com.badlogic.gdx.loading.LevelScreen.instance.shopDialog.getPackItems().a(i)).iconName);
											itemIcon.a(giftBox.e(1),giftBox.f(1),1);
											itemIcon.b(0.0f);
											
											owner.b(itemIcon);
											
											itemIcon.a(a_2.a(
													a_2.b(
														a_2.c(1,1,0.2f),
														a_2.a(points.a(i).d,points.a(i).e , 1,0.2f)
													),
													a_2.a(
															com.badlogic.gdx.loading.LevelScreen.instance.slotPositions.a(i).d,
															com.badlogic.gdx.loading.LevelScreen.instance.slotPositions.a(i).e,
															1,
															0.6f,
															com.badlogic.gdx.math.e_2.s
														),
													a_2.a(new Runnable(){
														@Override
														public void run() {
															// Whichever icon finishes first removes the
															// background and the gift box and re-enables both
															// buttons. Later icons repeat these calls.
															itemIcon.t();
															background.t();
															giftBox.t();
															
															closeButton.a(com.badlogic.gdx.r.a.i.enabled);
															playButton.a(com.badlogic.gdx.r.a.i.enabled);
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
			prefs.a("tools_meteorite",prefs.b("tools_meteorite", 0)+1).a();
			prefs.a("tools_wind",prefs.b("tools_wind",0)+1).a();
			prefs.a("tools_hammer",prefs.b("tools_hammer",0)+1).a();
			prefs.a("tools_bomb",prefs.b("tools_bomb",0)+1).a();
			prefs.a("tools_lightning",prefs.b("tools_lightning",0)+1).a();
			
			// This runs after all five tool counts are saved.
			com.badlogic.gdx.loading.LevelScreen.instance.refreshSlots();
		}
	}

	private m polarOffset(float centerX,float centerY,float radius, float angle){
		return new m(centerX + com.badlogic.gdx.math.f.d(angle) * radius,centerY +com.badlogic.gdx.math.f.c(angle)*radius);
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
