/*
 * Tests for MainActivity's navigation drawer, starting the app on ALPHA with the start, find,
 * fragment and clickText helpers imported from FavoritesTest. Menu items are picked through the
 * NavigationView menu, and the main looper is drained so posted work runs. The checks cover view
 * pager page changes, started activities, the share bottom sheet, and the footer's premium, QR and
 * dark-mode buttons. The footer is found by searching the drawer's view tree for its go-premium
 * text.
 */
package com.cyretra.ytb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FavoritesTest.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.premium.PremiumActivity;
import com.cyretra.ytb.ui.qr.QRCodeCodeActivity;
import com.cyretra.ytb.ui.settings.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseMainBinding;
import unnamed.BottomMenuDialog;
import unnamed.PremiumDialog;

/** The navigation drawer's items and footer buttons, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    private static BaseMainBinding main(MainActivity activity) {
        // The binding is cast to BaseMainBinding to reach navView, drawer, viewPager and
        // searchView.
        return (BaseMainBinding) activity.binding;
    }

    private static void pick(MainActivity activity, int itemId) {
        // performIdentifierAction runs the same handler a tap on the item would.
        main(activity).navView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(MainActivity activity) {
        // Pops the next started activity; if none was started the chained call fails with a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The drawer footer: go-premium text, dark-mode row, QR icon. */
    private static ViewGroup footer(MainActivity activity) {
        // false opens the drawer without animation, so it is open when the footer is searched.
        main(activity).drawer.openDrawer(GravityCompat.START, false);
        return footerIn(main(activity).drawer, activity.getString(R.string.premium_dialog_positive));
    }

    private static ViewGroup footerIn(View view, String goPremium) {
        // CheckedTextView is excluded so a drawer menu row with the same go-premium text is not
        // taken for the footer; the matching text view's parent is returned as the footer.
        if (view instanceof androidx.appcompat.widget.AppCompatTextView && !(view instanceof android.widget.CheckedTextView)
                && goPremium.contentEquals(((android.widget.TextView) view).getText())) return (ViewGroup) view.getParent();
        // Depth-first search in child order; the first match wins and null means no footer was
        // found.
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup found = footerIn(((ViewGroup) view).getChildAt(i), goPremium);
            if (found != null) return found;
        }
        return null;
    }

    @Test public void logoOpensDrawerAndItemsSwitchPages() {
        MainActivity activity = start(ALPHA);
        // The first ImageButton inside searchView is the logo that opens the drawer.
        find(main(activity).searchView, android.widget.ImageButton.class).performClick();
        // Thirty 20 ms looper steps, each followed by computeScroll, drive the drawer's open
        // animation to its end, about 600 ms in all.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            main(activity).drawer.computeScroll();
        }
        assertTrue(main(activity).drawer.isDrawerOpen(GravityCompat.START));
        pick(activity, R.id.action_favorites);
        // The expected pages are favorites 1, alerts 2 and channels 0.
        assertEquals(1, main(activity).viewPager.getCurrentItem());
        pick(activity, R.id.action_alerts);
        assertEquals(2, main(activity).viewPager.getCurrentItem());
        pick(activity, R.id.action_channels);
        assertEquals(0, main(activity).viewPager.getCurrentItem());
    }

    @Test public void itemsStartTheirScreens() {
        MainActivity activity = start(ALPHA);
        pick(activity, R.id.action_go_premium);
        assertEquals(PremiumActivity.class.getName(), next(activity));
        pick(activity, R.id.action_feedback);
        assertEquals(FeedbackActivity.class.getName(), next(activity));
        pick(activity, R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), next(activity));
    }

    @Test public void shareAppOffersTheBottomSheet() {
        MainActivity activity = start(ALPHA);
        pick(activity, R.id.action_share);
        BottomMenuDialog sheet = fragment(activity, BottomMenuDialog.class);
        assertNotNull(sheet);
        // Picking the share_more entry in the sheet is expected to start a chooser intent.
        clickText(sheet.getDialog().getWindow().getDecorView(), activity.getString(R.string.share_more));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test public void footerButtons() {
        MainActivity activity = start(ALPHA);
        clickText(footer(activity), activity.getString(R.string.premium_dialog_positive));
        assertEquals(PremiumActivity.class.getName(), next(activity));
        // Child 3 of the footer is expected to be the QR button, and child 2 below the dark-mode
        // row.
        footer(activity).getChildAt(3).performClick();
        assertEquals(QRCodeCodeActivity.class.getName(), next(activity));
        // dark mode is premium: a free user gets the premium dialog and the setting stays
        footer(activity).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment(activity, PremiumDialog.class));
        // Dark mode stays at 1 because the free user only gets the premium dialog.
        assertEquals(1, unnamed.AppPreferences.getDarkMode(activity));
    }
}
