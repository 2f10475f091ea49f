/*
 * Wraps a billing client so purchases are verified by uploading their receipts to a remote
 * service, and the resulting premium state is published and persisted. The constructor builds the
 * client with itself as the purchase listener, subscribes to a deduplicated premium stream, then
 * connects. Operations that need the client go through runAfterConnected, which either runs them
 * at once or starts a connection; that connection's setup result, delivered through
 * setupResultSubject, runs them on the main thread. Verified purchases from onPurchasesUpdated or
 * queryPurchasesOnline become PremiumState values pushed into premiumSubject, and the
 * constructor's subscription stores them and triggers worker validation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.services.MyPurchaseValidationWorker;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import retrofit2.HttpException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;

/**
 * Helper class to work with Google Play Billing service for in-app products and subscriptions
 */
public final class BillingManager implements PurchaseListener {

    /**
     * External observers of purchase updates; each is called at the end of onPurchasesUpdated with
     * the same code and list.
     */
    public final List<PurchaseUpdateListener> purchaseListeners;

    // Observables
    public final Subject<Integer> setupResultSubject;
    /**
     * Public view of premiumSubject that drops consecutive states equal under PremiumState.equals,
     * which compares only the premium flag and whether the sku is the monthly or yearly one.
     */
    public final Observable<PremiumState> premiumState;
    /**
     * Serialized so onNext may be called from the io thread, the main thread or the constructor
     * without external locking.
     */
    private final Subject<PremiumState> premiumSubject;
    /**
     * Collects the premium subscription and each setup-result subscription made by
     * startConnection, so they can be disposed together.
     */
    public CompositeDisposable disposables;
    /**
     * Set true only by a setup callback with response code 0 and cleared by onDisconnected;
     * runAfterConnected and startConnection read it to decide whether to connect first.
     */
    boolean connected;
    /**
     * Last response code reported by any setup callback, success or not; -1 until the first
     * callback.
     */
    int lastResponseCode;
    ServiceCallbacks billingClient;

