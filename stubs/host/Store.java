package host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the Android host's store page: "more games" and "rate" requests are printed and
 * kept in a list; no page opens.
 */
public class Store {
	private static final List<String> requests = new ArrayList<>();

	public static void moreGames() {
		System.out.println("Store: more games");
		requests.add("moreGames");
	}

	public static void rate() {
		System.out.println("Store: rate");
		requests.add("rate");
	}

	/** The requests made so far, oldest first: "moreGames" or "rate". */
	public static List<String> requests() {
		return Collections.unmodifiableList(requests);
	}

	public static void reset() {
		requests.clear();
	}
}
