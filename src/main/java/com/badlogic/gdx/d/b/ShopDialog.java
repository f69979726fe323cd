/*
 * A modal shop lays out six coin offers and four bundle cards in a horizontally scrolling panel,
 * with life and coin counters beside a close button. Clicks are routed by button name. A rewarded
 * video adds 100 coins. A coin purchase goes through MainGame.purchase, and its callback flies ten
 * coin images to the counter, each adding a tenth of the amount. A bundle purchase is checked
 * against the stored "coins" balance, charged and credited at once, while a gift-box animation
 * scatters the five pack icons toward the coin counter. hide notifies the optional CloseListener
 * after the base hide.
 */
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.d.ItemData;
import com.badlogic.gdx.d.ShopItemCard;
import com.badlogic.gdx.d.TipDialog;
import com.badlogic.gdx.f.CloseListener;
import com.badlogic.gdx.f.ResultCallback;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.target.BundleDialog;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.target.GiftBox;
import com.badlogic.gdx.target.LifeDialog;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.ImageFactory;

public class ShopDialog extends BaseDialog implements OnClickListener {
	/**
	 * Set through setCallback. It may stay null, in which case hide only closes the dialog.
	 */
	private CloseListener callback;
	private Assets atlas;
	BaseStage stage;
	Group content;
	private Image background;
	private Array<ItemData> coinItems;
	/**
	 * Five tool entries, whose iconName values feed the gift animations. The bundle animation
	 * indexes one fan point per entry, so the list must not grow past five.
	 */
	private Array<ItemData> packItems;
	private Group itemsGroup;
	private ScrollPane scrollPane;
	private Preferences prefs;
	private LifeDialog lifeGroup;
	private CoinDialog coinsGroup;

	public ShopDialog(BaseStage screen) {
		atlas = Assets.getInstance();
		coinItems = new Array<ItemData>();
		packItems = new Array<ItemData>();
		prefs = MainGame.instance.getPreferences();
		this.stage = screen;
		background = ImageFactory.createImage("common/shadowbg1");
		// The dimmed backdrop is drawn at 75% opacity.
		background.getColor().a = 0.75f;
		background.setSize(screen.getVisibleWidth(), screen.getVisibleHeight());
		// The negative margins shift the backdrop so it covers the full visible area, not just the
		// stage rectangle.
		background.setPosition(-screen.getMarginX(), -screen.getMarginY());
		addActor(background);
		content = new Group();
		content.setSize(screen.getVisibleWidth(), screen.getVisibleHeight());
		addActor(content);
		// This is the visible height divided by the stage height, so it is above 1 only when the
		// screen shows more vertical space than the stage.
		final float scale = screen.getVisibleHeight() / screen.getHeight();
		setSize(GameConfig.width, GameConfig.height);
		setOrigin(Align.center);
		coinItems.add(new ItemData("100", "mb_buyitem099", 99, "jinbi-1", null, false));
		coinItems.add(new ItemData("550", "mb_buyitem499", 499, "jinbi-2", "jia10", false));
		coinItems.add(new ItemData("1200", "mb_buyitem999", 999, "jinbi-3", "jia20", false));
		coinItems.add(new ItemData("2600", "mb_buyitem1999", 1999, "jinbi-4", "jia30", true));
		coinItems.add(new ItemData("7000", "mb_buyitem2999", 2999, "jinbi-5", "jia40", false));
		coinItems.add(new ItemData("12000", "mb_buyitem7999", 7999, "jinbi-6", "jia50", true));
		packItems.add(new ItemData("meteorite", 680, "JNmeteorite", false));
		packItems.add(new ItemData("wind", 320, "JNwind", false));
		packItems.add(new ItemData("hammer", 320, "JNhammer", false));
		packItems.add(new ItemData("bomb", 260, "JNbomb", false));
		packItems.add(new ItemData("lightning", 260, "JNlightning", false));
		final Image shop = screen.image("common/shop")
				.at(50, content.getHeight() - 20 * scale, Align.topLeft).addTo(content);
		Image heng = ImageFactory.createImage("common/heng");
		heng.setWidth(screen.getVisibleWidth());
		heng.setPosition(content.getWidth() / 2, shop.getY() - 30 * scale, Align.top);
		content.addActor(heng);
		itemsGroup = new Group();
		itemsGroup.setHeight(578f);
		scrollPane = new ScrollPane(itemsGroup);
		scrollPane.setSize(screen.getVisibleWidth(), itemsGroup.getHeight());
		scrollPane.setPosition(0, 0);
		// On taller screens the pane is scaled so its 578-unit height ends at the divider line.
		// For example, heng.getY() of 462.4 gives a scale of 0.8. The width becomes 1280 / 0.8 =
		// 1600, so the scaled width is still 1280.
		if (scale > 1) {
			scrollPane.setScale(heng.getY() / 578);
			scrollPane.setSize(1280 / scrollPane.getScaleY(), itemsGroup.getHeight());
		}
		scrollPane.layout();
		content.addActor(scrollPane);
		// Only coinItems become cards here. The pack items are used only as icons in the gift
		// animations.
		layoutItems(coinItems, itemsGroup, scale);
		GameButton closeBtn = new GameButton(atlas.getRegion("common/guanbi-anniu"), "close",
				AudioNames.Sounds.button);
		closeBtn.setOnClickListener((OnClickListener) this);
		// The close button sits 25 units in from the content's right edge, vertically centred on
		// the shop title.
		closeBtn.setPosition(content.getX(Align.right) - 25, shop.getY(Align.center), Align.right);
		content.addActor(closeBtn);
		lifeGroup = new LifeDialog(null, false);
		// The life counter is placed 50 units left of the close button, and the coin counter 50
		// left of that. Each position reads the previous actor, so this order must stay.
		lifeGroup.setPosition(closeBtn.getX() - 50, closeBtn.getY(Align.center), Align.right);
		content.addActor(lifeGroup);
		coinsGroup = new CoinDialog(null, false);
		coinsGroup.setPosition(lifeGroup.getX() - 50, lifeGroup.getY(Align.center), Align.right);
		content.addActor(coinsGroup);
	}

