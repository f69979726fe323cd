package host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stands in for the Android host's ad services: the rewarded video has no video to show, so every
 * request is answered with "no reward", unless a test has made a video ready (videoReady(true)), which
 * then plays and rewards; the banner and interstitial requests are recorded and nothing is shown.
 */
public class Ads {
	private static final List<String> requests = new ArrayList<>();
	private static boolean bannerShown;
	private static boolean videoReady;

	/** Whether a rewarded video is ready: only after a test's videoReady(true). */
	public static boolean hasRewardedVideo() {
		return videoReady;
	}

	/** Asks for a rewarded video; the answer is "rewarded" only when a video is ready. */
	public static void showRewardedVideo(String tag, Consumer<Boolean> onResult) {
		requests.add("video:" + tag);
		System.out.println("Ads: " + (videoReady ? "rewarded video played for " : "no rewarded video for ") + tag);
		onResult.accept(videoReady);
	}

	/** Makes a rewarded video ready (or not) for the following requests. Called by tests only. */
	public static void videoReady(boolean ready) {
		videoReady = ready;
	}

	public static void showBanner() {
		requests.add("showBanner");
		bannerShown = true;
	}

	public static void hideBanner() {
		requests.add("hideBanner");
		bannerShown = false;
	}

	public static void showInterstitial() {
		requests.add("interstitial");
	}

	/** Whether the game last asked for the banner to be shown (nothing is drawn). */
	public static boolean isBannerShown() {
		return bannerShown;
	}

	/** The requests made so far, oldest first: "video:tag", "showBanner", "hideBanner", "interstitial". */
	public static List<String> requests() {
		return Collections.unmodifiableList(requests);
	}

	public static void reset() {
		requests.clear();
		bannerShown = false;
		videoReady = false;
	}
}
