/*
 * Presents the alert list as a NestedItemAdapter of alert cards grouped under title items.
 * onViewCreated subscribes to the billing premium state and starts the alerts loader;
 * onViewDestroyed disposes that subscription. onAlertsLoaded rebuilds the items, or shows a
 * loading placeholder when there are none. A card click opens a bottom menu whose choice goes to
 * handleAlertAction; card actions open the alert or its channel.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import com.cyretra.ytb.R;

public final class AlertsListFragment extends BasePresenter<AlertsView>
    implements ItemModel.ClickListener<AlertRecord2>,
    ItemModel.ActionListener<AlertRecord2>,
    GridItem.Listener,
    LoaderCallbacks.AlertsLoaderCallback.AlertsCallback {

    public final NestedItemAdapter<ListItem> adapter;
    private final AlertsViewState state;
    private List<AlertRecord2> alerts;
    private Disposable subscription;
    /**
     * Placeholder row shown while the list is empty; created lazily.
     */
    private GridItem progressDialog;

    public AlertsListFragment(AlertsView view) {
        this.view = view;
        this.state = new AlertsViewState();
        adapter = new NestedItemAdapter<>();
    }

    /**
     * Reusing one instance lets removeElement find the same placeholder that addItem inserted.
     */
    private GridItem getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new GridItem(R.string.loading, R.drawable.ic_autorenew_24dp);
            progressDialog.listener = this;
        }
        return progressDialog;
    }

    @Override
    public void onViewDestroyed() {
        // Disposes the premium subscription only if it is still live, then drops it.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
        super.onViewDestroyed();
    }

    /**
     * Placeholder callback; dismisses the view.
     */
    @Override
    public void onChange() {
        view.onDismiss();
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle viewState) {
        super.onViewCreated(arguments, viewState);

        // Premium updates reach the bound state on the main thread; errors go to the reporter.
        subscription = BaseApplication.getInstance()
            .getAppComponent()
            .getBillingManager()
            .premiumState.observeOn(AndroidSchedulers.mainThread())
            .subscribe(state::setPremium, ErrorReporter::report);

        view.showTransition(new LoaderCallbacks.AlertsLoaderCallback(this, new Bundle()));
    }

    @Override
    public <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, state);
    }

    @Override
    public void onAlertsLoaded(List<AlertRecord2> alerts) {
        // Skips rebuilding when the list is equal to the last one.
        if (CommonUtils.equalsSafe(this.alerts, alerts)) {
            return;
        }
        this.alerts = alerts;
        List<ListItem> nestedItems = null;

        if (CommonUtils.isNotEmpty(alerts)) {
            nestedItems = new ArrayList<>(alerts.size());
            Integer previousSection = null;

            for(AlertRecord2 alert: alerts) {
                ItemModel<AlertRecord2> card = new AmountItem(alert);
                card.actionListener = this;
                card.clickListener = this;

                // A title goes in whenever flags changes from the previous alert. Example: flags
                // 1, 1, 2 give Title(1), A, B, Title(2), C. The same flag appearing again later
                // gets a second title.
                if (previousSection == null) {
                    previousSection = alert.flags;
                    nestedItems.add(new TitleItem(alert.flags));
                }
                else if (previousSection != alert.flags) {
                    previousSection = alert.flags;
                    nestedItems.add(new TitleItem(alert.flags));
                }
                nestedItems.add(card);
            }
            // Remove the progress if any
            adapter.removeElement(getProgressDialog());
        }

        // Passes null when there are no alerts, then the placeholder is added below.
        adapter.setItems(nestedItems);

        if (nestedItems == null || nestedItems.size() == 0) {
            adapter.addItem(getProgressDialog());
        }
    }

    @Override
    public boolean onClick(ItemModel<AlertRecord2> item, View view) {
        // The menu offers only delete, though handleAlertAction also handles share and edit.
        BottomMenuDialog dialog = new BottomMenuDialog.Builder()
            .addItem(R.string.alert_delete, R.drawable.ic_delete, view.getContext().getString(R.string.alert_delete))
            .build();

        dialog.listener = (selectedItem, args) -> handleAlertAction(item, selectedItem, args);
        this.view.onDialogReady(dialog);
        AnalyticsEvent.logMenu("alertFragment");
        return true;
    }

    @Override
    public void onPrimaryAction(ItemModel<AlertRecord2> item, View view) {
        if (this.view != null)
            this.view.openAlert(item.value);
        AnalyticsEvent.logClick("alertItem");
    }

    @Override
    public void onSecondaryAction(ItemModel<AlertRecord2> item, View view) {
        AnalyticsEvent.logClick("alertThumbnail");
        this.view.openChannel(item.value.channel, view);
    }

    /**
     * Each case logs its analytics click; edit and delete reach the view only when it is non-null.
     */
    private void handleAlertAction(ItemModel<AlertRecord2> item, int option, Bundle params) {
        AlertsView view = this.view;
        AlertRecord2 alert = item.value;

        switch (option) {
            case R.string.shared_share:
                AnalyticsEvent.logClick("alertShare");
                break;
            case R.string.alert_edit:
                AnalyticsEvent.logClick("alertEdit");
                if (view != null) {
                    view.showAlertOptions(alert);
                }
                break;
            case R.string.alert_delete:
                AnalyticsEvent.logClick("alertRemove");
                if (view != null) {
                    view.removeAlert(alert);
                }
                break;
        }

    }

    /**
     * Bindable state for the list. setPremium calls notifyPropertyChanged(40) only when the premium value
     * actually differs.
     */
    public final class AlertsViewState extends BaseObservable {
        public final AlertsListFragment owner = AlertsListFragment.this;

        /**
         * Starts from the application's current premium value until the subscription delivers
         * updates.
         */
        public PremiumState premium = BaseApplication.getPremium();

        public void setPremium(PremiumState state) {
            if (!CommonUtils.equalsSafe(this.premium, state)) {
                this.premium = state;
                notifyPropertyChanged(40);
            }
        }
    }
}