	public void setCallback(CloseListener callback) {
		this.callback = callback;
	}

	public Array<ItemData> getPackItems() {
		return packItems;
	}

	@Override
	public void show() {
		super.show();
		// The panel starts with its bottom at the stage's top edge, and the queued ActionHelper
		// action animates it from there. Its completion runnable does nothing.
		content.setPosition(GameConfig.width / 2, stage.getTopEdge(), Align.bottom);
		content.addAction(ActionHelper.dropInThen(new Runnable() {
			@Override
			public void run() {
				// no-op completion callback
			}
		}));
	}

	@Override
	public void hide() {
		// The base hide runs first, then the listener is called if one is set.
		super.hide();
		if (callback != null)
			callback.onClose();
	}

	/**
	 * This rebuilds the panel from scratch: item cards in rows, then four bundle cards to the
	 * right of the last card. items must be non-empty, because the bundles are positioned from the
	 * last card and itemView would otherwise be null. panel's parent must be a ScrollPane for the
	 * final layout call.
	 */
	private void layoutItems(Array<ItemData> items, Group panel,
			float scale) {
		// The scroll position is reset to the left edge before the content and its width change.
		scrollPane.setScrollX(0);
		scrollPane.updateVisualScroll();
		panel.clear();
		panel.setWidth(0f);
		// The first row's tops sit at the panel height minus 30, which is 548 for the 578-unit
		// panel.
		float rowTop = panel.getHeight();
		float nextX = 40;
		float rowWidth = 0;
		ShopItemCard itemView = null;
		for (int index = 0; index < items.size; index++) {
			itemView = new ShopItemCard(items.get(index), this);
			// the second row starts below the first three items
			if (index == 3) {
				// For example, with 200-unit-tall cards the second row's top lands at 578 − 200 −
				// 30 − 30 = 318.
				rowTop = panel.getHeight() - itemView.getHeight() - 30;
				nextX = 40;
				rowWidth = 0;
			}
			itemView.setPosition(nextX, rowTop - 30, Align.topLeft);
			nextX = itemView.getX() + itemView.getWidth() + 40;
			// rowWidth is reset at index 3, so it measures only the last row. For example, three
			// 180-wide cards give 660, and the panel width below becomes 620.
			rowWidth += itemView.getWidth() + 40;
			panel.addActor(itemView);
		}
		panel.setWidth(rowWidth - 40);
		BundleDialog bundle1 = new BundleDialog(1, this);
		// Each bundle card is placed 50 units right of the previous card, at the last item card's
		// y, and the panel width grows by the same 50 plus the card width.
		bundle1.setPosition(itemView.getRight() + 50, itemView.getY());
		panel.addActor(bundle1);
		panel.setWidth(panel.getWidth() + 50 + bundle1.getWidth());
		BundleDialog bundle2 = new BundleDialog(2, this);
		bundle2.setPosition(bundle1.getRight() + 50, itemView.getY());
		panel.addActor(bundle2);
		panel.setWidth(panel.getWidth() + 50 + bundle2.getWidth());
		BundleDialog bundle3 = new BundleDialog(3, this);
		bundle3.setPosition(bundle2.getRight() + 50, itemView.getY());
		panel.addActor(bundle3);
		panel.setWidth(panel.getWidth() + 50 + bundle3.getWidth());
		BundleDialog bundle4 = new BundleDialog(4, this);
		bundle4.setPosition(bundle3.getRight() + 50, itemView.getY());
		panel.addActor(bundle4);
		// The last bundle adds an extra 80 units of trailing space to the scrollable width.
		panel.setWidth(panel.getWidth() + 50 + bundle4.getWidth() + 80);
		((ScrollPane) panel.getParent()).layout();
	}

