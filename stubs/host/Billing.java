package host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stands in for the Android host's in-app billing: a purchase is recorded and stays unpaid, so the
 * game hears nothing back. Only a test can make the next purchase pay, by calling payNext() first;
 * that purchase then hands its SKU to the game.
 */
public class Billing {
	private static final List<String> requests = new ArrayList<>();
	private static boolean payNext;

	public static void purchase(String sku, Consumer<String> onPaid) {
		requests.add(sku);
		if (payNext) {
			payNext = false;
			System.out.println("Billing: " + sku + " paid");
			onPaid.accept(sku);
		} else {
			System.out.println("Billing: " + sku + " not paid");
		}
	}

	/** Makes the next purchase succeed. Called by tests only. */
	public static void payNext() {
		payNext = true;
	}

	/** The SKUs asked for so far, oldest first. */
	public static List<String> requests() {
		return Collections.unmodifiableList(requests);
	}

	public static void reset() {
		requests.clear();
		payNext = false;
	}
}
