// Stands in for Play Billing's SkuDetailsResponseListener.
package unnamed;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
