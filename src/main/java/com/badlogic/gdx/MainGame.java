package com.badlogic.gdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.f.ResultCallback;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.s.LogoScreen;
import com.badlogic.gdx.u.BaseScreen;
import host.Ads;
import host.Analytics;
import host.Billing;
import host.Store;

/**
 * The game: the application listener the host starts. It shows one screen at a time, keeps the
 * game's preferences store and default font, and is the game's only bridge to the host's services
 * (analytics, rewarded video and other ads, billing, the store page), which it hands to the host
 * stand-ins.
 */
public class MainGame implements ApplicationListener {
	/** the running game */
	public static MainGame instance;

	/** name of the game's preferences store */
	private static final String PREFERENCES = "ballchain";

	/** last frame's draw time and act time in ms, and the batch's render calls (debug statistics) */
	public long drawTimeMs, actTimeMs;
	public int renderCalls;

	private BaseScreen screen;
	private BitmapFont font;

	public MainGame() {
		instance = this;
	}

	@Override
	public void create() {
		instance = this;
		setScreen(new LogoScreen());
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null) {
			screen.resize(width, height);
		}
	}

	@Override
	public void render() {
		if (screen != null) {
			screen.render(Gdx.graphics.getDeltaTime());
		}
	}

	@Override
	public void pause() {
		AudioManager.getInstance().pauseAll();
	}

	@Override
	public void resume() {
		AudioManager.getInstance().resumeAll();
	}

	@Override
	public void dispose() {
		screen = null;
		Assets.disposeAll();
	}

	/** Switches to the given screen: it is shown, then sized to the window. */
	public void setScreen(BaseScreen next) {
		screen = next;
		System.out.println("Screen: " + next.getClass().getName());
		next.show();
		next.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/** The screen shown now. */
	public BaseScreen getScreen() {
		return screen;
	}

	/** The game's one preferences store. */
	public Preferences getPreferences() {
		return Gdx.app.getPreferences(PREFERENCES);
	}

	/** The default font. */
	public BitmapFont getFont() {
		if (font == null) {
			font = new BitmapFont();
		}
		return font;
	}

	/** Reports an analytics event. */
	public void logEvent(String event) {
		Analytics.logEvent(event);
	}

	/** Whether a rewarded video is ready. */
	public boolean hasRewardedVideo() {
		return Ads.hasRewardedVideo();
	}

	/** Shows a rewarded video; the callback hears Boolean.TRUE when the reward was earned. */
	public void showRewardedVideo(String tag, final ResultCallback callback) {
		Ads.showRewardedVideo(tag, rewarded -> callback.onResult(rewarded));
	}

	/** Buys the SKU; the callback hears the SKU once it is paid, and nothing otherwise. */
	public void purchase(String sku, final ResultCallback callback) {
		Billing.purchase(sku, paid -> callback.onResult(paid));
	}

	/** "More games". */
	public void moreGames() {
		Store.moreGames();
	}

	/** Opens the store's rating page. */
	public void rate() {
		Store.rate();
	}

	/** Screen-show hook: the banner ad is shown. */
	public void showBanner() {
		Ads.showBanner();
	}

	/** Screen-show hook: the banner ad is hidden. */
	public void hideBanner() {
		Ads.hideBanner();
	}

	/** Screen-show hook: an interstitial ad may be shown. */
	public void showInterstitial() {
		Ads.showInterstitial();
	}
}
