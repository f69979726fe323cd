package com.badlogic.gdx.d.b;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.r.a.a.p;
import com.badlogic.gdx.s_2;

public class ShopDialog extends com.badlogic.gdx.u.BaseDialog implements com.badlogic.gdx.o.OnClickListener {
	private com.badlogic.gdx.f.CloseListener callback;
	private com.badlogic.gdx.p.Assets atlas;
	com.badlogic.gdx.u.BaseStage stage;
	com.badlogic.gdx.r.a.e_2 content;
	private com.badlogic.gdx.r.a.b.c_2 background;
	private com.badlogic.gdx.utils.b_2<com.badlogic.gdx.d.ItemData> coinItems;
	private com.badlogic.gdx.utils.b_2<com.badlogic.gdx.d.ItemData> packItems;
	private com.badlogic.gdx.r.a.e_2 itemsGroup;
	private com.badlogic.gdx.r.a.b.e_2 scrollPane;
	private s_2 prefs;
	private com.badlogic.gdx.target.LifeDialog lifeGroup;
	private com.badlogic.gdx.target.CoinDialog coinsGroup;

	public ShopDialog(com.badlogic.gdx.u.BaseStage screen) {
		atlas = com.badlogic.gdx.p.Assets.getInstance();
		coinItems = new com.badlogic.gdx.utils.b_2<com.badlogic.gdx.d.ItemData>();
		packItems = new com.badlogic.gdx.utils.b_2<com.badlogic.gdx.d.ItemData>();
		prefs = MainGame.instance.getPreferences();
		this.stage = screen;
		background = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg1");
		background.R().L = 0.75f;
		background.g(screen.getVisibleWidth(), screen.getVisibleHeight());
		background.e(-screen.getMarginX(), -screen.getMarginY());
		c(background);
		content = new com.badlogic.gdx.r.a.e_2();
		content.g(screen.getVisibleWidth(), screen.getVisibleHeight());
		c(content);
		final float scale = screen.getVisibleHeight() / screen.j();
		g(com.badlogic.gdx.GameConfig.width, com.badlogic.gdx.GameConfig.height);
		g(1);
		coinItems.a(new com.badlogic.gdx.d.ItemData("100", "mb_buyitem099", 99, "jinbi-1", null, false));
		coinItems.a(new com.badlogic.gdx.d.ItemData("550", "mb_buyitem499", 499, "jinbi-2", "jia10", false));
		coinItems.a(new com.badlogic.gdx.d.ItemData("1200", "mb_buyitem999", 999, "jinbi-3", "jia20", false));
		coinItems.a(new com.badlogic.gdx.d.ItemData("2600", "mb_buyitem1999", 1999, "jinbi-4", "jia30", true));
		coinItems.a(new com.badlogic.gdx.d.ItemData("7000", "mb_buyitem2999", 2999, "jinbi-5", "jia40", false));
		coinItems.a(new com.badlogic.gdx.d.ItemData("12000", "mb_buyitem7999", 7999, "jinbi-6", "jia50", true));
		packItems.a(new com.badlogic.gdx.d.ItemData("meteorite", 680, "JNmeteorite", false));
		packItems.a(new com.badlogic.gdx.d.ItemData("wind", 320, "JNwind", false));
		packItems.a(new com.badlogic.gdx.d.ItemData("hammer", 320, "JNhammer", false));
		packItems.a(new com.badlogic.gdx.d.ItemData("bomb", 260, "JNbomb", false));
		packItems.a(new com.badlogic.gdx.d.ItemData("lightning", 260, "JNlightning", false));
		final com.badlogic.gdx.r.a.b.c_2 shop = (com.badlogic.gdx.r.a.b.c_2) screen.image("common/shop")
				.at(50, content.H() - 20 * scale, 10).addTo(content);
		com.badlogic.gdx.r.a.b.c_2 heng = com.badlogic.gdx.v.ImageFactory.createImage("common/heng");
		heng.f(screen.getVisibleWidth());
		heng.a(content.G() / 2, shop.F() - 30 * scale, 2);
		content.c(heng);
		itemsGroup = new com.badlogic.gdx.r.a.e_2();
		itemsGroup.g(578f);
		scrollPane = new com.badlogic.gdx.r.a.b.e_2(itemsGroup);
		scrollPane.g(screen.getVisibleWidth(), itemsGroup.H());
		scrollPane.e(0, 0);
		if (scale > 1) {
			scrollPane.b(heng.F() / 578);
			scrollPane.g(1280 / scrollPane.Q(), itemsGroup.H());
		}
		scrollPane.a();
		content.c(scrollPane);
		layoutItems(coinItems, itemsGroup, scale);
		com.badlogic.gdx.u.GameButton closeBtn = new com.badlogic.gdx.u.GameButton(atlas.getRegion("common/guanbi-anniu"), "close",
				com.badlogic.gdx.j.AudioNames.Sounds.button);
		closeBtn.setOnClickListener((com.badlogic.gdx.o.OnClickListener) this);
		closeBtn.a(content.e(16) - 25, shop.f(1), 16);
		content.c(closeBtn);
		lifeGroup = new com.badlogic.gdx.target.LifeDialog(null, false);
		lifeGroup.a(closeBtn.E() - 50, closeBtn.f(1), 16);
		content.c(lifeGroup);
		coinsGroup = new com.badlogic.gdx.target.CoinDialog(null, false);
		coinsGroup.a(lifeGroup.E() - 50, lifeGroup.f(1), 16);
		content.c(coinsGroup);
	}

