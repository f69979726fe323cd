/*
 * Shows a "Rate Us" prompt: a shadow, a panel with a title, a star image, three centred text
 * lines, a Rate button and a close button in the corner. show() places the panel above the stage
 * and animates it down. hide() calls super.hide() and also detaches the dialog, so every close
 * path removes it from the stage. Either button closes the dialog; the Rate button then calls
 * MainGame.instance.rate().
 */
package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.MainGame;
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
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.ImageFactory;

public class RateDialog extends BaseDialog implements OnClickListener {

    /**
     * Assigned at the end of the constructor and never cleared here, so it refers to the last
     * dialog built.
     */
    public static RateDialog instance;
    Assets resources = Assets.getInstance();
    BaseStage stage;
    Image shadow;
    Group panel;
    GameButton rateButton;

    public RateDialog(BaseStage parent) {
        this.stage = parent;
        shadow = ImageFactory.createImage("common/shadowbg");
        shadow.setSize(parent.getVisibleWidth(), parent.getVisibleHeight());
        // The negative margins stretch the shadow over the whole visible area, beyond the stage's
        // logical origin.
        shadow.setPosition(-parent.getMarginX(), -parent.getMarginY());
        addActor(shadow);

        panel = new Group();
        addActor(panel);
        Image panelBg = new Image(resources.getRegion("common/diban1"));
        panel.addActor(panelBg);
        // Giving the panel the background's size keeps the centre-based positions below aligned
        // with the background.
        panel.setSize(panelBg.getWidth(), panelBg.getHeight());
        panel.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);

        Image panelTitleBg = new Image(resources.getRegion("common/tongyong-di"));
        panelTitleBg.setPosition(panel.getWidth() / 2f, panelBg.getTop() - 15, Align.center);
        panel.addActor(panelTitleBg);

        Label title = LabelFactory.createTitleLabel("Rate Us");
        title.setFontScale(1f);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        title.setPosition(panelTitleBg.getX(Align.center), panelTitleBg.getY(Align.center) + 3, Align.center);
        panel.addActor(title);


        Image star = ImageFactory.createImage("images/fivestar.png");
        // The image is given its preferred size before it is positioned, so the Align.top
        // placement uses its real height.
        star.setSize(star.getPrefWidth(), star.getPrefHeight());
        star.setPosition(panel.getWidth() / 2f, title.getY() - 40, Align.top);
        panel.addActor(star);

        String content = "If you like the game";
        Label paragraph = LabelFactory.createTextLabel(content);
        paragraph.setAlignment(Align.center);
        paragraph.setSize(paragraph.getPrefWidth(), paragraph.getPrefHeight());
        // The text lines stack downward: each top edge is measured from the bottom of the actor
        // above, 25 units below the star and then 15 units below each earlier line.
        paragraph.setPosition(panel.getWidth() / 2f, star.getY() - 25, Align.top);
        panel.addActor(paragraph);

        Label paragraph2 = LabelFactory.createTextLabel("Wound you please give");
        paragraph2.setAlignment(Align.center);
        paragraph2.setSize(paragraph2.getPrefWidth(), paragraph2.getPrefHeight());
        paragraph2.setPosition(panel.getWidth() / 2f, paragraph.getY() - 15, Align.top);
        panel.addActor(paragraph2);

        Label paragraph3 = LabelFactory.createTextLabel("us 5 star");
        paragraph3.setAlignment(Align.center);
        paragraph3.setSize(paragraph3.getPrefWidth(), paragraph3.getPrefHeight());
        paragraph3.setPosition(panel.getWidth() / 2f, paragraph2.getY() - 15, Align.top);
        panel.addActor(paragraph3);


        rateButton = new GameButton(resources.getRegion("common/anniu-lanse1"), "ratebtn", AudioNames.Sounds.button);
        rateButton.setOnClickListener((OnClickListener) this);
        // The button is centred horizontally, with its bottom 45 units above the bottom of the
        // background.
        rateButton.setPosition(panel.getWidth() / 2f, panelBg.getY() + 45, Align.bottom);
        panel.addActor(rateButton);

        Label rateText = LabelFactory.createTitleLabel("Rate");
        rateText.setAlignment(Align.center);
        rateText.setSize(rateText.getPrefWidth(), rateText.getPrefHeight());
        rateText.setPosition(rateButton.getWidth() / 2f, rateButton.getHeight() / 2f, Align.center);
        // Without touch, taps on the text go through to rateButton.
        rateText.setTouchable(Touchable.disabled);
        rateButton.addActor(rateText);

        GameButton closeBtn = new GameButton(resources.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
        closeBtn.setOnClickListener((OnClickListener) this);
        // The close button is centred 25 units in from the background's top-right corner.
        closeBtn.setPosition(panelBg.getX(Align.right) - 25, panelBg.getY(Align.top) - 25, Align.center);
        panel.addActor(closeBtn);

        instance = this;
    }

    @Override
    public void show() {
        super.show();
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
        // After this remove() the dialog has no parent, so the remove() calls that follow in
        // onClick have nothing left to detach.
        remove();
    }

    @Override
    public void onClick(Clickable event) {
        if ("close".equals(event.getButtonName())) {
            hide();
            remove();
        }
        if ("ratebtn".equals(event.getButtonName())) {
            hide();
            remove();
            // rate() runs only after the dialog has been hidden and detached.
            MainGame.instance.rate();

        }
    }
}
