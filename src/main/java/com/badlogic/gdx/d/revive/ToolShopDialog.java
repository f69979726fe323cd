package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.Config;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.Resources;
import com.badlogic.gdx.assets.SoundPlayer;
import com.badlogic.gdx.callback.CloseListener;
import com.badlogic.gdx.input.ButtonListener;
import com.badlogic.gdx.loader.TextureLoader;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.shop.ItemData;
import com.badlogic.gdx.shop.TipDialog;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.types.UiTypes;
import com.badlogic.gdx.ui.BaseDialog;
import com.badlogic.gdx.ui.BaseStage;
import com.badlogic.gdx.ui.ClickEvent;
import com.badlogic.gdx.ui.GameButton;
import com.badlogic.gdx.utils.ActionUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Labels;

/**
 * Modal offer for a single shop item. A successful buy takes the item's price from the "coins"
 * preference and adds three to "tools_" plus the item name.
 */
public class ToolShopDialog extends BaseDialog implements ButtonListener {

    private Resources resources = Resources.instance();
    private Preferences playerData = MainGame.instance.getPreferences();
    private BaseStage parent;
    private Image shadow;
    private Group panel;
    ShopDialog callback;
    private ItemData item;

    private CoinDialog guide;
    private Vector2 position;

    public ToolShopDialog(BaseStage parent, ItemData item) {
        this.parent = parent;
        this.item = item;
        // The shadow spans the full stage and is shifted by the negative offset so it also covers
        // the area outside the virtual viewport. It is added before the panel so it draws
        // underneath.
        shadow = TextureLoader.image("common/shadowbg");
        shadow.setSize(parent.getFullWidth(), parent.getFullHeight());
        shadow.setPosition(-parent.getOffsetX(), -parent.getOffsetY());
        addActor(shadow);

        panel = new Group();
        addActor(panel);
        Image panelBg = new Image(resources.getRegion("common/diban2"));
        panel.addActor(panelBg);
        panel.setSize(panelBg.getWidth(), panelBg.getHeight());
        panel.setPosition(Config.width / 2, Config.height / 2, 1);

        Label title = Labels.big(item.name);
        title.setAlignment(1);
        title.setFontScale(1.5f);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        title.setPosition(panel.getWidth() / 2f, panel.getHeight() - 60, Align.top);
        panel.addActor(title);


        Image icon = TextureLoader.image("" + item.iconName);
        // The icon's top-right corner sits at the panel's horizontal centre, which leaves room for
        // the count marker placed just to its right.
        icon.setPosition(panel.getWidth() / 2f, title.getY() - 40, Align.topRight);
        panel.addActor(icon);

        Image countIcon = TextureLoader.image("jia3");
        countIcon.setPosition(icon.getRight() + 5, icon.getY(Align.center), Align.left);
        panel.addActor(countIcon);

        // Names not listed here keep an empty description, but the label is still added.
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

        Label paragraph = Labels.small(description);
        paragraph.setAlignment(1);
        paragraph.setFontScale(0.7f);
        paragraph.setSize(paragraph.getPrefWidth(), paragraph.getPrefHeight());
        paragraph.setPosition(panel.getWidth() / 2f, icon.getY() - 20, Align.top);
        panel.addActor(paragraph);


        GameButton btn = new GameButton(resources.getRegion("common/anniu-lv1"), "buyBtn", UiTypes.ButtonType.button);
        btn.setListener(this);
        btn.setPosition(panel.getWidth() / 2f, panelBg.getY() + 30, Align.bottom);
        panel.addActor(btn);

        Image coinIcon = TextureLoader.image("common/jinbi-xianshi");
        coinIcon.setScale(0.8f);
        coinIcon.setTouchable(Touchable.disabled);
        // The coin icon's right edge sits 20 left of the button centre and the price starts 5 to
        // its right. Neither is touchable, so taps reach the button.
        coinIcon.setPosition(btn.getWidth() / 2f - 20, btn.getHeight() / 2f, Align.right);
        btn.addActor(coinIcon);

        Label coinCount = Labels.big("" + item.priceCents);
        coinCount.setAlignment(Align.left);
        coinCount.setTouchable(Touchable.disabled);
        coinCount.setSize(coinCount.getPrefWidth(), coinCount.getPrefHeight());
        coinCount.setPosition(coinIcon.getRight() + 5, coinIcon.getY(Align.center), Align.left);
        btn.addActor(coinCount);


        GameButton closeBtn = new GameButton(resources.getRegion("common/guanbi-anniu"), "close", UiTypes.ButtonType.button);
        closeBtn.setListener(this);
        closeBtn.setPosition(panelBg.getX(Align.right) - 25, panelBg.getY(Align.top) - 25, Align.center);
        panel.addActor(closeBtn);

        // Coin balance display. It is refreshed after each purchase.
        guide = new CoinDialog(null, true);
        guide.setPosition(guide.getWidth() / 2f + 40, Config.height - guide.getHeight(), Align.center);
        addActor(guide);

    }

