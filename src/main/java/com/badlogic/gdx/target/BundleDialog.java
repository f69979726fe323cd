/*
 * Builds a fixed-size panel for one purchasable bundle, selected by a 1-based index: a background,
 * a title, a half-scale gift box with an icon, and a buy button that shows a coin icon and the
 * price. The index picks entries from three parallel arrays through index-1, so only 1 to 4 work;
 * other values throw when the constructor or a getter reads the arrays. The buy button carries the
 * dialog as its user object, so the shared click listener can read getPrice, getAmount and
 * getBundleIndex from whichever button was pressed.
 */
package com.badlogic.gdx.target;

import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.ImageFactory;

public class BundleDialog extends Group {
    private int bundleIndex = 1;
    /**
     * Entry i of prices, amounts and names describes bundle i+1. For example, index 3 gives price
     * 1980, amount 4 and "Mega Bundle".
     */
    private int[] prices = new int[]{590, 1080, 1980, 5300};
    private int[] amounts = new int[]{1, 2, 4, 10};
    private String[] names = new String[]{"Beginner's Bundle", "Super Bundle", "Mega Bundle", "Giant Bundle"};
    private Assets assets = Assets.getInstance();

    GiftBox giftBox;

    public BundleDialog(int bundleIndex, OnClickListener listener) {
        super();
        this.bundleIndex = bundleIndex;

        Image bg = ImageFactory.createImage("common/diban-2");
        addActor(bg);

        Label nameLabel = LabelFactory.createButtonLabel(names[bundleIndex-1]);
        nameLabel.setAlignment(Align.center);
        nameLabel.setFontScale(0.8f);
        // Sizing the label to its preferred size lets Align.top centre it on the background's
        // horizontal midpoint.
        nameLabel.setSize(nameLabel.getPrefWidth(), nameLabel.getPrefHeight());
        nameLabel.setPosition(bg.getWidth() / 2, bg.getHeight() - 42f, Align.top);
        addActor(nameLabel);

        giftBox = new GiftBox(bundleIndex);
        giftBox.setScale(0.5f);
        giftBox.setPosition(bg.getWidth()/2, bg.getHeight()/2 - 20, Align.bottom);
        addActor(giftBox);

        Image giftImage = ImageFactory.createImage("common/libao-iconx" + bundleIndex);
        giftImage.setPosition(bg.getWidth()/2, bg.getHeight()/2+15, Align.top);
        addActor(giftImage);

        GameButton buyButton = new GameButton(assets.getRegion("common/goumai-2"), "buyPackBtn");
        buyButton.setOnClickListener(listener);
        buyButton.setPosition(bg.getWidth()/2, 40, Align.bottom);
        // The listener gets only the clicked button, so this user object is how it finds the
        // bundle's data.
        buyButton.setUserObject(this);
        addActor(buyButton);

        Image coinImage = ImageFactory.createImage("common/jinbi-xianshi");
        coinImage.setScale(0.8f);
        // The coin and price are not touchable, so taps over them still reach the buy button
        // underneath.
        coinImage.setTouchable(Touchable.disabled);
        // The coin's right edge sits 20 px left of the button's centre, and the price label starts
        // 5 px after that edge.
        coinImage.setPosition(buyButton.getWidth()/2 - 20, buyButton.getHeight()/2, Align.right);
        buyButton.addActor(coinImage);

        Label priceLabel = LabelFactory.createButtonLabel("" + prices[bundleIndex-1]);
        priceLabel.setAlignment(Align.left);
        priceLabel.setTouchable(Touchable.disabled);
        priceLabel.setSize(priceLabel.getPrefWidth(), priceLabel.getPrefHeight());
        priceLabel.setPosition(coinImage.getRight() + 5, coinImage.getY(Align.center), Align.left);
        buyButton.addActor(priceLabel);

        // The children above are placed from the background's size directly, so the group only
        // takes that size here. This makes the centred origin and outside layout match the
        // background.
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(Align.center);
    }

    public Vector2 giftBoxPositionOf(Actor actor) {
        // Takes the box centre in the box's own local space and converts it into the given actor's
        // space. Both actors must share a stage hierarchy.
        return giftBox.localToActorCoordinates(actor, new Vector2(giftBox.getWidth()/2, giftBox.getHeight()/2));
    }

    public int getBundleIndex() {
        return bundleIndex;
    }

    public int getPrice() {
        return prices[bundleIndex-1];
    }

    public int getAmount() {
        return amounts[bundleIndex-1];
    }
}
