/*
 * Shows a confirmation dialog that asks the player whether to return, and warns that returning
 * costs one life. The constructor builds a full-screen shadow and a centred panel holding a title,
 * an image with a "-1" label, a warning line and two buttons. Most actors are positioned from the
 * bounds of actors placed before them, so the build order matters. show() starts the panel above
 * the stage and lets ActionHelper drop it in. onClick either closes the dialog or takes a life and
 * switches to LevelMapScreen.instance.
 */
package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.ImageFactory;

public class ExitDialog extends BaseDialog implements OnClickListener {

    /**
     * Set at the end of the constructor, so it holds the most recently built dialog; nothing here
     * clears it.
     */
    public static ExitDialog instance;
    private Assets resources = Assets.getInstance();
    /**
     * Read when the dialog is built, so MainGame.instance must already exist by then.
     */
    private Preferences playerData = MainGame.instance.getPreferences();
    private BaseStage stage;
    private Image shadow;
    private Group panel;

    public ExitDialog(BaseStage parent) {
        this.stage = parent;
        shadow = ImageFactory.createImage("common/shadowbg");
        // Sizing to the visible area and shifting by the negative margins makes the shadow cover
        // the whole visible screen, including any margin outside the stage's logical bounds.
        shadow.setSize(parent.getVisibleWidth(), parent.getVisibleHeight());
        shadow.setPosition(-parent.getMarginX(), -parent.getMarginY());
        addActor(shadow);

        panel = new Group();
        addActor(panel);
        Image panelBg = new Image(resources.getRegion("common/diban3"));
        panel.addActor(panelBg);
        // The panel takes the background's size, so every later panel.getWidth()/2 centre matches
        // the background.
        panel.setSize(panelBg.getWidth(), panelBg.getHeight());
        panel.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);

        Image panelTitleBg = new Image(resources.getRegion("common/tongyong-di"));
        panelTitleBg.setPosition(panel.getWidth() / 2f, panelBg.getTop() - 15, Align.center);
        panel.addActor(panelTitleBg);

        Label title = LabelFactory.createTitleLabel("Return?");
        title.setFontScale(1f);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        title.setPosition(panelTitleBg.getX(Align.center), panelTitleBg.getY(Align.center) + 3, Align.center);
        panel.addActor(title);


        Group loseOne = new Group();
        // Without a transform the group's children are drawn by offset only, so any scale or
        // rotation set on this group would not be applied.
        loseOne.setTransform(false);

        Image life = ImageFactory.createImage("common/xin-sui");
        Label coinCount = LabelFactory.createTextLabel("-1");
        coinCount.setFontScale(1.3f);

        coinCount.setSize(coinCount.getPrefWidth(), coinCount.getPrefHeight());
        coinCount.setPosition(life.getRight(), life.getY(Align.center) - 20, Align.left);

        loseOne.addActor(life);
        loseOne.addActor(coinCount);


        // The width is the image width plus the label's preferred width, so centring the group at
        // the next line centres the image and the label together.
        loseOne.setSize(coinCount.getPrefWidth() + life.getWidth(), life.getHeight());
        // getY() is the title's bottom edge, so the group's top sits 70 units below the title.
        loseOne.setPosition(panel.getWidth() / 2f, title.getY() - 70, Align.top);
        panel.addActor(loseOne);


        Label loseLife = LabelFactory.createTextLabel("You will lose one life");
        loseLife.setAlignment(Align.center);
        loseLife.setFontScale(0.7f);
        loseLife.setSize(loseLife.getPrefWidth(), loseLife.getPrefHeight());
        loseLife.setPosition(panel.getWidth() / 2f, loseOne.getY() - 30, Align.top);
        panel.addActor(loseLife);

        GameButton btnNo = new GameButton(resources.getRegion("common/anniu-lanse1"), "noBtn", AudioNames.Sounds.button);
        btnNo.setOnClickListener((OnClickListener) this);
        // The No button's bottom-right corner is 20 units left of centre and the Okay button's
        // bottom-left corner is 20 units right of it, leaving a 40-unit gap centred on the panel.
        btnNo.setPosition(panel.getWidth() / 2f - 20, panelBg.getY() + 50, Align.bottomRight);
        panel.addActor(btnNo);

        Label btnNoText = LabelFactory.createButtonLabel("No");
        btnNoText.setAlignment(Align.center);
        // A label that is not touchable lets taps on the text reach the button underneath.
        btnNoText.setTouchable(Touchable.disabled);
        btnNoText.setSize(btnNoText.getPrefWidth(), btnNoText.getPrefHeight());
        btnNoText.setPosition(btnNo.getWidth() / 2f, btnNo.getHeight() / 2f, Align.center);
        btnNo.addActor(btnNoText);

        GameButton btnOK = new GameButton(resources.getRegion("common/anniu-lv1"), "okayBtn", AudioNames.Sounds.button);
        btnOK.setOnClickListener((OnClickListener) this);
        btnOK.setPosition(panel.getWidth() / 2f + 20, btnNo.getY(), Align.bottomLeft);
        panel.addActor(btnOK);

        Label btnOKText = LabelFactory.createButtonLabel("Okay");
        btnOKText.setAlignment(Align.center);
        btnOKText.setTouchable(Touchable.disabled);
        btnOKText.setSize(btnOKText.getPrefWidth(), btnOKText.getPrefHeight());
        btnOKText.setPosition(btnOK.getWidth() / 2f, btnOK.getHeight() / 2f, Align.center);
        btnOK.addActor(btnOKText);


        instance = this;
    }

    @Override
    public void show() {
        super.show();
        // Putting the panel's bottom at the stage's top edge starts it above the visible area, and
        // dropInHoldThen moves it into place; its callback does nothing.
        panel.setPosition(GameConfig.width / 2, stage.getTopEdge(), Align.bottom);
        panel.addAction(ActionHelper.dropInHoldThen(new Runnable() {
            @Override
            public void run() {
                // nothing to do once the panel is in place
            }
        }));
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onClick(Clickable event) {
        // Both checks run on every click, but the two button names differ, so at most one branch
        // acts.
        if ("noBtn".equals(event.getButtonName())) {
            // LevelMapScreen.instance must be non-null here.
            LevelMapScreen.instance.introPending = false;
            hide();
            remove();

        }
        if ("okayBtn".equals(event.getButtonName())) {
            remove();
            // A missing "life" key counts as 0, so it becomes -1; otherwise, for example, 3
            // becomes 2. flush() writes the change out straight away.
            playerData.putInteger("life", playerData.getInteger("life", 0) - 1).flush();
            // Audio is resumed before the screen switches to the level map.
            AudioManager.getInstance().resumeAll();
            MainGame.instance.setScreen(LevelMapScreen.instance);

        }
    }
}
