package unnamed;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReceiptService {

    /**
     * Relative path, resolved against the base URL given to ApiFactory.createService. Gson sends
     * the body with "receipt" and "signature" keys.
     */
    @POST(value = "google/receipt")
    ApiCall<Void> uploadReceipt(@Body PurchaseReceipt receipt);
}
