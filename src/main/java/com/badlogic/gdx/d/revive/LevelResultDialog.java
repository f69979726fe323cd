/*
 * Builds a level-start panel over a dimming shadow. The constructor looks up the level's data and
 * lays out a title, three star images, goal text chosen by level type, a Start button and a close
 * button, all placed relative to the panel background. show() moves the panel above the stage and
 * runs a drop-in action, and hide() also detaches the dialog. onClick routes both buttons by the
 * names given to them here; Start hides the dialog and switches the game to a LoadingScreen for
 * the same level number.
 */
package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.d.d.TargetCountdown;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.s.LoadingScreen;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.ActionHelper;

public class LevelResultDialog extends BaseDialog implements OnClickListener {

	Assets resources = Assets.getInstance();
	/**
	 * Static reference to the most recently constructed dialog. It is assigned as the
	 * constructor's last step, so it is set even if the dialog is never shown, and hide() does not
	 * clear it.
	 */
	public static LevelResultDialog instance;
	
	GameButton startButton;
	Group panel;
	Image shadow;
	BaseStage stage;
	/**
	 * Kept so onClick can start the same level the panel describes.
	 */
	int levelNumber;
	public LevelResultDialog(BaseStage game,int levelNumber) {
		this.levelNumber = levelNumber;
		LevelData level = LevelManager.getInstance().getLevel(levelNumber);
		this.stage = game;
		shadow = ImageFactory.createImage("common/shadowbg");
		// Sized to the stage's visible area and shifted by the negative margins, so the shadow
		// also covers the margin strips outside the area that starts at the origin.
		shadow.setSize(game.getVisibleWidth(),game.getVisibleHeight());
		shadow.setPosition(-game.getMarginX(), -game.getMarginY());
		addActor(shadow);
		panel = new Group();
		addActor(panel);
		Image diban = new Image(resources.getRegion("common/diban1"));
		panel.addActor(diban);
		// The panel takes the background image's size, so every later position in panel
		// coordinates is measured against that image.
		panel.setSize(diban.getWidth(), diban.getHeight());
		panel.setPosition(GameConfig.width/2, GameConfig.height/2, Align.center);
		Image tongyong = new Image(resources.getRegion("common/tongyong-di"));
		tongyong.setPosition(panel.getWidth()/2, diban.getTop() - 15, Align.center);
		panel.addActor(tongyong);
		Label label = LabelFactory.createTitleLabel("Level " + levelNumber);
		label.setFontScale(1);
		label.setSize(label.getPrefWidth(), label.getPrefHeight());
		label.setPosition(tongyong.getX(Align.center), tongyong.getY(Align.center)+3, Align.center);
		panel.addActor(label);
		Image star1 = ImageFactory.createImage("common/star10");
		// The centre star hangs 80 px below the panel top. The side stars are tilted ±15°, placed
		// 10 px outside it and 15 px lower, and the goal text below starts from star3's bottom.
		star1.setPosition(panel.getWidth()/2, diban.getTop()-80, Align.top);
		panel.addActor(star1);
		Image star2 = ImageFactory.createImage("common/star10");
		star2.setRotation(+15);
		star2.setPosition(star1.getX()-10, star1.getY(Align.center)-15, Align.right);
		panel.addActor(star2);
		Image star3 = ImageFactory.createImage("common/star10");
		star3.setRotation(-15);
		star3.setPosition(star1.getRight()+10, star1.getY(Align.center)-15, Align.left);
		panel.addActor(star3);
		// Level type 0 asks for a score within a time limit and is laid out as two centred rows
		// plus a closing line. Types 1 and 2 are handled below; any other type shows no goal text.
		if(level.getLevelType()==0){
			Label reach = LabelFactory.createTextLabel("Reach");
			reach.setAlignment(Align.left);
			reach.setFontScale(0.7f);
			reach.setSize(reach.getPrefWidth(), reach.getPrefHeight());
			
			Label p1 = LabelFactory.createTitleLabel(level.getScoreTarget()+"");
			p1.setAlignment(Align.left);
			p1.setFontScale(0.7f);
			p1.setSize(p1.getPrefWidth(), p1.getPrefHeight());
			
			Label label2 = LabelFactory.createTextLabel("points");
			label2.setAlignment(Align.left);
			label2.setFontScale(0.7f);
			label2.setSize(label2.getPrefWidth(), label2.getPrefHeight());
			
			// Centring counts only the three label widths. For example, a 500 px panel with labels
			// of 80, 60 and 90 px gives (500-230)/2 = 135, and the two 12 px gaps then push the
			// row 12 px right of true centre.
			float leftmargin = (panel.getWidth()-reach.getWidth()-p1.getWidth()-label2.getWidth())/2 ;
			reach.setPosition(leftmargin , star3.getY()-40, Align.topLeft);
			panel.addActor(reach);
			
			p1.setPosition(reach.getRight() + 12, reach.getY(Align.center), Align.left);
			panel.addActor(p1);
			
			label2.setPosition(p1.getRight() + 12, p1.getY(Align.center), Align.left);
			panel.addActor(label2);
			Label in = LabelFactory.createTextLabel("in time");
			in.setAlignment(Align.center);
			in.setFontScale(0.7f);
			in.setSize(in.getPrefWidth(), in.getPrefHeight());
			
			Label num = LabelFactory.createTitleLabel(level.getTime()+"");
			num.setAlignment(Align.center);
			num.setFontScale(0.7f);
			num.setSize(num.getPrefWidth(), num.getPrefHeight());
			
			Label _s = LabelFactory.createTextLabel("s");
			_s.setAlignment(Align.center);
			_s.setFontScale(0.7f);
			_s.setSize(_s.getPrefWidth(), _s.getPrefHeight());
			
			leftmargin = (panel.getWidth()-in.getWidth()-num.getWidth()-_s.getWidth())/2 ;
			// The second row hangs 5 px below the first row's bottom and is centred the same way,
			// from its own three widths.
			in.setPosition(leftmargin, label2.getY()-5, Align.topLeft);
			panel.addActor(in);
			
			num.setPosition(in.getRight() + 12, in.getY(Align.center), Align.left);
			panel.addActor(num);
			
			_s.setPosition(num.getRight()+12, in.getY(Align.center), Align.left);
			panel.addActor(_s);
			Label tocp = LabelFactory.createTextLabel("to complete the level");
			tocp.setAlignment(Align.center);
			tocp.setFontScale(0.7f);
			tocp.setSize(tocp.getPrefWidth(), tocp.getPrefHeight());
			tocp.setPosition(panel.getWidth() / 2, _s.getY() - 5, Align.top);
			panel.addActor(tocp);
		}
		// Level type 1 asks the player to clear the balls and collect targets. One icon is shown
		// per target the level enables.
		if(level.getLevelType()==1){
			Label clearLabel = LabelFactory.createTitleLabel("Clear all ball");
			clearLabel.setAlignment(Align.center);
			clearLabel.setFontScale(0.7f);
			clearLabel.setSize(clearLabel.getPrefWidth(), clearLabel.getPrefHeight());
			clearLabel.setPosition(panel.getWidth() / 2, star3.getY() - 40, Align.top);
			panel.addActor(clearLabel);
			
			Label collectLabel = LabelFactory.createTextLabel("and Collect");
			collectLabel.setAlignment(Align.left);
			collectLabel.setFontScale(0.7f);
			collectLabel.setSize(collectLabel.getPrefWidth(), collectLabel.getPrefHeight());
			
			// Icons are added in the fixed order stone, ice, cage, bird, key, passing 1 to 5 as
			// the first argument and the level's count for that target as the second.
			Array<TargetCountdown> items = new Array<TargetCountdown>();
			if(level.isStoneTarget()){
				TargetCountdown t = new TargetCountdown(1, level.getStoneNum());
				items.add(t);
			}
			if(level.isIceTarget()){
				TargetCountdown t = new TargetCountdown(2, level.getIceNum());
				items.add(t);
			}
			if(level.isCageTarget()){
				TargetCountdown t = new TargetCountdown(3, level.getCageNum());
				items.add(t);
			}
			if(level.isBirdTarget()){
				TargetCountdown t = new TargetCountdown(4, level.getBirdNum());
				items.add(t);
			}
			if(level.isKeyTarget()){
				TargetCountdown t = new TargetCountdown(5, level.getKeyNum());
				items.add(t);
			}
			float siderwidth = 22;
			// This line assumes at least one target is enabled; with none, items.get(0) throws. It
			// also assumes every icon has the first icon's width.
			float iconsWidth = items.size * items.get(0).getWidth();
			// The 22 px is reserved on each side of the icons. For example, a 500 px panel, a 120
			// px label and three 50 px icons give (500-120-44-150)/2 = 93.
			float leftMargin = (panel.getWidth() - collectLabel.getWidth() - siderwidth * 2 - iconsWidth) / 2 ;
			
			collectLabel.setPosition(leftMargin, clearLabel.getY()-15, Align.topLeft);
			panel.addActor(collectLabel);
			
			// The first icon sits 12 px right of the label, each later one 16 px right of the one before.
			items.get(0).setPosition(collectLabel.getRight() + 12, collectLabel.getY(Align.center), Align.left);
			panel.addActor(items.get(0));
			// Icons two and three are placed explicitly, and the loop places any from the fourth
			// on. Each icon therefore chains off the previous icon's right edge.
			if(items.size>=2){
				items.get(1).setPosition(items.get(0).getRight() + 16, collectLabel.getY(Align.center), Align.left);
				panel.addActor(items.get(1));
			}
			if(items.size>=3){
				items.get(2).setPosition(items.get(1).getRight() + 16, collectLabel.getY(Align.center), Align.left);
				panel.addActor(items.get(2));
			}
			for (int n = 3; n < items.size; n++) {
				items.get(n).setPosition(items.get(n - 1).getRight() + 16, collectLabel.getY(Align.center), Align.left);
				panel.addActor(items.get(n));
			}
			Label tocp = LabelFactory.createTextLabel("to complete the level");
			tocp.setAlignment(Align.center);
			tocp.setFontScale(0.7f);
			tocp.setSize(tocp.getPrefWidth(), tocp.getPrefHeight());
			tocp.setPosition(panel.getWidth() / 2, collectLabel.getY() - 15, Align.top);
			panel.addActor(tocp);
		}
		// Level type 2 asks only for clearing the balls, so it shows just two lines.
		if(level.getLevelType()==2){
			Label clearLabel = LabelFactory.createTitleLabel("Clear all ball");
			clearLabel.setAlignment(Align.center);
			clearLabel.setFontScale(0.7f);
			clearLabel.setSize(clearLabel.getPrefWidth(), clearLabel.getPrefHeight());
			clearLabel.setPosition(panel.getWidth() / 2, star3.getY() - 40, Align.top);
			panel.addActor(clearLabel);
			Label tocp = LabelFactory.createTextLabel("to complete the level");
			tocp.setAlignment(Align.center);
			tocp.setFontScale(0.7f);
			tocp.setSize(tocp.getPrefWidth(), tocp.getPrefHeight());
			tocp.setPosition(panel.getWidth() / 2, clearLabel.getY() - 5, Align.top);
			panel.addActor(tocp);
		}
		// onClick matches the names "startbtn" and "close". If either name changes here without a
		// matching change there, that button's click does nothing.
		startButton = new GameButton(resources.getRegion("common/anniu-lv"), "startbtn", AudioNames.Sounds.button);
		startButton.setOnClickListener((OnClickListener) this);
		startButton.setPosition(panel.getWidth() / 2, diban.getY() + 12, Align.center);
		panel.addActor(startButton);

		Label startLabel = LabelFactory.createTitleLabel("Start");
		startLabel.setAlignment(Align.center);
		startLabel.setSize(startLabel.getPrefWidth(), startLabel.getPrefHeight());
		startLabel.setPosition(startButton.getWidth() / 2, startButton.getHeight() / 2, Align.center);
		// Not touchable, so touches on the text reach the button underneath.
		startLabel.setTouchable(Touchable.disabled);
		startButton.addActor(startLabel);
		GameButton closeButton = new GameButton(resources.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
		closeButton.setOnClickListener((OnClickListener) this);
		// The close button's centre sits 25 px in from the background's top-right corner.
		closeButton.setPosition(diban.getX(Align.right) - 25, diban.getY(Align.top) - 25, Align.center);
		panel.addActor(closeButton);
		instance = this;
	}

	@Override
	public void show() {
		super.show();
		// Overrides the centered placement from the constructor: the panel's bottom-center sits at
		// the stage's top edge, and the panel drops in from there.
		panel.setPosition(GameConfig.width/2, stage.getTopEdge(), Align.bottom);
		// The Runnable passed as the action's final step is empty, so nothing runs after the
		// drop-in.
		panel.addAction(ActionHelper.dropInHoldThen(new Runnable() {
			
			@Override
			public void run() {
				// 无需额外操作
			}
		}));
	}

	@Override
	public void hide() {
		super.hide();
		// Detaches the dialog from its parent after the base hide. To show it again, it has to be
		// added back to a stage.
		remove();
	}

	@Override
	public void onClick(Clickable event) {
		// These are two independent checks against fixed strings. A null or unknown name matches
		// neither, so the click is ignored.
		if("close".equals(event.getButtonName())){
			hide();
		}
		if("startbtn".equals(event.getButtonName())){
			// The dialog is hidden before the screen switch, so it is already detached when the
			// loading screen for levelNumber takes over.
			hide();
			LoadingScreen startgame = new LoadingScreen(levelNumber);
			MainGame.instance.setScreen(startgame);
		}
	}

}
