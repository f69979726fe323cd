/*
 * Shows the life count from the "life" preference and a status label, and refreshes both every
 * frame in act. The status reads "Full" when the count is at or above LifeTimer.MAX_LIFE;
 * otherwise it shows LifeTimer.getCountdownText(). The optional add button is touchable only while
 * lives are below the maximum. A click opens the ReviveDialog when one was given.
 */
package com.badlogic.gdx.target;

import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.d.revive.ReviveDialog;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.LifeTimer;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.v.ImageFactory;

public class LifeDialog extends Group implements OnClickListener {
    private Assets assets = Assets.getInstance();
    private GameButton addButton;
    private Image lifeImage;
    private Label lifeLabel;
    private Label statusLabel;
    private Preferences gameData = MainGame.instance.getPreferences();
    private ReviveDialog livesDialog;

    public LifeDialog(ReviveDialog listener, boolean showAddButton) {
        super();
        this.livesDialog = listener;

        Image bg = ImageFactory.createImage("common/jingbi-bg");
        addActor(bg);

        this.lifeImage = ImageFactory.createImage("level/shengmin");
        // The life image sits slightly outside the bottom-left corner, and the count label below
        // is centred on it.
        this.lifeImage.setPosition(-6, -4);
        addActor(this.lifeImage);

        this.lifeLabel = LabelFactory.createCounterLabel("" + gameData.getInteger("life", 0));
        this.lifeLabel.setAlignment(Align.center);
        this.lifeLabel.setPosition(this.lifeImage.getX(Align.center), this.lifeImage.getY(Align.center), Align.center);
        addActor(lifeLabel);

        this.statusLabel = LabelFactory.createCounterLabel("Full");
        this.statusLabel.setAlignment(Align.center);
        this.statusLabel.setPosition(bg.getWidth() / 2 + 3, bg.getHeight() / 2, Align.center);
        addActor(this.statusLabel);

        if(showAddButton) {
            this.addButton = new GameButton(assets.getRegion("common/zengjia-anniu"), "", AudioNames.Sounds.button);
            // This uses the same overhanging placement as the coin panel's add button: 10 px past
            // the right edge and 22 px below the bottom.
            this.addButton.setPosition(bg.getWidth() - this.addButton.getWidth() + 10, -22);
            this.addButton.setOnClickListener((OnClickListener) this);
            addActor(this.addButton);
        }

        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // For example, if the count equals MAX_LIFE, the status reads "Full" and the add button
        // stops taking input. Once a life is spent, the countdown text and the button come back on
        // the next frame.
        if(gameData.getInteger("life", 0) >= LifeTimer.MAX_LIFE) {
            this.statusLabel.setText("Full");
            // The button is null when showAddButton was false, hence the check in both branches.
            if(this.addButton != null) this.addButton.setTouchable(Touchable.disabled);
        } else {
            this.statusLabel.setText(LifeTimer.getCountdownText());
            if(this.addButton != null) this.addButton.setTouchable(Touchable.enabled);
        }

        this.lifeLabel.setText("" + gameData.getInteger("life", 0));
    }

    @Override
    public void onClick(Clickable clickedButton) {
        // The clicked button is not checked, because this listener is registered only on
        // addButton.
        if(livesDialog != null) {
            livesDialog.show();
        }
    }
}
