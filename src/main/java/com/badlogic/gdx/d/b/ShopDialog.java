package com.badlogic.gdx.d.b;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Align;

public class ShopDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener {
	private com.badlogic.gdx.f.CloseListener callback;
	private com.badlogic.gdx.p.Assets atlas;
	com.badlogic.gdx.u.BaseStage stage;
	com.badlogic.gdx.scenes.scene2d.Group content;
	private com.badlogic.gdx.scenes.scene2d.ui.Image background;
	private com.badlogic.gdx.utils.Array<com.badlogic.gdx.d.ItemData> coinItems;
	private com.badlogic.gdx.utils.Array<com.badlogic.gdx.d.ItemData> packItems;
	private com.badlogic.gdx.scenes.scene2d.Group itemsGroup;
	private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane;
	private Preferences prefs;
	private com.badlogic.gdx.target.LifeDialog lifeGroup;
	private com.badlogic.gdx.target.CoinDialog coinsGroup;

	public ShopDialog(com.badlogic.gdx.u.BaseStage screen) {
		atlas = com.badlogic.gdx.p.Assets.getInstance();
		coinItems = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.d.ItemData>();
		packItems = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.d.ItemData>();
		prefs = MainGame.instance.getPreferences();
		this.stage = screen;
		background = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg1");
		background.getColor().a = 0.75f;
		background.setSize(screen.getVisibleWidth(), screen.getVisibleHeight());
		background.setPosition(-screen.getMarginX(), -screen.getMarginY());
		addActor(background);
		content = new com.badlogic.gdx.scenes.scene2d.Group();
		content.setSize(screen.getVisibleWidth(), screen.getVisibleHeight());
		addActor(content);
		final float scale = screen.getVisibleHeight() / screen.getHeight();
		setSize(com.badlogic.gdx.GameConfig.width, com.badlogic.gdx.GameConfig.height);
		setOrigin(Align.center);
		coinItems.add(new com.badlogic.gdx.d.ItemData("100", "mb_buyitem099", 99, "jinbi-1", null, false));
		coinItems.add(new com.badlogic.gdx.d.ItemData("550", "mb_buyitem499", 499, "jinbi-2", "jia10", false));
		coinItems.add(new com.badlogic.gdx.d.ItemData("1200", "mb_buyitem999", 999, "jinbi-3", "jia20", false));
		coinItems.add(new com.badlogic.gdx.d.ItemData("2600", "mb_buyitem1999", 1999, "jinbi-4", "jia30", true));
		coinItems.add(new com.badlogic.gdx.d.ItemData("7000", "mb_buyitem2999", 2999, "jinbi-5", "jia40", false));
		coinItems.add(new com.badlogic.gdx.d.ItemData("12000", "mb_buyitem7999", 7999, "jinbi-6", "jia50", true));
		packItems.add(new com.badlogic.gdx.d.ItemData("meteorite", 680, "JNmeteorite", false));
		packItems.add(new com.badlogic.gdx.d.ItemData("wind", 320, "JNwind", false));
		packItems.add(new com.badlogic.gdx.d.ItemData("hammer", 320, "JNhammer", false));
		packItems.add(new com.badlogic.gdx.d.ItemData("bomb", 260, "JNbomb", false));
		packItems.add(new com.badlogic.gdx.d.ItemData("lightning", 260, "JNlightning", false));
		final com.badlogic.gdx.scenes.scene2d.ui.Image shop = (com.badlogic.gdx.scenes.scene2d.ui.Image) screen.image("common/shop")
				.at(50, content.getHeight() - 20 * scale, Align.topLeft).addTo(content);
		com.badlogic.gdx.scenes.scene2d.ui.Image heng = com.badlogic.gdx.v.ImageFactory.createImage("common/heng");
		heng.setWidth(screen.getVisibleWidth());
		heng.setPosition(content.getWidth() / 2, shop.getY() - 30 * scale, Align.top);
		content.addActor(heng);
		itemsGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		itemsGroup.setHeight(578f);
		scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(itemsGroup);
		scrollPane.setSize(screen.getVisibleWidth(), itemsGroup.getHeight());
		scrollPane.setPosition(0, 0);
		if (scale > 1) {
			scrollPane.setScale(heng.getY() / 578);
			scrollPane.setSize(1280 / scrollPane.getScaleY(), itemsGroup.getHeight());
		}
		scrollPane.layout();
		content.addActor(scrollPane);
		layoutItems(coinItems, itemsGroup, scale);
		com.badlogic.gdx.u.GameButton closeBtn = new com.badlogic.gdx.u.GameButton(atlas.getRegion("common/guanbi-anniu"), "close",
				com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeBtn.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeBtn.setPosition(content.getX(Align.right) - 25, shop.getY(Align.center), Align.right);
		content.addActor(closeBtn);
		lifeGroup = new com.badlogic.gdx.target.LifeDialog(null, false);
		lifeGroup.setPosition(closeBtn.getX() - 50, closeBtn.getY(Align.center), Align.right);
		content.addActor(lifeGroup);
		coinsGroup = new com.badlogic.gdx.target.CoinDialog(null, false);
		coinsGroup.setPosition(lifeGroup.getX() - 50, lifeGroup.getY(Align.center), Align.right);
		content.addActor(coinsGroup);
	}

	public void setCallback(com.badlogic.gdx.f.CloseListener callback) {
		this.callback = callback;
	}

	public com.badlogic.gdx.utils.Array<com.badlogic.gdx.d.ItemData> getPackItems() {
		return packItems;
	}

	@Override
	public void show() {
		super.show();
		content.setPosition(com.badlogic.gdx.GameConfig.width / 2, stage.getTopEdge(), Align.bottom);
		content.addAction(com.badlogic.gdx.utils.ActionHelper.dropInThen(new Runnable() {
			@Override
			public void run() {
				// no-op completion callback
			}
		}));
	}

	@Override
	public void hide() {
		super.hide();
		if (callback != null)
			callback.onClose();
	}

	private void layoutItems(com.badlogic.gdx.utils.Array<com.badlogic.gdx.d.ItemData> items, com.badlogic.gdx.scenes.scene2d.Group panel,
			float scale) {
		scrollPane.setScrollX(0);
		scrollPane.updateVisualScroll();
		panel.clear();
		panel.setWidth(0f);
		float rowTop = panel.getHeight();
		float nextX = 40;
		float rowWidth = 0;
		com.badlogic.gdx.d.ShopItemCard itemView = null;
		for (int index = 0; index < items.size; index++) {
			itemView = new com.badlogic.gdx.d.ShopItemCard(items.get(index), this);
			// the second row starts below the first three items
			if (index == 3) {
				rowTop = panel.getHeight() - itemView.getHeight() - 30;
				nextX = 40;
				rowWidth = 0;
			}
			itemView.setPosition(nextX, rowTop - 30, Align.topLeft);
			nextX = itemView.getX() + itemView.getWidth() + 40;
			rowWidth += itemView.getWidth() + 40;
			panel.addActor(itemView);
		}
		panel.setWidth(rowWidth - 40);
		com.badlogic.gdx.target.BundleDialog bundle1 = new com.badlogic.gdx.target.BundleDialog(1, this);
		bundle1.setPosition(itemView.getRight() + 50, itemView.getY());
		panel.addActor(bundle1);
		panel.setWidth(panel.getWidth() + 50 + bundle1.getWidth());
		com.badlogic.gdx.target.BundleDialog bundle2 = new com.badlogic.gdx.target.BundleDialog(2, this);
		bundle2.setPosition(bundle1.getRight() + 50, itemView.getY());
		panel.addActor(bundle2);
		panel.setWidth(panel.getWidth() + 50 + bundle2.getWidth());
		com.badlogic.gdx.target.BundleDialog bundle3 = new com.badlogic.gdx.target.BundleDialog(3, this);
		bundle3.setPosition(bundle2.getRight() + 50, itemView.getY());
		panel.addActor(bundle3);
		panel.setWidth(panel.getWidth() + 50 + bundle3.getWidth());
		com.badlogic.gdx.target.BundleDialog bundle4 = new com.badlogic.gdx.target.BundleDialog(4, this);
		bundle4.setPosition(bundle3.getRight() + 50, itemView.getY());
		panel.addActor(bundle4);
		panel.setWidth(panel.getWidth() + 50 + bundle4.getWidth() + 80);
		((com.badlogic.gdx.scenes.scene2d.ui.ScrollPane) panel.getParent()).layout();
	}

	@Override
	public void onClick(com.badlogic.gdx.u.Clickable event) {
		if ("watchTvBtn".equals(event.getButtonName())) {
			MainGame.instance.showRewardedVideo("shop", new com.badlogic.gdx.f.ResultCallback() {
				@Override
				public void onResult(Object result) {
					reward((Boolean) result);
				}

				public void reward(Boolean result) {
					if (result) {
						prefs.putInteger("coins", prefs.getInteger("coins", 0) + (int) 100).flush();
						com.badlogic.gdx.d.TipDialog.showTip("Reward " + 100 + " Coins!", stage);
						coinsGroup.updateCoins();
						refreshCoins();
						com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.rewardcoin);
					}
				}
			});
		}
		if ("close".equals(event.getButtonName())) {
			hide();
		}
		if ("buyBtn".equals(event.getButtonName())) {
			final com.badlogic.gdx.d.ShopItemCard buyDialog = (com.badlogic.gdx.d.ShopItemCard) ((com.badlogic.gdx.u.GameButton) event)
					.getUserObject();
			final com.badlogic.gdx.d.ItemData item = buyDialog.item;
			if (item == null || !item.inAppPurchase)
				return;
			MainGame.instance.purchase(item.sku, new com.badlogic.gdx.f.ResultCallback() {
				@Override
				public void onResult(Object result) {
					buy((String) result);
				}

				public void buy(String appkey) {
					final Vector2 centerOn = buyDialog.iconPositionOf((com.badlogic.gdx.scenes.scene2d.Actor) ShopDialog.this);
					final Vector2 p1 = coinsGroup.coinPositionOf(ShopDialog.this);
					// ten coins fly to the counter, each adding a tenth of the amount
					for (int q = 0; q < 10; q++) {
						final com.badlogic.gdx.scenes.scene2d.ui.Image jinbi1 = com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
						jinbi1.setPosition(centerOn.x, centerOn.y, Align.center);
						jinbi1.setVisible(false);
						addActor(jinbi1);
						jinbi1.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.1f * q),
								com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(true),
								com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(p1.x, p1.y, Align.center, 0.8f, com.badlogic.gdx.math.Interpolation.pow5),
								com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
									@Override
									public void run() {
										prefs.putInteger(
												"coins",
												prefs.getInteger("coins")
														+ (int) Integer
																.parseInt(item.name)
														/ 10).flush();
										coinsGroup.updateCoins();
										refreshCoins();
									}
								}), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
					}

					prefs.putBoolean("isBuyer", true).flush();
					MainGame.instance.logEvent(item.sku);
					com.badlogic.gdx.d.TipDialog.showTip("Buy " + Integer.parseInt(item.name)
							+ " coins succss!", stage);
					com.badlogic.gdx.scenes.scene2d.Actor bm = findActor("tishiBm");
					if (bm != null) {
						bm.remove();
					}
					com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.rewardcoin);
				}
			});
		}
		if ("buyPackBtn".equals(event.getButtonName())) {
			final com.badlogic.gdx.target.BundleDialog buyDialog = (com.badlogic.gdx.target.BundleDialog) ((com.badlogic.gdx.u.GameButton) event)
					.getUserObject();
			if (prefs.getInteger("coins", 0) < buyDialog.getPrice()) {
				com.badlogic.gdx.d.TipDialog.showTip("Need more coins!", stage);
				return;
			}
			final com.badlogic.gdx.target.GiftBox giftBox = new com.badlogic.gdx.target.GiftBox(buyDialog.getBundleIndex());
			final Vector2 p1 = buyDialog.giftBoxPositionOf(this);
			final Vector2 p2 = coinsGroup.coinPositionOf(this);
			giftBox.setPosition(p1.x, p1.y, Align.center);
			giftBox.setScale(1f / 10);
			final com.badlogic.gdx.scenes.scene2d.ui.Image shadowbg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
			shadowbg.setSize(stage.getVisibleWidth(), stage.getVisibleHeight());
			shadowbg.setPosition(-stage.getMarginX(), -stage.getMarginY());
			shadowbg.getColor().a = 0;
			addActor(shadowbg);
			shadowbg.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1f, 0.3f));
			addActor(giftBox);
			MainGame.instance.logEvent("buyPack" + buyDialog.getBundleIndex());
			giftBox.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
					com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1, 1, 0.5f, com.badlogic.gdx.math.Interpolation.pow3),
							com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(getWidth() / 2,
									getHeight() / 2 - 150, Align.center, 0.5f)),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
						@Override
						public void run() {
							// fan of target points around the box, one per pack item
							final com.badlogic.gdx.utils.Array<Vector2> coins = new com.badlogic.gdx.utils.Array<Vector2>();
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

							SequenceAction shake = new SequenceAction();
							shake.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
									com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, -4, 0.04f * 1),
									com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.2f, 0.8f, 0.04f * 1)));
							shake.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, 10, 0.1f * 1),
									com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.8f, 1.2f, 0.1f * 1)));
							shake.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, -6, 0.06f * 1),
									com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1, 1, 0.06f * 1)));
							giftBox.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.2f), shake,
									com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.1f),
									com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
										@Override
										public void run() {
											giftBox.open();
											com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.buypack);
											int amount = buyDialog.getBundleIndex();
											for (int i1 = 0; i1 < amount; i1++) {
												for (int i2 = 0; i2 < packItems.size; i2++) {
													final com.badlogic.gdx.scenes.scene2d.ui.Image packItem = com.badlogic.gdx.v.ImageFactory
															.createImage(packItems.get(i2).iconName);
													packItem.setPosition(giftBox.getX(Align.center),
															giftBox.getY(Align.center), Align.center);
													packItem.setScale(0);
													addActor(packItem);
													final int round = i1;
													packItem.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions
															.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
																	com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1,
																			1, 0.2f),
																	com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(coins
																			.get(i2)
																			.x,
																			coins.get(
																					i2)
																					.y,
																			Align.center,
																			0.2f)),
																	com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.1f * i2
																			+ 0.3f
																			* round),
																	com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(p2.x,
																			p2.y,
																			Align.center,
																			0.8f,
																			com.badlogic.gdx.math.Interpolation.pow5),
																	com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
																		@Override
																		public void run() {
																			packItem.remove();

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

			com.badlogic.gdx.d.TipDialog.showTip("Buy GiftPack succss!", stage);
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
			coinsGroup.updateCoins();
		}
	}

	private Vector2 circlePoint(float ox, float oy,
			float r, float angle) {
		return new Vector2(ox + r * com.badlogic.gdx.math.MathUtils.cosDeg(angle), oy + r * com.badlogic.gdx.math.MathUtils.sinDeg(angle));
	}

	private void refreshCoins() {
		com.badlogic.gdx.scenes.scene2d.Actor actor = getStage().getRoot().findActor("coinsGroup");
		if (actor != null && actor instanceof com.badlogic.gdx.target.CoinDialog) {
			((com.badlogic.gdx.target.CoinDialog) actor).updateCoins();
		}
	}

}
