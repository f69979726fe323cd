package host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the Android host's analytics service: every event the game reports is printed and
 * kept in a list that tests can read.
 */
public class Analytics {
	private static final List<String> events = new ArrayList<>();

	public static void logEvent(String event) {
		System.out.println("Analytics: " + event);
		events.add(event);
	}

	/** The events reported so far, oldest first. */
	public static List<String> events() {
		return Collections.unmodifiableList(events);
	}

	public static void reset() {
		events.clear();
	}
}
