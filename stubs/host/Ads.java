package host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stands in for the Android host's ad services: the rewarded video never has a video to show, so
 * every request is answered with "no reward"; the banner and interstitial requests are recorded and
 * nothing is shown.
 */
public class Ads {
	private static final List<String> requests = new ArrayList<>();
	private static boolean bannerShown;

	/** Whether a rewarded video is ready: never. */
	public static boolean hasRewardedVideo() {
		return false;
	}

	/** Asks for a rewarded video; with no video to show, the answer is "not rewarded". */
	public static void showRewardedVideo(String tag, Consumer<Boolean> onResult) {
		requests.add("video:" + tag);
		System.out.println("Ads: no rewarded video for " + tag);
		onResult.accept(Boolean.FALSE);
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
	}
}