	@Override
	public void onClick(Clickable event) {
		if ("watchTvBtn".equals(event.getButtonName())) {
			// "shop" is passed as the placement name. The callback's result is treated as a
			// Boolean success flag, and a false result grants nothing.
			MainGame.instance.showRewardedVideo("shop", new ResultCallback() {
				@Override
				public void onResult(Object result) {
					reward((Boolean) result);
				}

				public void reward(Boolean result) {
					if (result) {
						prefs.putInteger("coins", prefs.getInteger("coins", 0) + 100).flush();
						TipDialog.showTip("Reward " + 100 + " Coins!", stage);
						coinsGroup.updateCoins();
						// This updates both this dialog's coin counter and any "coinsGroup"
						// counter elsewhere on the stage.
						refreshCoins();
						AudioManager.getInstance().playSound(AudioNames.Sounds.rewardcoin);
					}
				}
			});
		}
		if ("close".equals(event.getButtonName())) {
			hide();
		}
		if ("buyBtn".equals(event.getButtonName())) {
			// Each buy button carries its ShopItemCard as the user object, which gives access to
			// the offer's ItemData.
			final ShopItemCard buyDialog = (ShopItemCard) ((GameButton) event)
					.getUserObject();
			final ItemData item = buyDialog.item;
			// Offers that are not flagged inAppPurchase are ignored without feedback.
			if (item == null || !item.inAppPurchase)
				return;
			MainGame.instance.purchase(item.sku, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					buy((String) result);
				}

				public void buy(String appkey) {
					// Both points are converted into this dialog's coordinates, so the flying
					// coins can be added directly to it.
					final Vector2 centerOn = buyDialog.iconPositionOf(ShopDialog.this);
					final Vector2 p1 = coinsGroup.coinPositionOf(ShopDialog.this);
					// ten coins fly to the counter, each adding a tenth of the amount
					for (int q = 0; q < 10; q++) {
						final Image jinbi1 = ImageFactory.createImage("common/jinbi-xianshi");
						jinbi1.setPosition(centerOn.x, centerOn.y, Align.center);
						jinbi1.setVisible(false);
						addActor(jinbi1);
						jinbi1.addAction(Actions.sequence(Actions.delay(0.1f * q),
								Actions.visible(true),
								Actions.moveToAligned(p1.x, p1.y, Align.center, 0.8f, Interpolation.pow5),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										// Each landing coin adds name / 10 coins. For example,
										// "550" adds 55 ten times, for 550 in total. All listed
										// names are multiples of ten, so nothing is lost to
										// integer division.
										prefs.putInteger(
												"coins",
												prefs.getInteger("coins")
														+ Integer
																.parseInt(item.name)
														/ 10).flush();
										coinsGroup.updateCoins();
										refreshCoins();
									}
								}), Actions.removeActor()));
					}

