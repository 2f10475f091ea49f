/*
 * Drives the add-alert dialog through a bindable AddAlertViewState that the view binds as its
 * model. The constructor picks the tint colours and registers itself with the view. onViewAttached
 * starts a stats loader and a channel loader, whose callbacks fill in the channel title and
 * formatted counts. isValidInput checks a typed threshold against the count chosen by the selected
 * type. addNewAlert then either schedules the worker and creates the alert, or shakes the view and
 * shows an out-of-range message.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.services.MyAlertWorker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import com.cyretra.ytb.R;

public final class AddAlertPresenter extends DismissablePresenter<AddAlertView>
    implements LoaderCallbacks.ChannelLoaderCallback.ChannelCallback, LoaderCallbacks.ChannelStatsLoaderCallback.ChannelStatsCallback {

    /**
     * Built once in the constructor and never replaced, so bindings and listeners always see the
     * same object.
     */
    private final AddAlertViewState state;
    private Channel channel;
    /**
     * Last loaded stats as [subscriberCount, viewCount]; null until onChannelStatsLoaded gets a
     * non-null result.
     */
    Long[] ids;

    public AddAlertPresenter(AddAlertView view, Context context) {
        this.view = view;
        this.view.setPresenter(this);

        int tintColor;

        // The tint is the user's chosen primary colour when colour change is on, otherwise the
        // theme's colorPrimary.
        if (AppPreferences.isChangeColor(context)) {
            tintColor = AppPreferences.getPrimaryColor(context);
        }
        else {
            tintColor = ThemeUtils.getThemeColor(context, R.attr.colorPrimary);
        }
        // White contrast on a dark tint, black on a light one.
        int brightColor = ColorTint.isDark(tintColor)
            ? android.R.color.white
            : android.R.color.black;
        int contrast = ContextCompat.getColor(context, brightColor);

        AddAlertViewState state = new AddAlertViewState();
        // Each colour is written and notified only when it differs from the current value.
        if (state.textColor != tintColor) {
            state.textColor = tintColor;
            state.notifyPropertyChanged(49);
        }
        if (state.contrastColor != contrast) {
            state.contrastColor = contrast;
            state.notifyPropertyChanged(85);
        }
        this.state = state;
    }

    /**
     * Returns true when total is null or the predicate throws, otherwise the negated predicate;
     * isValidInput returns this value directly, so true means the threshold is accepted.
     */
    private static boolean isOutOfRange(Long total, int section, long threshold) {
        boolean outOfRange = true;

        try {
            if (total != null) {
                outOfRange = !AlertRecord2.alertPredicate.apply(section, total, threshold);
            }
        } catch (Exception e) {}

        return outOfRange;
    }

    @Override
    public void onChannelLoaded(Channel channel) {
        this.channel = channel;

        if (channel != null) {
            AddAlertViewState state = this.state;
            String title = channel.title;

            // Stores the title as a one-element array and notifies only when the comparison
            // reports a change.
            if (!CommonUtils.equalsSafe(state.channelIds, title)) {
                state.channelIds = new String[] {title};
                state.notifyPropertyChanged(105);
            }
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle viewState) {
        super.onViewCreated(arguments, viewState);

        // Restores the channel saved in the view state, if there is one.
        if (viewState != null) {
            onChannelLoaded((Channel) viewState.getParcelable("channel"));
        }
    }

    public <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, this.state);
    }

    @Override
    public void onChannelStatsLoaded(ChannelStats stat) {
        if (stat != null) {
            // The order matters: isValidInput reads index 0 for type 0 and index 1 for type 100.
            Long[] statItems = new Long[] {stat.subscriberCount, stat.viewCount};
            AddAlertViewState state = this.state;

            // The counts are formatted with the default locale's number format, and the two
            // notifications fire only when the stats changed.
            if (!CommonUtils.equalsSafe((Object) ids, (Object) statItems)) {
                ids = statItems;
                state.formattedRange[0] = NumberFormat.getInstance().format(statItems[0]);
                state.formattedRange[1] = NumberFormat.getInstance().format(statItems[1]);
                state.notifyPropertyChanged(36);
                state.notifyPropertyChanged(72);
            }
        }
    }

    /**
     * Returns false on null, empty or over-18-character input and while no type or section is
     * selected. Eighteen digits always fit in a long, but non-numeric text makes parseLong throw
     * to the caller. Example: "5000" with type 100 checks against ids[1], the view count.
     */
    public boolean isValidInput(String typedAmount) {
        AddAlertViewState state = this.state;

        if (!CommonUtils.isNullOrEmpty(typedAmount)
            && typedAmount.length() <= 18
            && state != null
            && state.selectedType != null
            && state.selectedSection != null) {

            Long total = null;

            if (CommonUtils.hasElements(ids)) {
                int type = state.selectedType.type;

                if (type == 0) {
                    total = ids[0];
                }
                else if (type == 100) {
                    total = ids[1];
                }
            }

            long threshold = Long.parseLong(typedAmount);
            return isOutOfRange(total, state.selectedSection.type, threshold);
        }
        return false;
    }

    /**
     * Valid input schedules the alert worker and creates the alert for the stored channel. Invalid
     * input of at most 18 characters shakes the view and shows the out-of-range message. Longer
     * input just returns false, and any exception is logged and gives false.
     */
    public boolean addNewAlert(String typedAmount) {
        try {
            if (isValidInput(typedAmount)) {
                MyAlertWorker.scheduleAlerts();

                int type = state.selectedSection.type;

                BaseApplication.getInstance()
                    .getAppComponent()
                    .getChannelAlertManager()
                    .createAlert(channel, state.selectedType.type, type, Long.parseLong(typedAmount));
                return true;
            }
            else if (typedAmount.length() <= 18) {
                AddAlertView view = this.view;

                if (view != null) (view).shake();
                state.setFilterMode(R.string.alert_out_of_range);
            }
        }
        catch (Exception e) {
            Logger3.error("AddAlertPresenter", "onAddNewAlert: ", e);
        }
        return false;
    }

    public void onDialogDismiss() {
        super.onDialogDismiss();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        AddAlertView view = this.view;

        if (view != null) {
            String channelId = channel.channelId;
            Bundle arguments = new Bundle(1);
            arguments.putString("interestsType", channelId);
            view.showTransition(new LoaderCallbacks.ChannelStatsLoaderCallback(this, arguments));
            view.showTransition(LoaderCallbacks.ChannelLoaderCallback.create(this, channel.channelId));
        }
    }

    @Override
    public void onViewDetached() {
        // The view is cast to Fragment to reach its activity's LoaderManager, and loader 21 is
        // destroyed before the base detach runs.
        LoaderManager.getInstance(((Fragment) view).requireActivity()).destroyLoader(21);
        super.onViewDetached();
    }

    public void onViewDestroyed() {
        super.onViewDestroyed();
    }

    /**
     * An inner class, so its listeners can call the presenter's isValidInput through
     * onSearchTextChanged.
     */
    public final class AddAlertViewState extends BaseObservable {

        public SectionHeaderItem selectedSection;
        public String filterText;
        public TypeItem selectedType;
        public String[] channelIds;
        public int filterMode;
        public int textColor;
        public int contrastColor;

        public String[] formattedRange =  new String[2];

        public AdapterView.OnItemSelectedListener sectionSelectedListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Section 0 offers both types and section 100 only type 0. The current text is
                // then checked again against the new section.
                selectedSection = sectionAdapter.getItemAt(position);

                switch (selectedSection.type) {
                    case 0:
                        typeAdapter.setItems(allTypes);
                        break;
                    case 100:
                        typeAdapter.setItems(filteredTypes);
                        break;
                }
                onSearchTextChanged(filterText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };

        public AdapterView.OnItemSelectedListener typeSelectedListener = new AdapterView.OnItemSelectedListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-checks the current text against the new type, then notifies a separate
                // binding field.
                selectedType = typeAdapter.getItemAt(position);
                onSearchTextChanged(filterText);
                notifyPropertyChanged(72);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };

        public ItemSpinnerAdapter<TypeItem> typeAdapter = new ItemSpinnerAdapter<>();
        public ItemSpinnerAdapter<SectionHeaderItem> sectionAdapter;

        List<TypeItem> filteredTypes;
        List<TypeItem> allTypes = new ArrayList<>();

        /**
         * The two type items are shared between allTypes and filteredTypes, so both lists hold the
         * same instances.
         */
        public AddAlertViewState() {
            TypeItem singleCurrency = new TypeItem(0);

            TypeItem multipleCurrency = new TypeItem(100);
            allTypes.add(singleCurrency);
            allTypes.add(multipleCurrency);

            filteredTypes = new ArrayList<>();
            filteredTypes.add(singleCurrency);

            typeAdapter.setItems(allTypes);
            sectionAdapter = new ItemSpinnerAdapter<>();

            List<SectionHeaderItem> sections = new ArrayList<>();
            sections.add(new SectionHeaderItem(0));
            sections.add(new SectionHeaderItem(100));
            sectionAdapter.setItems(sections);
        }

        private AddAlertViewState setFilterText(String filterText) {
            if (!CommonUtils.equalsSafe(this.filterText, filterText)) {
                this.filterText = filterText;
                notifyPropertyChanged(111);
            }
            return this;
        }

        /**
         * Valid text resets filterMode to 0 and clears the out-of-range message; invalid text
         * leaves the mode as it is. The text is stored either way, and null clears it.
         */
        public void onSearchTextChanged(CharSequence charSequence) {
            if (charSequence != null) {
                String text = charSequence.toString();
                try {
                    if (AddAlertPresenter.this.isValidInput(text)) {
                        setFilterMode(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setFilterText(text);
                return;
            }
            setFilterText(null);
        }

        @SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
        public AddAlertViewState setFilterMode(int filterMode) {
            this.filterMode = filterMode;
            notifyPropertyChanged(58);
            return this;
        }
    }
}
