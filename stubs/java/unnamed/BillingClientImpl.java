// Stands in for Play Billing's BillingClient implementation: connects, owns nothing and sells nothing. The purchases a
// query returns are only those a test's own call puts in ownedPurchases.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClientImpl extends ServiceCallbacks {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final List<Purchase> ownedPurchases = Collections.synchronizedList(new ArrayList<>());
    private final PurchaseListener listener;

    public BillingClientImpl(Context context, int mode, int flags, PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public int handleActivity(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BILLING_UNAVAILABLE, null);
        return BILLING_UNAVAILABLE;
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
        listener.onSkuDetailsResponse(OK, new ArrayList<>());
    }
}