					// The buyer flag, the analytics event and the tip are done immediately, before
					// any coin lands and the balance catches up.
					prefs.putBoolean("isBuyer", true).flush();
					MainGame.instance.logEvent(item.sku);
					TipDialog.showTip("Buy " + Integer.parseInt(item.name)
							+ " coins succss!", stage);
					// findActor searches this dialog's descendants, so a "tishiBm" actor is
					// removed if one was added under it.
					Actor bm = findActor("tishiBm");
					if (bm != null) {
						bm.remove();
					}
					AudioManager.getInstance().playSound(AudioNames.Sounds.rewardcoin);
				}
			});
		}
		if ("buyPackBtn".equals(event.getButtonName())) {
			final BundleDialog buyDialog = (BundleDialog) ((GameButton) event)
					.getUserObject();
			// If there are too few coins, the method shows a tip and returns before anything is
			// charged or animated.
			if (prefs.getInteger("coins", 0) < buyDialog.getPrice()) {
				TipDialog.showTip("Need more coins!", stage);
				return;
			}
			final GiftBox giftBox = new GiftBox(buyDialog.getBundleIndex());
			final Vector2 p1 = buyDialog.giftBoxPositionOf(this);
			final Vector2 p2 = coinsGroup.coinPositionOf(this);
			giftBox.setPosition(p1.x, p1.y, Align.center);
			// The box grows from a tenth of its size to full size while it moves to 150 units
			// below the dialog centre.
			giftBox.setScale(1f / 10);
			final Image shadowbg = ImageFactory.createImage("common/shadowbg");
			shadowbg.setSize(stage.getVisibleWidth(), stage.getVisibleHeight());
			shadowbg.setPosition(-stage.getMarginX(), -stage.getMarginY());
			// The overlay starts fully transparent and fades in over 0.3 s.
			shadowbg.getColor().a = 0;
			addActor(shadowbg);
			shadowbg.addAction(Actions.alpha(1f, 0.3f));
			addActor(giftBox);
			MainGame.instance.logEvent("buyPack" + buyDialog.getBundleIndex());
			giftBox.addAction(Actions.sequence(
					Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow3),
							Actions.moveToAligned(getWidth() / 2,
									getHeight() / 2 - 150, Align.center, 0.5f)),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							// fan of target points around the box, one per pack item
							final Array<Vector2> coins = new Array<Vector2>();
							// These are five fan points at radius 170 around the box centre, at
							// angles 170, 130, 90, 50 and 10 degrees. Pack item i2 flies to point
							// i2.
							coins.add(new Vector2(circlePoint(
									giftBox.getX(Align.center), giftBox.getY(Align.center), 170,
									170)));
							coins.add(new Vector2(circlePoint(giftBox.getX(Align.center),
									giftBox.getY(Align.center), 170, 130)));
							coins.add(new Vector2(circlePoint(giftBox.getX(Align.center),
									giftBox.getY(Align.center), 170, 90)));
							coins.add(new Vector2(circlePoint(giftBox.getX(Align.center),
									giftBox.getY(Align.center), 170, 50)));
							coins.add(new Vector2(circlePoint(giftBox.getX(Align.center),
									giftBox.getY(Align.center), 170, 10)));

							// This is a squash-and-stretch bounce. It moves down 4, up 10, then
							// down 6, so the net movement is zero over 0.2 s.
							SequenceAction shake = new SequenceAction();
							shake.addAction(Actions.parallel(
									Actions.moveBy(0, -4, 0.04f * 1),
									Actions.scaleTo(1.2f, 0.8f, 0.04f * 1)));
							shake.addAction(Actions.parallel(Actions.moveBy(0, 10, 0.1f * 1),
									Actions.scaleTo(0.8f, 1.2f, 0.1f * 1)));
							shake.addAction(Actions.parallel(Actions.moveBy(0, -6, 0.06f * 1),
									Actions.scaleTo(1, 1, 0.06f * 1)));
							giftBox.addAction(Actions.sequence(Actions.delay(0.2f), shake,
									Actions.delay(0.1f),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											giftBox.open();
											AudioManager.getInstance().playSound(AudioNames.Sounds.buypack);
											// The bundle index is used as the number of rounds,
											// and each round releases every pack item.
											int amount = buyDialog.getBundleIndex();
											for (int i1 = 0; i1 < amount; i1++) {
												for (int i2 = 0; i2 < packItems.size; i2++) {
													final Image packItem = ImageFactory
															.createImage(packItems.get(i2).iconName);
													packItem.setPosition(giftBox.getX(Align.center),
															giftBox.getY(Align.center), Align.center);
													packItem.setScale(0);
													addActor(packItem);
													// Each icon waits 0.1 s per item index plus 0.3 s
													// per round before flying to the coin counter. For
													// example, bundle 3, item 4, round 2 waits 0.4 + 0.6
													// = 1.0 s.
													final int round = i1;
													packItem.addAction(Actions
															.sequence(Actions.parallel(
																	Actions.scaleTo(1,
																			1, 0.2f),
																	Actions.moveToAligned(coins
																			.get(i2)
																			.x,
																			coins.get(
																					i2)
																					.y,
																			Align.center,
																			0.2f)),
																	Actions.delay(0.1f * i2
																			+ 0.3f
																			* round),
																	Actions.moveToAligned(p2.x,
																			p2.y,
																			Align.center,
																			0.8f,
																			Interpolation.pow5),
																	Actions.run(new Runnable() {
																		@Override
																		public void run() {
																			packItem.remove();

																			// The overlay and box are removed as soon as any
																			// icon of the last round finishes. Later icons from
																			// that round repeat the removal harmlessly.
																			if (round == amount - 1) {
																				shadowbg.remove();
																				giftBox.remove();
																			}
																		}
																	}))

													);

												}
											}
										}
									})));

						}
					})));

			// The charge and the tool grants happen right away, while the animation is only
			// visual.
			TipDialog.showTip("Buy GiftPack succss!", stage);
			// This read has no default, unlike the balance check above.
			prefs.putInteger("coins", prefs.getInteger("coins") - buyDialog.getPrice()).flush();
			prefs.putInteger("tools_meteorite",
					prefs.getInteger("tools_meteorite", 0) + buyDialog.getAmount()).flush();
			prefs.putInteger("tools_wind", prefs.getInteger("tools_wind", 0) + buyDialog.getAmount())
					.flush();
			prefs.putInteger("tools_hammer",
					prefs.getInteger("tools_hammer", 0) + buyDialog.getAmount()).flush();
			prefs.putInteger("tools_bomb", prefs.getInteger("tools_bomb", 0) + buyDialog.getAmount())
					.flush();
			prefs.putInteger("tools_lightning",
					prefs.getInteger("tools_lightning", 0) + buyDialog.getAmount()).flush();
			// Only this dialog's counter is updated here, not the one found by refreshCoins.
			coinsGroup.updateCoins();
		}
	}

	/**
	 * This converts a polar offset in degrees into a point. For example, r = 170 and angle = 90
	 * give (ox, oy + 170).
	 */
	private Vector2 circlePoint(float ox, float oy,
			float r, float angle) {
		return new Vector2(ox + r * MathUtils.cosDeg(angle), oy + r * MathUtils.sinDeg(angle));
	}

	private void refreshCoins() {
		// The search covers the whole stage root, so the dialog must be on a stage when this is
		// called.
		Actor actor = getStage().getRoot().findActor("coinsGroup");
		if (actor != null && actor instanceof CoinDialog) {
			((CoinDialog) actor).updateCoins();
		}
	}

}
