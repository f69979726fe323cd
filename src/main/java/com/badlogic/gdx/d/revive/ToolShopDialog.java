/*
 * Offers a single tool described by an ItemData. It shows the tool's name, icon, a fixed
 * description picked by name, a buy button labelled with the price, and a CoinDialog coin display.
 * On purchase of a non-in-app item it checks the "coins" preference against the price. With too
 * few coins it shows a tip; otherwise it flies three icon copies to targetPosition, deducts the
 * price, adds 3 to "tools_<name>" and refreshes the coin display and LevelScreen's slots.
 * setTargetPosition must be called before a purchase can succeed; the close listener is optional
 * and is notified on hide().
 */
package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.v.ImageFactory;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.d.ItemData;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.d.TipDialog;
import com.badlogic.gdx.d.b.ShopDialog;
import com.badlogic.gdx.f.CloseListener;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.utils.ActionHelper;

public class ToolShopDialog extends BaseDialog implements OnClickListener {

    private Assets resources = Assets.getInstance();
    private Preferences playerData = MainGame.instance.getPreferences();
    private BaseStage stage;
    private Image shadow;
    private Group panel;
    /**
     * Kept here and also handed to the coin display by setShopDialog.
     */
    ShopDialog shopDialog;
    private ItemData item;

    private CoinDialog coinsGroup;
    /**
     * The destination of the flying icons; it is read without a null check, so it must be set
     * before a purchase goes through.
     */
    private Vector2 targetPosition;

    public ToolShopDialog(BaseStage parent, ItemData item) {
        this.stage = parent;
        this.item = item;
        shadow = ImageFactory.createImage("common/shadowbg");
        shadow.setSize(parent.getVisibleWidth(), parent.getVisibleHeight());
        shadow.setPosition(-parent.getMarginX(), -parent.getMarginY());
        addActor(shadow);

        panel = new Group();
        addActor(panel);
        Image panelBg = new Image(resources.getRegion("common/diban2"));
        panel.addActor(panelBg);
        panel.setSize(panelBg.getWidth(), panelBg.getHeight());
        panel.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);

        Label title = LabelFactory.createTitleLabel(item.name);
        title.setAlignment(Align.center);
        title.setFontScale(1.5f);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        // The title's top edge sits 60 units below the top of the panel.
        title.setPosition(panel.getWidth() / 2f, panel.getHeight() - 60, Align.top);
        panel.addActor(title);


        Image icon = ImageFactory.createImage("" + item.iconName);
        // The icon's top-right corner is at the panel's centre line, which puts the icon left of
        // centre so that countIcon can sit just to its right.
        icon.setPosition(panel.getWidth() / 2f, title.getY() - 40, Align.topRight);
        panel.addActor(icon);

        Image countIcon = ImageFactory.createImage("jia3");
        countIcon.setPosition(icon.getRight() + 5, icon.getY(Align.center), Align.left);
        panel.addActor(countIcon);

        // Names are matched exactly and case-sensitively; any other name leaves the description
        // label empty.
        String description = "";
        if ("meteorite".equals(item.name)) {
            description = "Destroy all the balls in the screen";
        }
        if ("wind".equals(item.name)) {
            description = "Fire 3 whirlwinds at same time";
        }
        if ("hammer".equals(item.name)) {
            description = "Destroy 10 balls in front of the path";
        }
        if ("bomb".equals(item.name)) {
            description = "Destroy 6 balls once time";
        }
        if ("lightning".equals(item.name)) {
            description = "Destroy all the balls in the laser line";
        }

        Label paragraph = LabelFactory.createTextLabel(description);
        paragraph.setAlignment(Align.center);
        paragraph.setFontScale(0.7f);
        paragraph.setSize(paragraph.getPrefWidth(), paragraph.getPrefHeight());
        paragraph.setPosition(panel.getWidth() / 2f, icon.getY() - 20, Align.top);
        panel.addActor(paragraph);


        GameButton btn = new GameButton(resources.getRegion("common/anniu-lv1"), "buyBtn", AudioNames.Sounds.button);
        btn.setOnClickListener((OnClickListener) this);
        btn.setPosition(panel.getWidth() / 2f, panelBg.getY() + 30, Align.bottom);
        panel.addActor(btn);