	public void setCallback(com.badlogic.gdx.f.CloseListener callback) {
		this.callback = callback;
	}

	public com.badlogic.gdx.utils.b_2<com.badlogic.gdx.d.ItemData> getPackItems() {
		return packItems;
	}

	@Override
	public void show() {
		super.show();
		content.a(com.badlogic.gdx.GameConfig.width / 2, stage.getTopEdge(), 4);
		content.a(com.badlogic.gdx.utils.ActionHelper.dropInThen(new Runnable() {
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

	private void layoutItems(com.badlogic.gdx.utils.b_2<com.badlogic.gdx.d.ItemData> items, com.badlogic.gdx.r.a.e_2 panel,
			float scale) {
		scrollPane.n(0);
		scrollPane.o();
		panel.x();
		panel.f(0f);
		float rowTop = panel.H();
		float nextX = 40;
		float rowWidth = 0;
		com.badlogic.gdx.d.e_2 itemView = null;
		for (int index = 0; index < items.b_4; index++) {
			itemView = new com.badlogic.gdx.d.e_2(items.a(index), this);
			// the second row starts below the first three items
			if (index == 3) {
				rowTop = panel.H() - itemView.H() - 30;
				nextX = 40;
				rowWidth = 0;
			}
			itemView.a(nextX, rowTop - 30, 10);
			nextX = itemView.E() + itemView.G() + 40;
			rowWidth += itemView.G() + 40;
			panel.c(itemView);
		}
		panel.f(rowWidth - 40);
		com.badlogic.gdx.target.BundleDialog bundle1 = new com.badlogic.gdx.target.BundleDialog(1, this);
		bundle1.e(itemView.J() + 50, itemView.F());
		panel.c(bundle1);
		panel.f(panel.G() + 50 + bundle1.G());
		com.badlogic.gdx.target.BundleDialog bundle2 = new com.badlogic.gdx.target.BundleDialog(2, this);
		bundle2.e(bundle1.J() + 50, itemView.F());
		panel.c(bundle2);
		panel.f(panel.G() + 50 + bundle2.G());
		com.badlogic.gdx.target.BundleDialog bundle3 = new com.badlogic.gdx.target.BundleDialog(3, this);
		bundle3.e(bundle2.J() + 50, itemView.F());
		panel.c(bundle3);
		panel.f(panel.G() + 50 + bundle3.G());
		com.badlogic.gdx.target.BundleDialog bundle4 = new com.badlogic.gdx.target.BundleDialog(4, this);
		bundle4.e(bundle3.J() + 50, itemView.F());
		panel.c(bundle4);
		panel.f(panel.G() + 50 + bundle4.G() + 80);
		((com.badlogic.gdx.r.a.b.e_2) panel.z()).a();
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
						prefs.a("coins", prefs.b("coins", 0) + (int) 100).a();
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
			final com.badlogic.gdx.d.e_2 buyDialog = (com.badlogic.gdx.d.e_2) ((com.badlogic.gdx.u.GameButton) event)
					.D();
			final com.badlogic.gdx.d.ItemData item = buyDialog.a;
			if (item == null || !item.inAppPurchase)
				return;
			MainGame.instance.purchase(item.sku, new com.badlogic.gdx.f.ResultCallback() {
				@Override
				public void onResult(Object result) {
					buy((String) result);
				}

				public void buy(String appkey) {
					final m centerOn = buyDialog.a((com.badlogic.gdx.r.a.b_2) ShopDialog.this);
					final m p1 = coinsGroup.coinPositionOf(ShopDialog.this);
					// ten coins fly to the counter, each adding a tenth of the amount
					for (int q = 0; q < 10; q++) {
						final com.badlogic.gdx.r.a.b.c_2 jinbi1 = com.badlogic.gdx.v.ImageFactory.createImage("common/jinbi-xianshi");
						jinbi1.a(centerOn.d, centerOn.e, 1);
						jinbi1.c(false);
						c(jinbi1);
						jinbi1.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(0.1f * q),
								com.badlogic.gdx.r.a.a.a_2.a(true),
								com.badlogic.gdx.r.a.a.a_2.a(p1.d, p1.e, 1, 0.8f, com.badlogic.gdx.math.e_2.s),
								com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
									@Override
									public void run() {
										prefs.a(
												"coins",
												prefs.a("coins")
														+ (int) Integer
																.parseInt(item.name)
														/ 10).a();
										coinsGroup.updateCoins();
										refreshCoins();
									}
								}), com.badlogic.gdx.r.a.a.a_2.a()));
					}

					prefs.a("isBuyer", true).a();
					MainGame.instance.logEvent(item.sku);
					com.badlogic.gdx.d.TipDialog.showTip("Buy " + Integer.parseInt(item.name)
							+ " coins succss!", stage);
					com.badlogic.gdx.r.a.b_2 bm = c("tishiBm");
					if (bm != null) {
						bm.t();
					}
					com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.rewardcoin);
				}
			});
		}
		if ("buyPackBtn".equals(event.getButtonName())) {
			final com.badlogic.gdx.target.BundleDialog buyDialog = (com.badlogic.gdx.target.BundleDialog) ((com.badlogic.gdx.u.GameButton) event)
					.D();
			if (prefs.b("coins", 0) < buyDialog.getPrice()) {
				com.badlogic.gdx.d.TipDialog.showTip("Need more coins!", stage);
				return;
			}
			final com.badlogic.gdx.target.GiftBox giftBox = new com.badlogic.gdx.target.GiftBox(buyDialog.getBundleIndex());
			final m p1 = buyDialog.giftBoxPositionOf(this);
			final m p2 = coinsGroup.coinPositionOf(this);
			giftBox.a(p1.d, p1.e, 1);
			giftBox.b(1f / 10);
			final com.badlogic.gdx.r.a.b.c_2 shadowbg = com.badlogic.gdx.v.ImageFactory.createImage("common/shadowbg");
			shadowbg.g(stage.getVisibleWidth(), stage.getVisibleHeight());
			shadowbg.e(-stage.getMarginX(), -stage.getMarginY());
			shadowbg.R().L = 0;
			c(shadowbg);
			shadowbg.a(com.badlogic.gdx.r.a.a.a_2.e(1f, 0.3f));
			c(giftBox);
			MainGame.instance.logEvent("buyPack" + buyDialog.getBundleIndex());
			giftBox.a(com.badlogic.gdx.r.a.a.a_2.a(
					com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.c(1, 1, 0.5f, com.badlogic.gdx.math.e_2.k),
							com.badlogic.gdx.r.a.a.a_2.a(G() / 2,
									H() / 2 - 150, 1, 0.5f)),
					com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
						@Override
						public void run() {
							// fan of target points around the box, one per pack item
							final com.badlogic.gdx.utils.b_2<m> coins = new com.badlogic.gdx.utils.b_2<m>();
							coins.a(new m(circlePoint(
									giftBox.e(1), giftBox.f(1), 170,
									170)));
							coins.a(new m(circlePoint(giftBox.e(1),
									giftBox.f(1), 170, 130)));
							coins.a(new m(circlePoint(giftBox.e(1),
									giftBox.f(1), 170, 90)));
							coins.a(new m(circlePoint(giftBox.e(1),
									giftBox.f(1), 170, 50)));
							coins.a(new m(circlePoint(giftBox.e(1),
									giftBox.f(1), 170, 10)));

							p shake = new p();
							shake.a(com.badlogic.gdx.r.a.a.a_2.b(
									com.badlogic.gdx.r.a.a.a_2.b(0, -4, 0.04f * 1),
									com.badlogic.gdx.r.a.a.a_2.c(1.2f, 0.8f, 0.04f * 1)));
							shake.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.b(0, 10, 0.1f * 1),
									com.badlogic.gdx.r.a.a.a_2.c(0.8f, 1.2f, 0.1f * 1)));
							shake.a(com.badlogic.gdx.r.a.a.a_2.b(com.badlogic.gdx.r.a.a.a_2.b(0, -6, 0.06f * 1),
									com.badlogic.gdx.r.a.a.a_2.c(1, 1, 0.06f * 1)));
							giftBox.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c(0.2f), shake,
									com.badlogic.gdx.r.a.a.a_2.c(0.1f),
									com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
										@Override
										public void run() {
											giftBox.open();
											com.badlogic.gdx.p.AudioManager.getInstance().playSound(com.badlogic.gdx.j.AudioNames.Sounds.buypack);
											int amount = buyDialog.getBundleIndex();
											for (int i1 = 0; i1 < amount; i1++) {
												for (int i2 = 0; i2 < packItems.b_4; i2++) {
													final com.badlogic.gdx.r.a.b.c_2 packItem = com.badlogic.gdx.v.ImageFactory
															.createImage(packItems.a(i2).iconName);
													packItem.a(giftBox.e(1),
															giftBox.f(1), 1);
													packItem.b(0);
													c(packItem);
													final int round = i1;
													packItem.a(com.badlogic.gdx.r.a.a.a_2
															.a(com.badlogic.gdx.r.a.a.a_2.b(
																	com.badlogic.gdx.r.a.a.a_2.c(1,
																			1, 0.2f),
																	com.badlogic.gdx.r.a.a.a_2.a(coins
																			.a(i2)
																			.d,
																			coins.a(
																					i2)
																					.e,
																			1,
																			0.2f)),
																	com.badlogic.gdx.r.a.a.a_2.c(0.1f * i2
																			+ 0.3f
																			* round),
																	com.badlogic.gdx.r.a.a.a_2.a(p2.d,
																			p2.e,
																			1,
																			0.8f,
																			com.badlogic.gdx.math.e_2.s),
																	com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
																		@Override
																		public void run() {
																			packItem.t();

																			if (round == amount - 1) {
																				shadowbg.t();
																				giftBox.t();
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
			prefs.a("coins", prefs.a("coins") - buyDialog.getPrice()).a();
			prefs.a("tools_meteorite",
					prefs.b("tools_meteorite", 0) + buyDialog.getAmount()).a();
			prefs.a("tools_wind", prefs.b("tools_wind", 0) + buyDialog.getAmount())
					.a();
			prefs.a("tools_hammer",
					prefs.b("tools_hammer", 0) + buyDialog.getAmount()).a();
			prefs.a("tools_bomb", prefs.b("tools_bomb", 0) + buyDialog.getAmount())
					.a();
			prefs.a("tools_lightning",
					prefs.b("tools_lightning", 0) + buyDialog.getAmount()).a();
			coinsGroup.updateCoins();
		}
	}

	private m circlePoint(float ox, float oy,
			float r, float angle) {
		return new m(ox + r * com.badlogic.gdx.math.f.d(angle), oy + r * com.badlogic.gdx.math.f.c(angle));
	}

	private void refreshCoins() {
		com.badlogic.gdx.r.a.b_2 actor = y().k().c("coinsGroup");
		if (actor != null && actor instanceof com.badlogic.gdx.target.CoinDialog) {
			((com.badlogic.gdx.target.CoinDialog) actor).updateCoins();
		}
	}

}
