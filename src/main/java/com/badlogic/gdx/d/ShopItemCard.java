/*
 * Builds a shop card group from an ItemData: a background, an icon, a name, a buy button carrying
 * the price, an optional badge and, for highlighted items, a shine animation. The constructor lays
 * the children out relative to the background, which also sets the card's size. act drives the
 * shine on a random cycle of 2 to 5 seconds. iconPositionOf maps the icon's center into another
 * actor's coordinates.
 */
package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.c.FrameAnimationActor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.v.ImageFactory;

public class ShopItemCard extends Group {
	private Assets assets = Assets.getInstance();

	public ItemData item;

	private Image icon;

	// seconds until the shine animation plays again
	private float shineDelay = 2;
	private FrameAnimationActor shine;

	public ShopItemCard(final ItemData item, OnClickListener buyListener) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);this.item = item;
		Image bg = ImageFactory.createImage("common/diban-1");
		addActor(bg);
		icon = ImageFactory.createImage("common/" + item.iconName);
		// The icon's center sits 37 above the card's center; after setPosition with Align.center,
		// icon.getY() is the icon's bottom edge, which the name label uses below.
		icon.setPosition(bg.getWidth() / 2,
				bg.getHeight() / 2 + 37, Align.center);
		addActor(icon);

		GameButton buyRect = new GameButton(assets
				.getRegion("common/goumai-1"), "buyBtn");
		
		buyRect.setOnClickListener(buyListener);
		buyRect.setPosition(bg.getWidth() / 2, 27, Align.bottom);
		// The button's user object is this card, so a listener shared by several cards can reach
		// the card and its item from the clicked button.
		buyRect.setUserObject(this);
		addActor(buyRect);
		Label nameLabel = LabelFactory.createCounterLabel("99999");
		nameLabel.setText(item.name);
		nameLabel.setAlignment(Align.center);
		nameLabel.setFontScale(0.55f);
		nameLabel.setSize(nameLabel.getPrefWidth(),
				nameLabel.getPrefHeight());
		// Placed relative to icon.getY(), so icon must be positioned first.
		nameLabel.setPosition(bg.getWidth() / 2, icon.getY(),
				Align.top);
		addActor(nameLabel);

		Label price = LabelFactory.createButtonLabel(""
				);
		price.setAlignment(Align.center);
		// Price is stored in cents: 199 shows as $1.99, and 150 shows as $1.5 because the float is
		// printed without padding.
		price.setText("$" + item.price / 100f);
		price.setFontScale(0.6f);
		price.setSize(price.getPrefWidth(), price.getPrefHeight());
		price.setPosition(buyRect.getWidth() / 2, buyRect.getHeight() / 2,
				Align.center);
		// The price label is a child of the button with touch disabled, so taps on the text go to
		// the button.
		price.setTouchable(Touchable.disabled);
		buyRect.addActor(price);
		// A null or empty badgeIcon means no badge; otherwise the badge is pinned to the card's
		// top-left corner.
		if(item.badgeIcon != null && item.badgeIcon.length()>0){
			Image badge = ImageFactory.createImage("common/"+item.badgeIcon);
		badge.setPosition(0, bg.getHeight(), Align.topLeft);
		addActor(badge);
		}
		// The shine exists only for unlocked items. The timer in act(float) skips items without it.
		if (item.highlighted) {
			shine = new FrameAnimationActor("common/liuguang", 7,
					0.08f);
			shine.setVisible(false);
			shine.setTouchable(Touchable.disabled);
			

			shine.setPosition(bg.getWidth() / 2, bg.getHeight() / 2, Align.center);
			addActor(shine);

		}

		// This replaces the field's initial 2, so each card starts its first shine at a different
		// random moment.
		shineDelay = MathUtils
				.random(2f, 5f);
		
		setSize(bg.getWidth(), bg.getHeight());
		setOrigin(Align.center);
	}

	@Override
	public void act(float delta) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);super.act(delta);
		if (shine != null) {
			shineDelay -= delta;
			// Once the delay runs out, shine.setVisible(true) is set every frame until
			// shine.isFinished() reports true. Then a new delay starts.
			if (shineDelay <= 0) {
				shine.setVisible(true);
				if (shine.isFinished()) {
					shineDelay = MathUtils
							.random(2f, 5f);
					shine.setVisible(false);
					shine.restart();
				}
			}

		}
	}

	

	/**
	 * Returns the icon's center converted into the given actor's local coordinates, as a new
	 * vector on each call.
	 */
	public Vector2 iconPositionOf(Actor group) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);return icon.localToActorCoordinates(group, new Vector2(
				icon.getWidth() / 2, icon.getHeight() / 2));
	}
}