    public BillingManager(Context context) {
        purchaseListeners = new ArrayList<>();
        disposables = new CompositeDisposable();
        lastResponseCode = -1;
        // Subscribers added by startConnection stay subscribed, so every later successful setup
        // runs their pending actions again as well.
        setupResultSubject = PublishSubject.<Integer>create().toSerialized();
        premiumSubject = PublishSubject.<PremiumState>create().toSerialized();
        // Emit premium states only when they differ from the previous one
        Observable composed = premiumSubject.compose(IdentitySingleTransformer.getInstance());
        Function keySelector = Functions.identity();
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        // Identity key with equals comparison: for example, a yearly premium state following an
        // equal yearly state is dropped, while a switch to monthly passes through.
        premiumState = RxJavaPlugins.onAssembly(new ObservableDistinctUntilChanged(composed, keySelector, ObjectHelper.equalsPredicate()));
        Logger3.debug("BillingManager", "Creating Billing client.");
        // The builder's context and listener are checked before the client is built, so a null
        // Context fails here with IllegalArgumentException.
        ServiceCallbacks.Builder builder = new ServiceCallbacks.Builder(context, (byte) 0);
        builder.config = this;
        if (builder.context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.config == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client reports purchase updates back to this instance through onPurchasesUpdated.
        this.billingClient = new BillingClientImpl(builder.context, builder.mode, builder.flags, builder.config);

        // current is read once, here, to seed the stream.
        final PremiumState current = BaseApplication.getPremium();
        if(current != null) {
            premiumSubject.onNext(current);
        }
        // Each distinct state is persisted and validated on the thread that emitted it; an error
        // is only logged, and it ends this subscription.
        this.disposables.add(premiumState.subscribe(premium -> {
            updatePremiumState(current, premium);
        }, BillingManager::logPremiumError));

        Logger3.debug("BillingManager", "Starting setup.");
        // Initial connection; notifyListeners runs once setup succeeds.
        startConnection(this::notifyListeners);
    }

    /**
     * A null state is ignored. Otherwise the state is stored, lastPremiumCheck is stamped with the
     * current time in "sp_session", and the sku is saved. Then premium states trigger validation
     * of that state, while non-premium states schedule a validation.
     */
    private static void updatePremiumState(PremiumState current, PremiumState premium) throws Exception {
        if (premium != null) {
            BaseApplication.setPremium(premium);

            AppComponent2 appComponent = BaseApplication.getInstance().getAppComponent();
            PrefsHelper preferences = appComponent.getPrefsHelper();
            preferences.putLong("lastPremiumCheck", System.currentTimeMillis(), "sp_session");
            ConfigEntry.ConfigEntryWriter.storePremiumSku(premium);

            if (premium.isPremium) {
                MyPurchaseValidationWorker.validatePurchase(premium);
            } else {
                MyPurchaseValidationWorker.scheduleValidation();
            }
        }
    }


    /**
     * Maps each purchase to its receipt upload; flatMap merges the uploads, so with several
     * purchases the results may arrive in any order.
     */
    private static ObservableSource<Void> verifyPurchaseStream(Observable<Purchase> stream) {
        return stream.flatMap(BillingManager::verifyPurchaseRemotely);
    }

    /**
     * Builds a receipt from the purchase and uploads it through the remote service on an io
     * thread; doOnError computes a stack trace string and passes the error on unchanged.
     */
    private static ObservableSource<Void> verifyPurchaseRemotely(Purchase purchase) throws Exception {
        AppComponent2 appComponent = BaseApplication.getInstance().getAppComponent();
        SocialRemoteManager remoteManager = appComponent.getSocialRemoteManager();
        PurchaseReceipt receipt = new PurchaseReceipt(purchase);
        return remoteManager.service
                .uploadReceipt(receipt)
                .doOnError(Log::getStackTraceString)
                .subscribeOn(Schedulers.io());

    }

    /**
     * Runs the action synchronously when already connected, otherwise defers it to the next
     * successful setup.
     */
    private void runAfterConnected(Runnable runnable){
        if (this.connected) {
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    private static void onPremiumValidated(Boolean isPremium) throws Exception {

    }

    /**
     * When connected the runnable runs at once on the caller's thread; otherwise each call adds a
     * new setup subscription and dispatches a new connection request.
     */
    private void startConnection(final Runnable runnable) {
        if (connected) {
            runnable.run();
            return;
        }

        // Setup results are handled on the main thread, so the pending runnable runs there; the
        // subject does not replay, so only results emitted after this subscription takes effect
        // reach it.
        Observable<Boolean> observable = setupResultSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(responseCode -> onSetupFinished(runnable, responseCode));

        // The true value is ignored; an exception from the runnable goes to ErrorReporter and ends
        // this subscription.
        Disposable disposable = observable
                .subscribe(BillingManager::onPremiumValidated, ErrorReporter::report);
        this.disposables.add(disposable);

        billingClient.dispatch(new ConnectionCallbacks() {
            @Override
            public final void onSetupFinished(int responseCode) {
                // Only code 0 counts as success and wakes the pending runnable; any other code
                // leaves connected unchanged and the runnable waiting.
                if (responseCode == 0) {
                    BillingManager.this.connected = true;
                    BillingManager.this.setupResultSubject.onNext(responseCode);
                }
                BillingManager.this.lastResponseCode = responseCode;
            }

            @Override
            public final void onDisconnected() {
                // After a disconnect the next runAfterConnected call connects again instead of
                // running directly.
                BillingManager.this.connected = false;
            }
        });
    }

    /**
     * Logs the code, runs the pending action if there is one, and always returns true.
     */
    private static Boolean onSetupFinished(Runnable runnable, Integer responseCode) throws Exception {
        Logger3.debug("BillingManager", "Setup finished. Response code: " + String.valueOf(responseCode));
        if (runnable != null) {
            runnable.run();
        }
        return Boolean.TRUE;
    }

    /**
     * Only an HTTP 400 from the receipt upload publishes a non-premium state; every error, 400
     * included, is still re-emitted so subscribers see the failure.
     */
    private ObservableSource<Void> handleQueryError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 400) {
                premiumSubject.onNext(new PremiumState(false, null));
            }
        }
        Log.d("BillingManager", "apply() called with: throwable = [" + throwable + "]");
        return Observable.error(throwable);
    }

