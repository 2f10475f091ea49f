// Stands in for Play Billing's BillingClient implementation: connects, owns nothing and sells nothing. The products it
// lists are those in offeredSkus, read from stubs/data/products.json (tests may add or clear them); the purchases a
// query returns are only those a test's own call puts in ownedPurchases; a launched flow ends "already owned" for an
// owned product, else cancelled.
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClientImpl extends ServiceCallbacks {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final List<Purchase> ownedPurchases = Collections.synchronizedList(new ArrayList<>());
    public static final File PRODUCTS_DATA = new File("stubs/data/products.json");
    public static final List<SkuDetails> offeredSkus = Collections.synchronizedList(listedProducts(PRODUCTS_DATA));
    private final PurchaseListener listener;

    private static List<SkuDetails> listedProducts(File dataFile) {
        List<SkuDetails> products = new ArrayList<>();
        try {
            JSONArray listed = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getJSONArray("products");
            for (int i = 0; i < listed.length(); i++) products.add(new SkuDetails(listed.getJSONObject(i).toString()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Billing stand-in can't read " + dataFile, e);
        }
        return products;
    }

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
