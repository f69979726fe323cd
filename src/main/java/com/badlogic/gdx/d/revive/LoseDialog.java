/*
 * Builds and shows a modal lose dialog: a dimmed backdrop, then a panel holding a title, three
 * star images, a retry button, an icon with a count label and a close button. The constructor lays
 * out every actor once relative to the panel's background image, and show() slides the panel in
 * from the stage's top edge. Both buttons report to onClick on this dialog, which hides it and
 * switches to the shared LevelMapScreen. setLevel must run before a retry click, because retry
 * reads the stored level's number.
 */
package com.badlogic.gdx.d.revive;

import protection.runtime.check.TamperGuard;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.utils.ActionHelper;

public class LoseDialog extends BaseDialog implements OnClickListener {

	/**
	 * Assigned at the end of the constructor, so it holds the most recently built dialog and stays
	 * null until one is built.
	 */
	public static LoseDialog instance;
	
	Image shadowBg;
	Group panel;
	LevelData level;
	GameButton retryButton;

	Assets assets = Assets.getInstance();

	BaseStage stage;

	public LoseDialog(BaseStage screen) {
		// Each constructor and method body starts by passing TamperGuard.isTampered() to
		// TamperGuard.report as 1 or 0.
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);

		this.stage = screen;
		shadowBg = ImageFactory.createImage("common/shadowbg");
		shadowBg.setSize(screen.getVisibleWidth(), screen.getVisibleHeight());
		// Negative margins shift the backdrop so that it spans the whole visible area, margins
		// included, and not only the GameConfig area.
		shadowBg.setPosition(-screen.getMarginX(), -screen.getMarginY());
		addActor(shadowBg);
		
		panel = new Group();
		addActor(panel);
		
		Image bg = new Image(assets.getRegion("common/diban1"));
		panel.addActor(bg);
		// The panel takes the background's size, so the children below are positioned against the
		// background's edges.
		panel.setSize(bg.getWidth(), bg.getHeight());
		panel.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);
		
		
		Image title = new Image(assets.getRegion("common/losetitle"));
		title.setPosition(panel.getWidth() / 2, bg.getTop() - 15, Align.center);
		panel.addActor(title);
		
		Image ic = ImageFactory.createImage("common/star10");
		ic.setPosition(panel.getWidth() / 2, bg.getTop() - 80, Align.top);
		panel.addActor(ic);
		
		Image ic1 = ImageFactory.createImage("common/star10");
		ic1.setRotation(15.0F);
		// The side stars sit 10 units outside the middle star's left and right edges and 15 below
		// its center, and are tilted by plus and minus 15 degrees.
		ic1.setPosition(ic.getX()- 10, ic.getY(Align.center) - 15, Align.right);
		panel.addActor(ic1);
		
		Image ic2 = ImageFactory.createImage("common/star10");
		ic2.setRotation(-15.0F);
		ic2.setPosition(ic.getRight()+ 10, ic.getY(Align.center) - 15, Align.left);
		panel.addActor(ic2);
		
		retryButton = new GameButton(assets.getRegion("common/anniu-lv"), "retrybtn", AudioNames.Sounds.button);
		retryButton.setOnClickListener((OnClickListener) this);
		retryButton.setPosition(panel.getWidth() / 2, bg.getY() + 12, Align.center);
		panel.addActor(retryButton);
		
		 Label tmp = LabelFactory.createTitleLabel("Retry");
		tmp.setAlignment(Align.center);
		// The label is sized to its preferred size first, so that centering it with Align.center
		// uses its real dimensions.
		tmp.setSize(tmp.getPrefWidth(), tmp.getPrefHeight());
		tmp.setPosition(retryButton.getWidth() / 2, retryButton.getHeight() / 2, Align.center);
		// With touch disabled on the label, clicks on the text fall through to the retry button.
		tmp.setTouchable(Touchable.disabled);
		retryButton.addActor(tmp);
		
		Group vgroup = new Group();
		vgroup.setTransform(false);
		Image adIcon = ImageFactory.createImage("common/xin-sui");
		Label keyCountLabel = LabelFactory.createTextLabel("-1");
		keyCountLabel.setFontScale(1.3f);
		keyCountLabel.setSize(keyCountLabel.getPrefWidth(), keyCountLabel.getPrefHeight());
		keyCountLabel.setPosition(adIcon.getRight(), adIcon.getY(Align.center) - 20, Align.left);
		vgroup.addActor(adIcon);
		vgroup.addActor(keyCountLabel);
		vgroup.setSize(adIcon.getWidth()+keyCountLabel.getPrefWidth(), adIcon.getHeight());
		// The group's top edge sits 10 units below the panel's vertical middle.
		vgroup.setPosition(panel.getWidth() / 2, panel.getHeight() / 2 - 10, Align.top);
		panel.addActor(vgroup);
		
		
		GameButton closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
		closeButton.setOnClickListener((OnClickListener) this);
		// The close button is centered 25 units in from the background's top-right corner.
		closeButton.setPosition(bg.getX(Align.right) -25, bg.getY(Align.top) - 25, Align.center);
		panel.addActor(closeButton);
		
		instance = this;
	}

	public void show() {
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
		super.show();
		// This overrides the centered position from the constructor and puts the panel's bottom
		// edge at the stage's top edge, where the drop-in starts.
		panel.setPosition(GameConfig.width / 2, stage.getTopEdge(), Align.bottom);
		panel.addAction(ActionHelper.dropInThen(new Runnable() {
			{
				TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
			}

			@Override
			public void run() {
				TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
			}
		}));
	}

	public void setLevel(LevelData level) {
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
		// If this is never called, a retry click throws a NullPointerException at
		// level.getLevelNumber().
		this.level = level;
	}

	@Override
	public void onClick(Clickable event) {
		TamperGuard.report(TamperGuard.isTampered() ? 1 : 0);
		// The retry button is matched by identity, while close is matched by button name. The two
		// checks are separate ifs, not else-if.
		if (retryButton == event) {
			hide();
			// Both fields are written on the shared screen before setScreen is called, so they are
			// already set when the screen switches.
			LevelMapScreen.instance.introPending = true;
			LevelMapScreen.instance.currentLevel = level.getLevelNumber();
			MainGame.instance.setScreen(LevelMapScreen.instance);
		}

		if ("close".equals(event.getButtonName())) {
			// This path leaves introPending and currentLevel on the shared object as they were, so
			// values from an earlier retry carry over.
			hide();
			MainGame.instance.setScreen(LevelMapScreen.instance);
		}
	}

}