    /**
     * Response code 6 becomes an UnknownHostException so callers see a network failure; otherwise
     * only the first purchase is verified, and an empty list yields false.
     */
    private ObservableSource<Boolean> checkPurchaseResult(PurchaseResult purchaseResult) throws Exception {
        boolean isNetworkError = purchaseResult.responseCode == 6;
        if (isNetworkError) {
            return Observable.error(new UnknownHostException());
        }

        List<Purchase> purchases = purchaseResult.purchases;
        if (purchases != null && purchases.size() > 0) {
            Purchase purchase = purchases.get(0);
            return verifyPurchase(purchase);
        }
        return Observable.just(false);
    }

    private ObservableSource<Boolean> processQueryResult(Observable<PurchaseResult> upstream) {
        return upstream.flatMap(this::checkPurchaseResult);
    }

    /**
     * Reached only after the upload emits, since errors are re-emitted by handleQueryError;
     * publishes a premium state carrying the purchase.
     */
    private Boolean onPurchaseValidated(Purchase purchase, Void unused) throws Exception {
        premiumSubject.onNext(new PremiumState(true, purchase));
        return Boolean.TRUE;
    }

    /**
     * Queries the subscription purchases and verifies the first one found
     */
    public final Observable<Boolean> queryPurchasesOnline() {
        Logger3.info("BillingManager", "queryPurchasesOnline");
        Logger3.info("BillingManager", "queryPurchasesOnline");
        // Subscribing defers the subscriptions query until connected, then emits one
        // PurchaseResult and completes.
        return Observable.create(new ObservableOnSubscribe<PurchaseResult>() {
            private void querySubscriptions(ObservableEmitter<PurchaseResult> emitter) {
                BillingManager.this.billingClient.register("subs", (responseCode, purchaseList) -> {
                    emitPurchases(emitter, responseCode, purchaseList);
                });
            }

            private void emitPurchases(ObservableEmitter<PurchaseResult> emitter, int responseCode, List<Purchase> purchaseList) {
                // Once the subscriber has disposed, a late query callback does nothing.
                if (!emitter.isDisposed()) {
                    try {
                        emitter.onNext(new PurchaseResult(responseCode, purchaseList));
                    } finally {
                        // Completion runs in finally, so the stream ends after one result even if
                        // a downstream handler throws.
                        emitter.onComplete();
                    }
                }
            }

            @Override
            public final void subscribe(ObservableEmitter<PurchaseResult> emitter) throws Exception {
                Runnable runnable = () -> querySubscriptions(emitter);
                BillingManager.this.runAfterConnected(runnable);
            }
        })
                .compose(this::processQueryResult);
    }

