// Stands in for Play Billing's PurchasesUpdatedListener.
package unnamed;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