        Image coinIcon = ImageFactory.createImage("common/jinbi-xianshi");
        coinIcon.setScale(0.8f);
        coinIcon.setTouchable(Touchable.disabled);
        // Inside the button, the coin icon's right edge is 20 units left of centre, and the price
        // label starts 5 units past the icon's right edge.
        coinIcon.setPosition(btn.getWidth() / 2f - 20, btn.getHeight() / 2f, Align.right);
        btn.addActor(coinIcon);

        Label coinCount = LabelFactory.createTitleLabel("" + item.price);
        coinCount.setAlignment(Align.left);
        coinCount.setTouchable(Touchable.disabled);
        coinCount.setSize(coinCount.getPrefWidth(), coinCount.getPrefHeight());
        coinCount.setPosition(coinIcon.getRight() + 5, coinIcon.getY(Align.center), Align.left);
        btn.addActor(coinCount);


        GameButton closeBtn = new GameButton(resources.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
        closeBtn.setOnClickListener((OnClickListener) this);
        closeBtn.setPosition(panelBg.getX(Align.right) - 25, panelBg.getY(Align.top) - 25, Align.center);
        panel.addActor(closeBtn);

        coinsGroup = new CoinDialog(null, true);
        // The coin display is centred 40 units plus half its width from the left edge, one full
        // height below the top of the screen.
        coinsGroup.setPosition(coinsGroup.getWidth() / 2f + 40, GameConfig.height - coinsGroup.getHeight(), Align.center);
        addActor(coinsGroup);

    }

    public void setShopDialog(ShopDialog callback) {
        this.shopDialog = callback;
        coinsGroup.setShopDialog(callback);
    }
    private CloseListener closeListener;

    /**
     * Optional: hide() notifies the listener only when one has been set.
     */
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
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
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void setTargetPosition(Vector2 p) {
        this.targetPosition = p;
    }

    @Override
    public void onClick(Clickable event) {
        // Closing only hides the dialog; hide() then calls the close listener.
        if ("close".equals(event.getButtonName())) {
            hide();
        }
        if ("buyBtn".equals(event.getButtonName())) {
            ItemData item = this.item;
            if (item != null) {
                // Items marked inAppPurchase do nothing on this path.
                if (!item.inAppPurchase) {
                    int coins = playerData.getInteger("coins", 0);
                    // For example, with 50 coins and a price of 80 only the tip appears; with 100
                    // coins the purchase goes ahead and 20 coins remain.
                    if (coins < item.price) {
                        TipDialog.showTip("Need more coins!", stage);
                    } else {
                        // three icons fly from the middle of the screen to the target position
                        for (int i = 0; i < 3; i++) {
                            Image fly = ImageFactory.createImage(this.item.iconName);
                            fly.setPosition(stage.getWidth() / 2f, stage.getHeight() / 2f, Align.center);
                            // Hiding the copies until their delay ends stops the later ones from
                            // showing at the centre early.
                            fly.setVisible(false);
                            // The copies go on the stage, not on this dialog, so they stay visible
                            // across the whole screen.
                            stage.addActor(fly);
                            fly.addAction(Actions.sequence(Actions.delay(i * 0.1f),
                                    Actions.visible(true),
                                    Actions.moveToAligned(targetPosition.x, targetPosition.y,  Align.center, 0.8f, Interpolation.smooth),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }),
                                    Actions.removeActor()));
                        }
                        MainGame.instance.logEvent("buy" + item.name);
                        TipDialog.showTip("Buy " + item.name + " succss!", stage);
                        // The balance and the tool count are saved at once, while the icons are
                        // still in flight.
                        playerData.putInteger("coins", playerData.getInteger("coins") - item.price).flush();
                        // Each purchase adds 3 uses, starting from 0 when the key is absent; for
                        // example, tools_bomb at 2 becomes 5.
                        playerData.putInteger("tools_" + item.name, playerData.getInteger("tools_" + item.name, 0) + 3).flush();
                        coinsGroup.updateCoins();

                        // LevelScreen.instance must be non-null when a purchase succeeds.
                        LevelScreen.instance.refreshSlots();
                        AudioManager.getInstance().playSound(AudioNames.Sounds.prop);
                    }
                }
            }
        }
    }
}
