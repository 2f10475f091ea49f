/*
 * Turns the name-plus-Bundle events from AnalyticsEvent.Builder into Answers event objects.
 * Generic events become CustomEvents, while search, purchase and share get typed events built from
 * specific Bundle keys. Each method logs nothing when the Bundle is null.
 */
package unnamed;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public final class AnswersEventLogger implements EventLogger {

	private final Answers answers;

	public AnswersEventLogger(final Answers answers) {
		this.answers = answers;
	}

	@Override
	public void logEvent(final String name, final Bundle extras) {
		final CustomEvent event = new CustomEvent(name);
		if (extras != null) {
			// Only these two keys are forwarded; other keys the builder put in, such as "value",
			// are dropped.
			event.putCustomAttribute("item_category", extras.getString("item_category"));
			event.putCustomAttribute("item_name", extras.getString("item_name"));
			this.answers.logCustom(event);
		}
	}

	@Override
	public void logSearch(final String name, final Bundle extras) {
		if (extras != null) {
			final SearchEvent event = new SearchEvent();
			String query = extras.getString("search_term");
			event.putQuery(query);
			this.answers.logSearch(event);
		}
	}

	@Override
	public void logPurchase(final String name, final Bundle extras) {
		if (extras != null) {
			// Success needs the int key to equal exactly 1; a missing key defaults to 0 and counts
			// as failure.
			final boolean success = extras.getInt("success", 0) == 1;
			final PurchaseEvent event = new PurchaseEvent();
			event.putItemId(extras.getString("item_id"))
					.putCustomAttribute("result_code", extras.getString("result_code"))
					.putSuccess(success);
			// Currency and price are attached only on success. The price is read as an int and
			// converted, so 5 becomes a BigDecimal of 5, always in USD.
			if (success) {
				final Currency currency = Currency.getInstance("USD");
				event.putCurrency(currency);
				final BigDecimal amount = BigDecimal.valueOf(extras.getInt("price", 0));
				event.putItemPrice(amount);
				final String itemType = extras.getString("item_type");
				event.putItemType(itemType);
			}
			this.answers.logPurchase(event);
		}
	}

	@Override
	public void logShare(final String name, final Bundle extras) {
		if (extras != null) {
			final String contentName = extras.getString("share_title");
			final String method = extras.getString("share_method");
			// The item_name key becomes the content type; AnalyticsEvent.logShare fills it with
			// the place name.
			final String contentType = extras.getString("item_name");
			this.answers.logShare(new ShareEvent().putMethod(method).putContentName(contentName).putContentType(contentType));
		}
	}
}