    public void setShopDialog(ShopDialog callback) {
        this.callback = callback;
        // The guide gets the same shop callback as this dialog.
        guide.setShopDialog(callback);
    }
    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void show() {
        super.show();
        // The panel starts at the stage's top edge and drops into place.
        panel.setPosition(Config.width / 2, parent.getTopY(), Align.bottom);
        panel.addAction(ActionUtils.dropIn(new Runnable() {
            @Override
            public void run() {
                // nothing to do once the panel is in place
            }
        }));
    }

    @Override
    public void hide() {
        // The close listener is optional and runs after the base hide.
        super.hide();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * This is the point the flying icons travel to. It is read at purchase time, so it must be set
     * before a buy succeeds.
     */
    public void setTargetPosition(Vector2 p) {
        this.position = p;
    }

    @Override
    public void onClick(ClickEvent event) {
        if ("close".equals(event.getName())) {
            hide();
        }
        if ("buyBtn".equals(event.getName())) {
            ItemData item = this.item;
            if (item != null) {
                if (!item.hasPrice) {
                    int coins = playerData.getInteger("coins", 0);
                    // A missing "coins" key counts as 0. When funds are short, only a tip is shown
                    // and nothing is stored.
                    if (coins < item.priceCents) {
                        TipDialog.showTip("Need more coins!", parent);
                    } else {
                        // three icons fly from the middle of the screen to the target position
                        for (int i = 0; i < 3; i++) {
                            Image fly = TextureLoader.image(this.item.iconName);
                            fly.setPosition(parent.getStageWidth() / 2f, parent.getStageHeight() / 2f, Align.center);
                            fly.setVisible(false);
                            parent.addOnTop(fly);
                            // The delays of 0, 0.1 and 0.2 s stagger the icons. Each move takes
                            // 0.8 s, so the last one lands at 1.0 s, centred on the target, and
                            // then removes itself.
                            fly.addAction(Actions.sequence(Actions.delay(i * 0.1f),
                                    Actions.visible(true),
                                    Actions.moveToAligned(position.x, position.y,  1, 0.8f, Interpolation.smooth),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }),
                                    Actions.removeActor()));
                        }
                        MainGame.instance.logEvent("buy" + item.name);
                        TipDialog.showTip("Buy " + item.name + " succss!", parent);
                        // Each put is flushed right away so the new balance persists even if the
                        // game ends next.
                        playerData.putInteger("coins", playerData.getInteger("coins") - item.priceCents).flush();
                        // Three are added, matching the three flying icons.
                        playerData.putInteger("tools_" + item.name, playerData.getInteger("tools_" + item.name, 0) + 3).flush();
                        guide.refresh();

                        // The level slots are reset only after the new tool count is stored.
                        LevelScreen.instance.resetSlots();
                        SoundPlayer.instance().play(UiTypes.ButtonType.prop);
                    }
                }
            }
        }
    }
}
