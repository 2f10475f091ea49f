/*
 * Retrofit interface that POSTs a PurchaseReceipt as the request body to "google/receipt",
 * relative to the base URL, with an Observable that only signals success or failure.
 */
package unnamed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface ReceiptService {

    @POST(value = "google/receipt")
    Observable<Void> uploadReceipt(@Body PurchaseReceipt receipt);
}
