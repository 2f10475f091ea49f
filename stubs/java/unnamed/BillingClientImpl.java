// Stands in for Play Billing's BillingClient implementation: connects, owns nothing and sells nothing. The purchases a
// query returns are only those a test's own call puts in ownedPurchases, the products it lists those put in offeredSkus;
// a launched flow ends "already owned" for an owned product, else cancelled.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClientImpl extends ServiceCallbacks {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final List<Purchase> ownedPurchases = Collections.synchronizedList(new ArrayList<>());
    public static final List<SkuDetails> offeredSkus = Collections.synchronizedList(new ArrayList<>());
    private final PurchaseListener listener;

    public BillingClientImpl(Context context, int mode, int flags, PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public int handleActivity(Activity activity, BillingFlowParams params) {
        for (Purchase purchase : new ArrayList<>(ownedPurchases)) {
            if (purchase.getSku().equals(params.sku)) {
                listener.onPurchasesUpdated(ITEM_ALREADY_OWNED, null);
                return ITEM_ALREADY_OWNED;
            }
        }
        listener.onPurchasesUpdated(USER_CANCELED, null);
        return USER_CANCELED;
    }

    @Override
    public void register(String skuType, ResponseReceiver receiver) {
        receiver.onResponse(OK, new ArrayList<>(ownedPurchases));
    }

    @Override
    public void dispatch(ConnectionCallbacks callbacks) {
        callbacks.onSetupFinished(OK);
    }

    @Override
    public void bind(QuerySkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> offered = new ArrayList<>();
        for (SkuDetails details : new ArrayList<>(offeredSkus)) {
            if (params.skusList.contains(details.getSku())) offered.add(details);
        }
        listener.onSkuDetailsResponse(OK, offered);
    }
}
