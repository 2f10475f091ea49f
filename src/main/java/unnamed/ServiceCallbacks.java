/*
 * Abstract billing-style service with a builder for its settings: activity handling, receiver
 * registration, connection dispatch and SKU detail queries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class ServiceCallbacks {
    public static final class Builder {
        public final Context context;
        public int flags = 0;
        public int mode = 0;
        public PurchaseListener config;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The byte argument is ignored; this constructor only forwards the context to the private
         * one.
         */
        public Builder(Context context, byte ignored) {
            this(context);
        }
    }

    public abstract int handleActivity(Activity activity, BillingFlowParams options);

    public abstract void register(String label, ResponseReceiver receiver);

    public abstract void dispatch(ConnectionCallbacks event);

    public abstract void bind(QuerySkuDetailsParams type, SkuDetailsResponseListener load);
}
