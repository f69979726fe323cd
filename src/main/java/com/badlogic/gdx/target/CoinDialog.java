/*
 * Shows the player's coin count from the "coins" preference (default 0) and refreshes it every
 * frame in act. Changes made elsewhere therefore appear without any notification. An optional add
 * button opens the ShopDialog, and whether that button exists also decides where the count label
 * sits. setShopDialog can swap the target later, and coinPositionOf gives the coin icon's centre
 * in another actor's space.
 */
package com.badlogic.gdx.target;

import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.d.b.ShopDialog;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.v.ImageFactory;

public class CoinDialog extends Group implements OnClickListener {
    private Assets assets = Assets.getInstance();
    private GameButton addButton;
    private Image coinIcon;
    private Label coinLabel;
    /**
     * This is read when the field is initialised, so MainGame.instance must already exist when a
     * CoinDialog is built.
     */
    private Preferences gameData = MainGame.instance.getPreferences();
    private ShopDialog shopDialog;

    public CoinDialog(ShopDialog listener, boolean showAddButton) {
        super();
        this.shopDialog = listener;

        Image bg = ImageFactory.createImage("common/jingbi-bg");
        addActor(bg);

        this.coinIcon = ImageFactory.createImage("common/jinbi-xianshi");
        addActor(this.coinIcon);

        // This is only the starting text; act overwrites it each frame.
        this.coinLabel = LabelFactory.createCounterLabel("" + gameData.getInteger("coins", 0));
        addActor(coinLabel);

        if(showAddButton) {
            this.addButton = new GameButton(assets.getRegion("common/zengjia-anniu"), "", AudioNames.Sounds.button);
            // The button sticks out 10 px past the background's right edge and hangs 22 px below
            // its bottom.
            this.addButton.setPosition(bg.getWidth() - this.addButton.getWidth() + 10, -22);
            this.addButton.setOnClickListener((OnClickListener) this);
            addActor(this.addButton);

            // The count is centred 4 px left of the middle to leave room for the button. Without
            // the button it is centred 20 px right of the middle.
            coinLabel.setPosition(bg.getWidth() / 2 - 4, bg.getHeight() / 2, Align.center);
        } else {
            coinLabel.setPosition(bg.getWidth() / 2 + 20, bg.getHeight() / 2, Align.center);
        }

        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        this.updateCoins();
    }

    public Vector2 coinPositionOf(Actor actor) {
        return this.coinIcon.localToActorCoordinates(actor, new Vector2(this.coinIcon.getWidth() / 2, this.coinIcon.getHeight() / 2));
    }

    public void updateCoins() {
        this.coinLabel.setText("" + gameData.getInteger("coins", 0));
    }

    public void setShopDialog(ShopDialog listener) {
        this.shopDialog = listener;
    }

    @Override
    public void onClick(Clickable clickedButton) {
        // addButton is null when the button was not requested, and the listener is only registered
        // on that button. A null shopDialog makes the click do nothing.
        if(clickedButton == this.addButton && this.shopDialog != null) {
            this.shopDialog.show();
        }
    }
}
