/*
 * Opens PremiumActivity from the main screen's drawer and checks the offer pages, the purchase
 * buttons, and how a stored or owned purchase is settled by the receipt check. Premium state is
 * static on BaseApplication and owned purchases are a static list on BillingClientImpl, so
 * tearDown clears both after every test. The receipt check reads its address from a system
 * property, which one test swaps and restores.
 */
package com.cyretra.ytb.ui.premium;

import static com.cyretra.ytb.ui.settings.SettingsActivityTest.openFromDrawer;
import static com.cyretra.ytb.ui.settings.SettingsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingClientImpl;
import unnamed.MvpActivity;
import unnamed.OnboardingBaseBinding;
import unnamed.PremiumState;
import unnamed.Purchase;

/** The premium screen and its purchase paths, from the drawer, against the billing stand-in that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * Set up once for the class and shared by every test.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /**
     * Both values are static and outlive a test; leaving either set would change what the next
     * test's screen starts from.
     */
    @After public void tearDown() {
        BillingClientImpl.ownedPurchases.clear();
        BaseApplication.setPremium(null);
    }

    static OnboardingBaseBinding binding(PremiumActivity premium) {
        // The binding field is reached through MvpActivity, the type that declares it.
        return (OnboardingBaseBinding) ((MvpActivity) premium).binding;
    }

    static Purchase purchase(String sku) throws Exception {
        // A purchase whose JSON holds only the product id and a fixed token, with the fixed string
        // sig as signature.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\"}", "sig");
    }

    @Test public void premiumScreenShowsFivePagesAndThePlansOnOffer() throws Exception {
        PremiumActivity premium = openFromDrawer(R.id.action_go_premium, PremiumActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the offers reach the buttons. A text alpha of 0xFF shows the monthly
        // button is not drawn faded.
        assertEquals(5, binding(premium).pager.getAdapter().getItemCount());
        assertTrue(binding(premium).dualOfferButtons.monthlyTitle.getText().toString().endsWith("Premium"));
        assertTrue(binding(premium).dualOfferButtons.yearlyPrice.getText().toString().contains("999"));
        assertEquals(View.VISIBLE, binding(premium).dualOfferButtons.monthlyButton.getVisibility());
        assertEquals(0xFF, android.graphics.Color.alpha(binding(premium).dualOfferButtons.monthlyButton.getCurrentTextColor()));
    }

    @Test public void buyingEndsCancelledAndTheAppStaysFree() {
        PremiumActivity premium = openFromDrawer(R.id.action_go_premium, PremiumActivity.class);
        // Both offers go through the purchase flow and end cancelled, so premium stays off and the
        // screen stays open until decline is tapped.
        binding(premium).dualOfferButtons.monthlyButton.performClick();
        binding(premium).dualOfferButtons.yearlyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BaseApplication.isPremium());
        assertFalse(premium.isFinishing());
        binding(premium).declineButton.performClick();
        assertTrue(premium.isFinishing());
    }

    @Test public void anOwnedPlanIsClaimedButTheRefusedReceiptKeepsItFree() throws Exception {
        // The yearly plan is owned before the screen opens.
        BillingClientImpl.ownedPurchases.add(purchase("ytb_sta_yearly_premium"));
        PremiumActivity premium = openFromDrawer(R.id.action_go_premium, PremiumActivity.class);
        binding(premium).dualOfferButtons.yearlyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping an owned plan reports it as owned instead of buying it again. The receipt check
        // then stores a premium state that is not premium, which the test waits for.
        assertEquals(premium.getString(R.string.mgs_already_owned), ShadowToast.getTextOfLatestToast());
        PremiumState state = waitFor(BaseApplication::getPremium);
        assertFalse(state.isPremium);
    }

    @Test public void aStoredPremiumStateShowsActiveUntilTheServerRefusesItsReceipt() throws Exception {
        // A premium state already in memory makes the screen finish at once with RESULT_OK.
        BaseApplication.setPremium(new PremiumState(true, purchase("ytb_sta_monthly_premium")));
        PremiumActivity premium = openFromDrawer(R.id.action_go_premium, PremiumActivity.class);
        assertTrue(premium.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(premium).getResultCode());
        // The refused state is stored on a worker thread after it is set in memory, so wait for the row.
        waitFor(() -> {
            // Reads the config row keyed by PREMIUM_SKU and yields it only once its stored state
            // says not premium, null otherwise.
            unnamed.ConfigEntry row = com.raizlabs.android.dbflow.sql.language.SQLite.select().from(unnamed.ConfigEntry.class)
                    .where(unnamed.ConfigEntryAdapter.keyColumn.eq(unnamed.ConfigEntry.ConfigKey.keyOf(unnamed.ConfigEntry.ConfigKey.PREMIUM_SKU)))
                    .querySingle();
            return row != null && !new unnamed.ConfigEntry.ConfigEntryHolder(row).getPremium().isPremium ? row : null;
        });
        assertFalse(BaseApplication.isPremium());
    }

    @Test public void anUnreachableReceiptServerShowsTheNetworkError() throws Exception {
        String url = System.getProperty(unnamed.SocialRemoteManager.BASE_URL_PROPERTY);
        // The reserved .invalid domain never resolves, so the receipt request fails on the
        // network; the previous value is restored in finally.
        System.setProperty(unnamed.SocialRemoteManager.BASE_URL_PROPERTY, "http://receipts.invalid/");
        try {
            BaseApplication.setPremium(new PremiumState(true, purchase("ytb_sta_monthly_premium")));
            PremiumActivity premium = openFromDrawer(R.id.action_go_premium, PremiumActivity.class);
            String noConnection = premium.getString(R.string.no_connection);
            waitFor(() -> noConnection.equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
            // A network failure keeps the premium state, unlike a refused receipt.
            assertTrue(BaseApplication.isPremium());
        } finally {
            System.setProperty(unnamed.SocialRemoteManager.BASE_URL_PROPERTY, url);
        }
    }
}
