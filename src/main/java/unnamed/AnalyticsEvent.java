package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans each event out to every registered EventLogger. The logger list lives in one shared
 * instance.
 */
public final class AnalyticsEvent {

	/**
	 * Loggers must be added here before anything is logged. An empty list logs nothing.
	 */
	public List<EventLogger> events = new ArrayList<>(2);

	private AnalyticsEvent() {}

	/**
	 * The holder class creates the instance only on first use.
	 */
	public static final class Holder {
		public static final AnalyticsEvent INSTANCE = new AnalyticsEvent();
	}

	/**
	 * @param name Event name that will be shown in Analytics (e.g. "click", "share", "search").
	 */
	public static Builder builder(String name) {
		// The Builder keeps this same list, so loggers added later also receive events from
		// builders made earlier.
		return new Builder(name, Holder.INSTANCE.events);
	}

	public static Builder builderWithItem(String name, String itemCategory, String itemName) {
		return builder(name).putString("item_category", itemCategory).putString("item_name", itemName);
	}

	public static final class Builder {
		private String name;
		public Bundle params = new Bundle();
		private List<EventLogger> loggers;

		private Builder(String name, List<EventLogger> loggers) {
			this.name = name;
			this.loggers = loggers;
		}

		public Builder putString(String key, String value) {
			params.putString(key, value);
			return this;
		}

		public void log() {
			for (EventLogger logger : loggers) {
				// Only search, purchase and share go to their dedicated logger methods. Every
				// other name goes to logEvent.
				if (CommonUtils.equalsSafe(name, "search")) {
					logger.logSearch(name, params);
				} else if (CommonUtils.equalsSafe(name, "purchase")) {
					logger.logPurchase(name, params);
				} else if (CommonUtils.equalsSafe(name, "share")) {
					logger.logShare(name, params);
				} else logger.logEvent(name, params);
			}
		}
	}

	/**
	 * @param itemName Name of the clicked item.
	 */
	public static void logClick(String itemName) {
		// The item name is stored under both value and item_name.
		builder("click")
				.putString("item_category", "click")
				.putString("value", itemName)
				.putString("item_name", itemName)
				.log();
	}

	/**
	 * @param shareTitle Title of the item being shared.
	 * @param placeName Name logged as the item name.
	 * @param shareMethod Sharing method used to share.
	 */
	public static void logShare(String shareTitle, String shareMethod, String placeName) {
		// placeName goes to item_name, which AnswersEventLogger sends as the content type.
		builder("share")
				.putString("share_title", shareTitle)
				.putString("share_method", shareMethod)
				.putString("item_name", placeName)
				.log();
	}

	/**
	 * @param menuName Name of the menu that is currently being shown.
	 */
	public static void logMenu(String menuName) {
		builder("menu")
				.putString("item_category", "menu")
				.putString("value", "menu")
				.putString("item_name", menuName)
				.log();
	}

	/**
	 * @param query The original search term inputted by user.
	 */
	public static void logSearch(String query) {
		builder("search")
				.putString("item_category", "search")
				.putString("search_term", query)
				.putString("item_name", "view_search_results")
				.log();
	}
}
