/*
 * Drives the premium purchase screen from a BillingManager. onViewCreated registers the presenter
 * as a purchase listener, builds PremiumViewState from the application's current premium state,
 * optionally verifies the existing purchase, follows the billing premium stream into the view
 * state and queries subscription SKU details. The purchasing flag stays raised until onSkuDetails
 * answers. SKU details fill the monthly and yearly title and price arguments, while purchase
 * updates clear the flag and log an analytics event. onViewDestroyed disposes the stored
 * subscriptions and unregisters the listener.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.services.MyPurchaseValidationWorker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

public final class PremiumPresenter extends unnamed.BasePresenter<PremiumView> implements BillingManager.PurchaseUpdateListener {
    public BillingManager billingManager;
    public PremiumPresenter.PremiumViewState viewState;
    /**
     * statusSubscription comes from validatePurchase, billingSubscription from onViewCreated and
     * claimSubscription from claimOwnPurchase2. onViewDestroyed disposes all three.
     */
    private Disposable statusSubscription;
    private Disposable billingSubscription;
    private Disposable claimSubscription;

    public PremiumPresenter(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    private static void logClaimResult(Boolean result) throws Exception {
        Logger3.debug("PremiumPresenter", "claimOwnPurchase() called with: = [" + result + "]");
    }

    private void onSkuDetails(String type, int responseCode, List skuDetailsList) {
        PremiumPresenter.PremiumViewState state;
        // A non-zero code means the query failed. Only a warning is logged, and the availability
        // flags are left unchanged.
        if(responseCode != 0) {
            Log.w("Premium", "Unsuccessful query for type: " + type + ". Error code: " + responseCode);
        } else if(CommonUtils.isNotEmpty((Collection) skuDetailsList)) {
            for (SkuDetails details : (List<SkuDetails>) skuDetailsList) {
                Log.i("Premium", "Adding sku: ".concat(String.valueOf(details)));
                String sku = details.getSku();

                // Only the monthly and yearly premium SKU ids are acted on. Other details are
                // logged and skipped.
                if(CommonUtils.equalsSafe(sku, "ytb_sta_monthly_premium")) {
                    state = this.viewState;
                    String title = details.getTitle();
                    String price = details.getPrice();
                    Object[] titleArgs = new Object[]{title};
                    // Properties are notified only when equalsSafe finds the new argument array
                    // different from the stored one.
                    if(!CommonUtils.equalsSafe((Object) state.monthlyTitleArgs, (Object) titleArgs)) {
                        state.monthlyTitleArgs = titleArgs;
                        state.notifyPropertyChanged(102);
                    }

                    // An empty price skips the update. Otherwise every run of non-digits is
                    // removed, so "$4.99" yields "499".
                    if(!TextUtils.isEmpty(price)) {
                        // digits only
                        Object[] priceArgs = new Object[]{price.replaceAll("\\D+", "")};
                        if(!CommonUtils.equalsSafe((Object) state.monthlyPriceArgs, (Object) priceArgs)) {
                            state.monthlyPriceArgs = priceArgs;
                            state.notifyPropertyChanged(5);
                            state.notifyPropertyChanged(95);
                        }
                    }
                } else if(CommonUtils.equalsSafe(sku, "ytb_sta_yearly_premium")) {
                    state = this.viewState;
                    String title = details.getTitle();
                    String price = details.getPrice();
                    Object[] titleArgs = new Object[]{title};
                    if(!CommonUtils.equalsSafe((Object) state.yearlyTitleArgs, (Object) titleArgs)) {
                        state.yearlyTitleArgs = titleArgs;
                        state.notifyPropertyChanged(66);
                    }

                    if(!TextUtils.isEmpty(price)) {
                        Object[] priceArgs = new Object[]{price.replaceAll("\\D+", "")};
                        if(!CommonUtils.equalsSafe((Object) state.yearlyPriceArgs, (Object) priceArgs)) {
                            state.yearlyPriceArgs = priceArgs;
                            state.notifyPropertyChanged(100);
                            state.notifyPropertyChanged(27);
                        }
                    }
                }
            }

            // Both flags are set once any details arrive, whichever SKUs matched.
            this.viewState.setMonthlyAvailable(true);
            this.viewState.setYearlyAvailable(true);
        } else if(this.view != null) {
            this.view.renderState(this.viewState);
        }

        // Runs on every path and closes the purchasing state opened in onViewCreated.
        this.viewState.setPurchasing(false);
    }

    private static void ignoreError(Throwable error) throws Exception {
    }

    private void applyStatus(PremiumState status) throws Exception {
        this.viewState.updateStatus(status);
    }

    private static void ignoreResult(Boolean result) throws Exception {
    }

    private void handleError(Throwable error) throws Exception {
        // Only a missing network is reported to the user. Other verification errors are dropped.
        if(error instanceof UnknownHostException && this.view != null) {
            this.view.showNetworkError();
        }

    }

    @Override
    public final void onViewDestroyed() {
        // Each subscription is checked first because it may never have been created, for example
        // when validation was skipped.
        Disposable disposable = this.statusSubscription;
        if(disposable != null && !disposable.isDisposed()) {
            this.statusSubscription.dispose();
        }

        disposable = this.billingSubscription;
        if(disposable != null && !disposable.isDisposed()) {
            this.billingSubscription.dispose();
        }

        disposable = this.claimSubscription;
        if(disposable != null && !disposable.isDisposed()) {
            this.claimSubscription.dispose();
        }

        // Unregistering stops BillingManager from calling onPurchasesUpdated on a presenter whose
        // view is gone.
        this.billingManager.purchaseListeners.remove(this);
        super.onViewDestroyed();
    }

    public final void claimOwnPurchase2() {
        // Only onPurchasesUpdated and onSkuDetails clear this flag; the handlers below do not.
        this.viewState.setPurchasing(true);
        // The boolean result is only logged and errors are ignored. No scheduler is set, so the
        // query runs wherever BillingManager's stream runs.
        this.claimSubscription = this.billingManager.queryPurchasesOnline().subscribe((result) -> {
            logClaimResult(result);
        }, (error) -> {
            ignoreError(error);
        });
    }

    @Override
    public final void onPurchasesUpdated(int code, List<Purchase> purchases) {
        this.viewState.setPurchasing(false);
        String skuId = "unknown";
        // The SKU is taken from the first purchase only when the code is 0. Code 7 with no
        // purchases tells the view the item is already owned. Every other case keeps the id
        // "unknown".
        if(CommonUtils.isNotEmpty((Collection) purchases)) {
            if(code == 0) {
                Purchase purchase = purchases.get(0);
                if(purchase != null) {
                    skuId = purchase.getSku();
                }
            }
        } else if(code == 7 && this.view != null) {
            this.view.showAlreadyOwned();
        }

        AnalyticsEvent.Builder eventBuilder  = AnalyticsEvent.builder("purchase");
        // The labels match the Google Play Billing response code names. Code 5 and unlisted codes
        // add no result_code.
        switch(code) {
            case -2:
                eventBuilder.putString("result_code", "FEATURE_NOT_SUPPORTED");
                break;
            case -1:
                eventBuilder.putString("result_code", "SERVICE_DISCONNECTED");
                break;
            case 0:
                eventBuilder.putString("result_code", "OK");
                break;
            case 1:
                eventBuilder.putString("result_code", "USER_CANCELED");
                break;
            case 2:
                eventBuilder.putString("result_code", "SERVICE_UNAVAILABLE");
                break;
            case 3:
                eventBuilder.putString("result_code", "BILLING_UNAVAILABLE");
                break;
            case 4:
                eventBuilder.putString("result_code", "ITEM_UNAVAILABLE");
                break;
            case 6:
                eventBuilder.putString("result_code", "ERROR");
                break;
            case 7:
                eventBuilder.putString("result_code", "ITEM_ALREADY_OWNED");
                break;
            case 8:
                eventBuilder.putString("result_code", "ITEM_NOT_OWNED");
                break;
        }

        AnalyticsEvent.Builder event = eventBuilder.putString("item_category", "purchase").putString("item_id", skuId).putString("item_type", "subscription");
        // For example, code 1 with an empty list logs result_code USER_CANCELED, item_id "unknown"
        // and success 0.
        int success = code == 0 ? 1 : 0;
        event.params.putInt("success", success);

        event.log();
    }

    @Override
    public final void onViewCreated(Bundle arguments, Bundle savedState) {
        super.onViewCreated(arguments, savedState);
        // This registration is undone in onViewDestroyed.
        this.billingManager.purchaseListeners.add(this);
        PremiumState premium = BaseApplication.getPremium();
        // viewState must exist before the premium stream and validation use it. onBindingCreated
        // binds whatever this field holds, so it relies on onViewCreated having run.
        this.viewState = new PremiumViewState(premium);
        if(premium != null) {
            this.validatePurchase(premium);
        }

        // Statuses are applied on the main thread because updateStatus notifies data-binding
        // observers. Errors are only turned into a stack-trace string.
        this.billingSubscription = this.billingManager.premiumState.observeOn(AndroidSchedulers.mainThread()).subscribe((status) -> {
            this.applyStatus(status);
        }, (error) -> {
            Log.getStackTraceString(error);
        });
        // Raised before the query and lowered in onSkuDetails.
        this.viewState.setPurchasing(true);
        List skus = ProductIds.skusFor("subs");
        this.billingManager.querySkuDetails("subs", skus, (responseCode, skuDetailsList) -> {
            this.onSkuDetails("subs", responseCode, skuDetailsList);
        });
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, this.viewState);
    }

    public final void validatePurchase(PremiumState premium) {
        // Verification runs only when the worker allows it, on the io scheduler. Success is
        // ignored, and failures go to handleError.
        if(MyPurchaseValidationWorker.shouldValidate()) {
            Purchase purchase = premium.getPurchase();
            this.statusSubscription = this.billingManager.verifyPurchase(purchase).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
                ignoreResult(result);
            }, (error) -> {
                this.handleError(error);
            });
        }
    }

