/*
 * Fragment for an alerts screen that acts as the view for an AlertsListFragment presenter and
 * turns its callbacks into navigation and dialogs. The Context kept from onAttach until onDetach
 * is the shared state every action uses. Those actions post a StateHolder for an alert's channel
 * on the default EventBus, show a delete dialog, show an AddAlertDialogFragment, or start
 * QuickChannelActivity with click debouncing. Callbacks arriving after onDetach see a null
 * context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;

import org.greenrobot.eventbus.EventBus;

public final class AlertsFragment extends BaseMvpFragment implements AlertsView {

    private Context context;
    /**
     * Elapsed-realtime millis of the last accepted openChannel click. It starts at 0, so a first
     * click is accepted once the device has been up for more than a second.
     */
    private long lastClickTime;

    /**
     * Make a new instance.
     *
     * @return The completed setup fragment.
     */
    public static AlertsFragment newInstance() {
        // An empty bundle is still set, so getArguments() is non-null for this fragment.
        Bundle args = new Bundle();

        AlertsFragment fragment = new AlertsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the host after
        // detaching.
        context = null;
        super.onDetach();
    }

    @Override
    public final void onAttach(Context context) {
        // Stored before super.onAttach, so the context is already available for anything the base
        // class does while attaching.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final String getTitle() {
        return "AlertsMvpView";
    }

    @Override
    public final int getLayoutResId() {
        return 2131624017;
    }

    @Override
    public final LifecycleView createPresenter(Context context) {
        // The presenter receives this fragment, which implements AlertsView.
        return new AlertsListFragment(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setPresenter(LifecycleView presenter) {
        // The cast means a presenter that is not an AlertsListFragment throws ClassCastException
        // here.
        super.setPresenter((AlertsListFragment) presenter);
    }

    @Override
    public final void openAlert(AlertRecord2 alert) {
        StateHolder holder = new StateHolder(alert.channel);
        BaseApplication.fromContext(context).getAppComponent().getEventBus();
        // Any subscriber registered on the default EventBus for StateHolder receives the alert's
        // channel.
        EventBus.getDefault().post(holder);
    }

    @Override
    public final void removeAlert(AlertRecord2 alert) {
        // The dialog is built for this one alert and shown only when DialogHelper returns one.
        AlertDialog dialog = DialogHelper.buildDeleteAlertDialog(context, alert);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void showAlertOptions(AlertRecord2 alert) {
        // A null alert, or an alert with no channel, opens nothing.
        if (alert == null || alert.channel == null) return;
        AddAlertDialogFragment dialogFragment = AddAlertDialogFragment.newInstance(alert);
        // Showing needs the activity's support fragment manager, so with a context that is not a
        // FragmentActivity the dialog is created but never shown; the tag is the same string
        // getTitle returns.
        if (context instanceof FragmentActivity) {
            dialogFragment.show(((FragmentActivity) context)
                    .getSupportFragmentManager(), "AlertsMvpView");
        }
    }

    @Override
    public final void openChannel(Channel channel, View icon) {
        // Example: clicks at 5000 ms and 5800 ms give a diff of 800, so the second is dropped and
        // lastClickTime stays 5000; a click at 6200 ms gives 1200 and opens the channel.
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastClickTime;
        // Ignore clicks that follow the previous one within a second.
        if (diff <= 1000) {
            return;
        }
        // Only accepted clicks move the timestamp, so a burst of rejected taps does not keep
        // extending the block.
        lastClickTime = now;
        QuickChannelActivity.start2(context, icon, channel);
    }

    @Override
    public final void onDismiss() {
        // A tap on the empty list's row: a FavoritesHost opens the channel page and points at its
        // alert button.
        if (context instanceof FavoritesHost) {
            ((FavoritesHost) context).showLoading();
        }
    }
}
