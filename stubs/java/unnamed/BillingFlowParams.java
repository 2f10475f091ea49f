// Stands in for Play Billing's BillingFlowParams: what a purchase flow is launched with.
package unnamed;

public class BillingFlowParams {
    public String sku;
    public String skuType;
    public SkuDetails skuDetails;
    public String oldSku;
    public String accountId;
    public boolean vrPurchaseFlow;
    public int prorationMode;

    public static class Builder {
        public String sku;
        public String skuType;
        public SkuDetails skuDetails;
        public String oldSku;
        public String accountId;
        public boolean vrPurchaseFlow;
        public int prorationMode;
    }
}
