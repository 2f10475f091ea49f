/*
 * Shows five GoPremiumFragment pages and feeds the presenter's view state into the layout's model
 * variable. It turns presenter callbacks into toasts, a purchase through BillingManager, or the
 * end of the screen. The screen has no toolbar, so findToolbar returns null to the base class.
 * Only showPremiumActive sets a result, RESULT_OK; every other exit leaves the default
 * RESULT_CANCELED.
 */
package com.cyretra.ytb.ui.premium;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyretra.ytb.R;

import unnamed.AppPreferences;
import unnamed.BR;
import unnamed.BillingManager;
import unnamed.GoPremiumFragment;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import unnamed.OnboardingBaseBinding;
import unnamed.PremiumHost;
import unnamed.PremiumPresenter;
import unnamed.PremiumView;

/**
 * The premium offer: five pages of what premium gives, and the monthly and yearly plans bought
 * through BillingManager.
 */
public class PremiumActivity extends MvpActivity implements PremiumView, PremiumHost {
    public PremiumPresenter presenter;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_premium;
    }

    @Override
    public final Toolbar findToolbar() {
        return null;
    }

    @Override
    public final void initView() {
        presenterHolder.inject(this);
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public final String getScreenName() {
        return "Premium";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((OnboardingBaseBinding) binding).pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is built from its index, 0 to 4.
                return GoPremiumFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // The plan buttons' text and the screen's background take the app's colour.
        presenter.viewState.setProgress(AppPreferences.getPrimaryColor(this));
    }

    @Override
    public void renderState(PremiumPresenter.PremiumViewState state) {
        // The layout must declare a variable named model for this call to bind the state.
        binding.setVariable(BR.model, state);
    }

    @Override
    public void showAlreadyOwned() {
        Toast.makeText(this, R.string.mgs_already_owned, Toast.LENGTH_LONG).show();
        presenter.claimOwnPurchase2();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeclineButtonClicked(View view) {
        finish();
    }

    @Override
    public void showPremiumActive() {
        Toast.makeText(this, R.string.premium_active, Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPurchaseFlow(BillingManager billingManager) {
        // Buys the monthly subscription product with the "subs" type.
        billingManager.purchase(this, "ytb_sta_monthly_premium", "subs");
    }

    @Override
    public void showRestoreFlow(BillingManager billingManager) {
        // Starts a purchase of the yearly subscription product, also with the "subs" type.
        billingManager.purchase(this, "ytb_sta_yearly_premium", "subs");
    }
}
