/*
 * JSON body carrying a purchase's receipt and signature for upload.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PurchaseReceipt {

    /**
     * Copies both fields, so purchase must not be null.
     */
    public PurchaseReceipt(Purchase purchase) {
        this.receipt = purchase.receipt;
        this.signature = purchase.signature;
    }

    @SerializedName(value = "receipt")
    public String receipt;

    @SerializedName(value = "signature")
    public String signature;
}
