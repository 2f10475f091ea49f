// Stands in for Play Billing's Purchase: a purchase read from its original JSON and signature.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String originalJson;
    public final String signature;
    /** The receipt the backend checks: the original JSON as Play Billing returns it. */
    public final String receipt;
    private final JSONObject parsed;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.receipt = originalJson;
        this.parsed = new JSONObject(originalJson);
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
