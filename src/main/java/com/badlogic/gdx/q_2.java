package com.badlogic.gdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The game: the application listener the host starts. It shows one screen at a time, keeps the
 * game's preferences store and default font, and is the game's only bridge to the host's services
 * (analytics, rewarded video and other ads, billing, the store page), which it hands to the host
 * stand-ins.
 */
public class q_2 implements ApplicationListener {
	/** the running game */
	public static q_2 b_4;

	/** name of the game's preferences store */
	private static final String PREFERENCES = "ballchain";

	/** last frame's draw time and act time in ms, and the batch's render calls (debug statistics) */
	public long c, d;
	public int e;

	private com.badlogic.gdx.u.a_2 screen;
	private BitmapFont font;

	public q_2() {
		b_4 = this;
	}

	@Override
	public void create() {
		b_4 = this;
		a(new com.badlogic.gdx.s.f());
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null) {
			screen.a(width, height);
		}
	}

	@Override
	public void render() {
		if (screen != null) {
			screen.a(Gdx.graphics.getDeltaTime());
		}
	}

	@Override
	public void pause() {
		com.badlogic.gdx.p.g.a().g();
	}

	@Override
	public void resume() {
		com.badlogic.gdx.p.g.a().h();
	}

	@Override
	public void dispose() {
		screen = null;
		com.badlogic.gdx.p.h.c();
	}

	/** Switches to the given screen: it is shown, then sized to the window. */
	public void a(com.badlogic.gdx.u.a_2 next) {
		screen = next;
		System.out.println("Screen: " + next.getClass().getName());
		next.a();
		next.a(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** The screen shown now. */
	public com.badlogic.gdx.u.a_2 getScreen() {
		return screen;
	}

	/** The game's one preferences store. */
	public Preferences g() {
		return Gdx.app.getPreferences(PREFERENCES);
	}

	/** The default font. */
	public BitmapFont o() {
		if (font == null) {
			font = new BitmapFont();
		}
		return font;
	}

	/** Reports an analytics event. */
	public void a(String event) {
		host.Analytics.logEvent(event);
	}

	/** Whether a rewarded video is ready. */
	public boolean m() {
		return host.Ads.hasRewardedVideo();
	}

	/** Shows a rewarded video; the callback hears Boolean.TRUE when the reward was earned. */
	public void a(String tag, final com.badlogic.gdx.f.b_2 callback) {
		host.Ads.showRewardedVideo(tag, rewarded -> callback.a(rewarded));
	}

	/** Buys the SKU; the callback hears the SKU once it is paid, and nothing otherwise. */
	public void b(String sku, final com.badlogic.gdx.f.b_2 callback) {
		host.Billing.purchase(sku, paid -> callback.a(paid));
	}

	/** "More games". */
	public void n() {
		host.Store.moreGames();
	}

	/** Opens the store's rating page. */
	public void rate() {
		host.Store.rate();
	}

	/** Screen-show hook: the banner ad is shown. */
	public void k() {
		host.Ads.showBanner();
	}

	/** Screen-show hook: the banner ad is hidden. */
	public void l() {
		host.Ads.hideBanner();
	}

	/** Screen-show hook: an interstitial ad may be shown. */
	public void p() {
		host.Ads.showInterstitial();
	}
}