    /**
     * Verifies a purchase remotely and publishes the premium state on success
     *
     * @param purchase Purchase to verify
     */
    public final Observable<Boolean> verifyPurchase(Purchase purchase) {
        // A null purchase yields an empty stream; for example, if the first queried purchase is
        // null, queryPurchasesOnline completes without a value.
        if (purchase == null) {
            return Observable.empty();
        }

        // Uploads the receipt, lets handleQueryError react to failures, then for each item the
        // upload emits publishes premium and maps to true.
        return Observable.just(purchase)
                .compose(BillingManager::verifyPurchaseStream)
                .onErrorResumeNext(this::handleQueryError)
                .map(unused -> onPurchaseValidated(purchase, unused));
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public final void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList) {
        Logger3.info("BillingManager", "onPurchasesUpdated() - Start flow");
        // Code 0: each purchase is verified on an io thread and the result logged on the main
        // thread; these subscriptions are not added to disposables.
        if (resultCode == 0) {
            for (Purchase purchase : purchaseList) {
                this.verifyPurchase(purchase)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BillingManager::logVerification, Log::getStackTraceString);
                Logger3.debug("BillingManager", "Got a verified purchase: " + String.valueOf(purchase));
            }
        } else if (resultCode == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Logger3.info("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            // Handle any other error codes.
            Logger3.warn("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + resultCode);
        }

        // Listeners are notified for every result code, after verification has been started but
        // before it finishes.
        for (PurchaseUpdateListener listener : purchaseListeners) {
            listener.onPurchasesUpdated(resultCode, purchaseList);
        }
    }

    private static void logVerification(Boolean isValidPurchase) throws Exception {
        Log.d("BillingManager", "onValidatePurchase accept() called with: isValidPurchase = [" + isValidPurchase + "]");
    }

    private static void logPremiumError(Throwable throwable) throws Exception {
        Logger3.error("BillingManager", "premiumSubject accept: ", throwable);
    }

    private void notifyListeners() {
        for (PurchaseUpdateListener listener : this.purchaseListeners) {

        }
    }

    /**
     * Copies the builder fields into a BillingFlowParams and launches the purchase UI on the given
     * activity; the log reports a replacement only when oldSku is non-empty.
     */
    private void launchBillingFlow(String oldSku, String sku, String skuType, Activity activity) {
        Logger3.debug("BillingManager", "Launching in-app purchase flow. Replace old SKU? " + !TextUtils.isEmpty(oldSku));
        BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
        if (builder.skuDetails != null) {
            throw new RuntimeException("Sku details already set");
        }
        builder.sku = sku;
        if (builder.skuDetails != null) {
            throw new RuntimeException("Sku details already set");
        }
        builder.skuType = skuType;
        builder.oldSku = oldSku;
        // skuDetails, accountId, vrPurchaseFlow and prorationMode carry over whatever defaults the
        // builder holds, since only sku, skuType and oldSku are set here.
        BillingFlowParams flowParams = new BillingFlowParams();
        flowParams.sku = builder.sku;
        flowParams.skuType = builder.skuType;
        flowParams.skuDetails = builder.skuDetails;
        flowParams.oldSku = builder.oldSku;
        flowParams.accountId = builder.accountId;
        flowParams.vrPurchaseFlow = builder.vrPurchaseFlow;
        flowParams.prorationMode = builder.prorationMode;
        billingClient.handleActivity(activity, flowParams);
    }

    /**
     * Plain purchase: the same flow with no old sku.
     */
    public final void purchase(Activity activity, String sku, String skuType) {
        purchaseReplacing(activity, sku, null, skuType);
    }

    /**
     * Waits for a connection before launching the flow; the Runnable captures the arguments, so
     * the activity stays referenced until setup succeeds.
     */
    public final void purchaseReplacing(Activity activity, String sku, String oldSku, final String skuType) {
        Runnable runnable = () -> launchBillingFlow(oldSku, sku, skuType, activity);
        runAfterConnected(runnable);
    }

    /**
     * Deferred until connected like purchases; results reach the listener through the client.
     */
    public final void querySkuDetails(String skuType, final List<String> skuList, SkuDetailsResponseListener listener) {
        Runnable runnable = () -> querySkuDetailsAsync(skuList, skuType, listener);
        runAfterConnected(runnable);
    }

    private void querySkuDetailsAsync(List<String> skuList, String skuType, SkuDetailsResponseListener listener) {
        ServiceCallbacks billingClient2 = this.billingClient;
        QuerySkuDetailsParams.Builder builder = new QuerySkuDetailsParams.Builder();
        // Copies the list, so later changes by the caller do not affect the query.
        builder.skusList = new ArrayList<>(skuList);
        builder.skuType = skuType;
        QuerySkuDetailsParams params = new QuerySkuDetailsParams();
        params.skuType = builder.skuType;
        params.skusList = builder.skusList;
        billingClient2.bind(params, listener);
    }

    /**
     * Callback for observers registered in purchaseListeners.
     */
    public interface PurchaseUpdateListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchaseList);
    }

}
