/*
 * Pairs a query's response code with its purchases, replacing a null list with an immutable empty
 * list so readers need no null check.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PurchaseResult {
    int responseCode;
    List<Purchase> purchases;

    public PurchaseResult(int responseCode, List<Purchase> list) {
        this.responseCode = responseCode;
        if (list == null) {
            this.purchases = Collections.emptyList();
            return;
        }
        this.purchases = list;
    }
}