/**
 * Bindable state for the premium layout, exposed as BR.model. Every setter notifies only when its
 * value actually changes.
 */
public final class PremiumViewState extends BaseObservable {
    public final PremiumPresenter presenter = PremiumPresenter.this;
    public PremiumState premiumStatus;
    public Object[] monthlyTitleArgs;
    public Object[] monthlyPriceArgs;
    public Object[] yearlyTitleArgs;
    public Object[] yearlyPriceArgs;
    public CharSequence priceText;
    public boolean monthlyAvailable;
    public boolean yearlyAvailable;
    public boolean premium;
    public boolean purchasing;
    public int progress;

    public PremiumViewState(PremiumState status) {
        this.updateStatus(status);
    }

    /**
     * The view is told premium is active only when the value changes to true. This can happen in
     * the constructor too, when it receives a premium status while a view is attached.
     */
    private void setPremium(boolean premium) {
        if(this.premium != premium) {
            this.premium = premium;
            this.notifyPropertyChanged(51);
            if(this.premium && PremiumPresenter.this.view != null) {
                PremiumPresenter.this.view.showPremiumActive();
            }
        }

    }

    public final void updateStatus(PremiumState status) {
        // A null status and a status with isPremium false both count as not premium. Several
        // dependent properties are refreshed after any status change.
        if(!CommonUtils.equalsSafe(this.premiumStatus, status)) {
            this.premiumStatus = status;
            PremiumState current = this.premiumStatus;
            boolean isPremium = false;
            if(current != null && current.isPremium) {
                isPremium = true;
            }

            this.setPremium(isPremium);
            this.notifyPropertyChanged(19);
            this.notifyPropertyChanged(46);
            this.notifyPropertyChanged(87);
            this.notifyPropertyChanged(39);
            this.notifyPropertyChanged(101);
        }

    }

    public final void setPurchasing(boolean purchasing) {
        if(this.purchasing != purchasing) {
            this.purchasing = purchasing;
            this.notifyPropertyChanged(77);
        }
    }

    public final void setProgress(int progress) {
        if(this.progress != progress) {
            this.progress = progress;
            this.notifyPropertyChanged(49);
        }
    }

    public final void setMonthlyAvailable(boolean available) {
        if(this.monthlyAvailable != available) {
            this.monthlyAvailable = available;
            this.notifyPropertyChanged(19);
        }
    }

    public final void setYearlyAvailable(boolean available) {
        if(this.yearlyAvailable != available) {
            this.yearlyAvailable = available;
            this.notifyPropertyChanged(61);
        }

    }
}
}
