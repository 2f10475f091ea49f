/*
 * Callbacks through which PremiumPresenter renders purchase state and shows already-owned,
 * network-error and premium-active messages.
 */
package unnamed;

import android.view.View;

public interface PremiumView extends ViewHost {
    void renderState(PremiumPresenter.PremiumViewState state);

    void showAlreadyOwned();

    void showNetworkError();

    void onDeclineButtonClicked(View view);

    void showPremiumActive();

    void showPurchaseFlow(BillingManager billingManager);

    void showRestoreFlow(BillingManager billingManager);
}
