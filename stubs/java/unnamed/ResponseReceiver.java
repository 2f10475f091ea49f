// Stands in for Play Billing's listener of a purchases query: response code and the purchases owned.
package unnamed;

import java.util.List;

public interface ResponseReceiver {
    void onResponse(int responseCode, List<Purchase> purchases);
}
