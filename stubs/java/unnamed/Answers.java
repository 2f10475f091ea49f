// Stands in for Fabric Answers and its event classes: events are written to Logcat, nothing is sent.
package unnamed;

import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logSearch(SearchEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.i("Answers", event.getClass().getSimpleName() + event.attributes);
    }
}

abstract class AnswersEvent<E extends AnswersEvent<E>> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    E put(String key, Object value) {
        attributes.put(key, value);
        return (E) this;
    }

    public E putCustomAttribute(String key, String value) {
        return put(key, value);
    }
}

final class CustomEvent extends AnswersEvent<CustomEvent> {
    CustomEvent(String name) {
        // This stub stores the event name as a "name" attribute, so a custom attribute with key
        // "name" replaces it, whereas Fabric's CustomEvent keeps the name apart from its custom
        // attributes.
        put("name", name);
    }
}

final class SearchEvent extends AnswersEvent<SearchEvent> {
    SearchEvent putQuery(String query) {
        return put("query", query);
    }
}

final class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    PurchaseEvent putItemId(String id) {
        return put("itemId", id);
    }

    PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }

    PurchaseEvent putCurrency(Currency currency) {
        return put("currency", currency);
    }

    PurchaseEvent putItemPrice(BigDecimal price) {
        return put("itemPrice", price);
    }

    PurchaseEvent putItemType(String type) {
        return put("itemType", type);
    }
}

final class ShareEvent extends AnswersEvent<ShareEvent> {
    ShareEvent putMethod(String method) {
        return put("method", method);
    }

    ShareEvent putContentName(String name) {
        return put("contentName", name);
    }

    ShareEvent putContentType(String type) {
        return put("contentType", type);
    }
}
