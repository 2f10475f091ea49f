/*
 * Binds an AnalyticsChartPresenter.AnalyticsChartState to the detail layout: chart data and marker
 * to the SparkView, the formatted selected time to the TickerView, date and value text,
 * range-button activation, tint colours, and the visibility of the comparison view and alert
 * button. setVariable registers the state in observable slot 0; onFieldChange maps id 0 and
 * fifteen property ids each to its own dirty bit, and bit 0x10000 marks a full refresh.
 * executeBindings snapshots those bits, reads only the properties whose masks match, then pushes
 * them into the views. Clicks on five buttons reach handleClick through ClickListenerAdapter and
 * are passed on to the presenter's onRangeClick.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.robinhood.spark.SparkView;
import com.robinhood.ticker.TickerView;
import com.cyretra.ytb.base.ui.components.CardRatioLayout;
import com.cyretra.ytb.base.ui.components.TextViewForComparison;

import java.text.NumberFormat;
import java.util.Collection;
import com.cyretra.ytb.R;

public final class StockDetailBindingImpl extends StockDetailBinding implements ClickListenerAdapter.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with an id but no binding expression get fixed slots 12 to 19; the bound views take
     * slots 1 to 11 through their tags, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 12);
        sViewsWithIds.put(R.id.topGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.bottomGuideline, 15);
        sViewsWithIds.put(R.id.centerGuideline, 16);
        sViewsWithIds.put(R.id.cardLayout, 17);
        sViewsWithIds.put(R.id.actionLayout, 18);
        sViewsWithIds.put(R.id.dividerView, 19);
    }

    /**
     * Root of the layout; it is held only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout constraintLayout;

    /**
     * Created once in the constructor and attached on the full-refresh pass; each carries its own
     * source id for handleClick.
     */
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener buyClickListener;
    private final View.OnClickListener watchlistClickListener;
    private final View.OnClickListener sellClickListener;
    private final View.OnClickListener tradeClickListener;

    /**
     * Bits 0x1 to 0x8000 follow presenter properties and 0x10000 is the full refresh; the -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public StockDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root, eleven bound views and eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private StockDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The superclass parameter order differs from the slot order, so each cast must pair the
        // right index with the right field: slot 10 is buyButton, slot 1 is sparkChart, slot 9 is
        // tradeButton.
        super(bindingComponent, root, (AppCompatButton) bindings[10], (LinearLayoutCompat) bindings[18], (CardRatioLayout) bindings[17], (TextViewForComparison) bindings[5], (AppCompatButton) bindings[6], (View) bindings[19], (AppCompatButton) bindings[2], (Guideline) bindings[12], (Guideline) bindings[14], (AppCompatButton) bindings[8], (BottomNavigationView) bindings[11], (Guideline) bindings[13], (Guideline) bindings[15], (SparkView) bindings[1], (Guideline) bindings[16], (TickerView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatButton) bindings[7], (AppCompatButton) bindings[9]);
        // Clears the tags that mapBindings used to find the bound views; the id-only views in
        // slots 12 to 19 are left alone.
        this.buyButton.setTag(null);
        this.comparisonView.setTag(null);
        this.sellButton.setTag(null);
        this.alertButton.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.watchlistButton.setTag(null);
        this.bottomNavigation.setTag(null);
        this.sparkChart.setTag(null);
        this.priceTicker.setTag(null);
        this.changeText.setTag(null);
        this.shareButton.setTag(null);
        this.tradeButton.setTag(null);
        setRootTag(root);
        // listeners
        shareClickListener = new ClickListenerAdapter(this, 2);
        // Source ids are share 2, buy 5, watchlist 3, sell 1 and trade 4; handleClick branches on
        // these values, so changing one here needs the matching branch there.
        buyClickListener = new ClickListenerAdapter(this, 5);
        watchlistClickListener = new ClickListenerAdapter(this, 3);
        sellClickListener = new ClickListenerAdapter(this, 1);
        tradeClickListener = new ClickListenerAdapter(this, 4);
        // The listeners must exist before this call, because the full-refresh pass it requests is
        // what attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10000 is in every mask of executeBindings, so this one bit rebinds every view and
            // also attaches the listeners and the ticker font.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only slot 0, the presenter, is observed; changes from other slots report no change.
        switch (localFieldId) {
            case 0: {
                return setDirtyBit(fieldId);
            }
        }
        return false;
    }

    // Maps the presenter's observable field ids to dirty bits
    private boolean setDirtyBit(int fieldId) {
        // Each tracked id sets one bit. For example, id 88 sets 0x800; only masks 0x10801 and
        // 0x1ffff contain it, so only weekSelected is recomputed and only shareButton is rebound.
        // An unlisted id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable other than model is rejected by returning false.
        if (variableId != BR.model) {
            return false;
        }
        AnalyticsChartPresenter.AnalyticsChartState presenter = (AnalyticsChartPresenter.AnalyticsChartState) variable;
        // Moves change listening from the previous state to this one; bit 0x1 is in every mask, so
        // the next pass rebinds everything that depends on the presenter.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set while binding runs cause a later pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults are what reach the views when the presenter is null: 0 is View.VISIBLE,
        // false leaves buttons deactivated, and null texts, tint, data and marker pass through as
        // null.
        int comparisonViewVisibility = 0;
        EntryDataSet presenterChartData = null;
        int bottomNavigationViewSelectedItemId = 0;
        LineMorphAnimator presenterMarker = null;
        boolean daySelected = false;
        int alertButtonVisibility = 0;
        boolean watchlistButtonActivated = false;
        AnalyticsChartPresenter.AnalyticsChartState presenter = this.presenter;
        CharSequence comparisonViewText = null;
        ColorStateList tint = null;
        boolean comparisonViewPositive = false;
        boolean yearSelected = false;
        boolean buyButtonActivated = false;
        CharSequence changeTextText = null;
        boolean weekSelected = false;

        String presenterSelectedTimeToString = null;
        // 0x1ffff is the union of all seventeen bits, so this block runs whenever anything is
        // dirty.
        if ((dirty & 0x1ffffL) != 0) {
            if ((dirty & 0x10101L) != 0) {
                // The comparison view turns INVISIBLE, keeping its space, only while the chart is
                // being scrubbed; otherwise it stays VISIBLE.
                if (presenter != null && presenter.chartData.scrubbing) {
                    comparisonViewVisibility = View.INVISIBLE;
                }
            }
            // Each range check compares the owner's current range with one HistoricalRange, and
            // each result drives one button: YEAR tradeButton, WEEK shareButton, MONTH
            // watchlistButton, DAY sellButton, ALL buyButton.
            if ((dirty & 0x12001L) != 0) {
                if (presenter != null) {
                    yearSelected = CommonUtils.equalsSafe(AnalyticsChartPresenter.getRange(presenter.owner), HistoricalRange.YEAR);
                }
            }
            // Chart data and marker are read together because setupSparkView takes both.
            if ((dirty & 0x10007L) != 0) {
                if (presenter != null) {
                    presenterChartData = presenter.chartData;
                    presenterMarker = presenter.marker;
                }
            }
            if ((dirty & 0x10801L) != 0) {
                if (presenter != null) {
                    weekSelected = CommonUtils.equalsSafe(AnalyticsChartPresenter.getRange(presenter.owner), HistoricalRange.WEEK);
                }
            }
            if ((dirty & 0x10011L) != 0) {
                // The alert button is removed with GONE whenever CommonUtils.isNotEmpty reports
                // chart points, and otherwise stays VISIBLE.
                if (presenter != null && CommonUtils.isNotEmpty((Collection) presenter.chartData.points)) {
                    alertButtonVisibility = View.GONE;
                }
            }
            if ((dirty & 0x11001L) != 0) {
                if (presenter != null) {
                    watchlistButtonActivated = CommonUtils.equalsSafe(AnalyticsChartPresenter.getRange(presenter.owner), HistoricalRange.MONTH);
                }
            }
            if ((dirty & 0x10021L) != 0) {
                if (presenter != null) {
                    // Formatted with the default-locale NumberFormat, so grouping and decimal
                    // marks follow the device; for example 1234.5 becomes "1,234.5" in an English
                    // locale.
                    presenterSelectedTimeToString = NumberFormat.getInstance().format(presenter.selectedTime);
                }
            }
            if ((dirty & 0x10401L) != 0) {
                if (presenter != null) {
                    daySelected = CommonUtils.equalsSafe(AnalyticsChartPresenter.getRange(presenter.owner), HistoricalRange.DAY);
                }
            }
            if ((dirty & 0x10081L) != 0) {
                if (presenter != null) {
                    comparisonViewText = presenter.dateText;
                }
            }
            if ((dirty & 0x18001L) != 0) {
                if (presenter != null) {
                    tint = presenter.tint;
                }
            }
            // This int is used below as a colour value for tints and text colour.
            if ((dirty & 0x10009L) != 0) {
                if (presenter != null) {
                    bottomNavigationViewSelectedItemId = presenter.selectedIndex;
                }
            }
            if ((dirty & 0x10201L) != 0) {
                if (presenter != null) {
                    comparisonViewPositive = presenter.positive;
                }
            }
            if ((dirty & 0x14001L) != 0) {
                if (presenter != null) {
                    buyButtonActivated = CommonUtils.equalsSafe(AnalyticsChartPresenter.getRange(presenter.owner), HistoricalRange.ALL);
                }
            }
            if ((dirty & 0x10041L) != 0) {
                if (presenter != null) {
                    changeTextText = presenter.valueText;
                }
            }
        }
        // Runs only on the full-refresh pass: attaches the five click listeners and sets the
        // ticker's font family from a string resource.
        if ((dirty & 0x10000L) != 0) {
            this.buyButton.setOnClickListener(this.buyClickListener);
            this.sellButton.setOnClickListener(this.sellClickListener);
            this.watchlistButton.setOnClickListener(this.watchlistClickListener);
            FontUtils.applyFontFamily(this.priceTicker, this.priceTicker.getResources().getString(2131886395));
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.tradeButton.setOnClickListener(this.tradeClickListener);
        }
        if ((dirty & 0x14001L) != 0) {
            BindingAdapters.setActivatedAndSelected(this.buyButton, buyButtonActivated, null);
        }
        // One value sets the tint of five buttons, both spark colours and the ticker text colour,
        // so they always change together.
        if ((dirty & 0x10009L) != 0) {
            BindingAdapters.tintButtonStates(this.buyButton, bottomNavigationViewSelectedItemId);
            BindingAdapters.tintButtonStates(this.sellButton, bottomNavigationViewSelectedItemId);
            BindingAdapters.tintButtonStates(this.watchlistButton, bottomNavigationViewSelectedItemId);
            BindingAdapters.setSparkColors(this.sparkChart, bottomNavigationViewSelectedItemId, bottomNavigationViewSelectedItemId);
            this.priceTicker.setTextColor(bottomNavigationViewSelectedItemId);
            BindingAdapters.tintButtonStates(this.shareButton, bottomNavigationViewSelectedItemId);
            BindingAdapters.tintButtonStates(this.tradeButton, bottomNavigationViewSelectedItemId);
        }
        if ((dirty & 0x10081L) != 0) {
            TextViewBindingAdapter.setText(this.comparisonView, comparisonViewText);
        }
        if ((dirty & 0x10101L) != 0) {
            this.comparisonView.setVisibility(comparisonViewVisibility);
        }
        if ((dirty & 0x10201L) != 0) {
            BindingAdapters.setComparisonPositive(this.comparisonView, comparisonViewPositive);
        }
        if ((dirty & 0x10401L) != 0) {
            BindingAdapters.setActivatedAndSelected(this.sellButton, daySelected, null);
        }
        if ((dirty & 0x10011L) != 0) {
            this.alertButton.setVisibility(alertButtonVisibility);
        }
        if ((dirty & 0x11001L) != 0) {
            BindingAdapters.setActivatedAndSelected(this.watchlistButton, watchlistButtonActivated, null);
        }
        // The presenter itself is the navigation's item-selected listener; rebinding on bit 0x1
        // swaps it for a new state, and a null presenter removes it.
        if ((dirty & 0x10001L) != 0) {
            this.bottomNavigation.setOnNavigationItemSelectedListener(presenter);
        }
        if ((dirty & 0x18001L) != 0) {
            // The same tint is used for both colour arguments.
            BindingAdapters.setNavigationColors(this.bottomNavigation, tint, tint);
        }
        if ((dirty & 0x10007L) != 0) {
            // The presenter is passed along with its data and marker, and is null here too when no
            // state is bound.
            BindingAdapters.setupSparkView(this.sparkChart, presenterChartData, presenterMarker, presenter);
        }
        if ((dirty & 0x10021L) != 0) {
            // Receives the string formatted above, or null when there is no presenter.
            this.priceTicker.setText(presenterSelectedTimeToString);
        }
        if ((dirty & 0x10041L) != 0) {
            TextViewBindingAdapter.setText(this.changeText, changeTextText);
        }
        if ((dirty & 0x10801L) != 0) {
            BindingAdapters.setActivatedAndSelected(this.shareButton, weekSelected, null);
        }
        if ((dirty & 0x12001L) != 0) {
            BindingAdapters.setActivatedAndSelected(this.tradeButton, yearSelected, null);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        AnalyticsChartPresenter.AnalyticsChartState presenter = this.presenter;
        if (sourceId == 2) {
            boolean presenter_onRangeClick_callbackArg_0 = presenter != null;
            if (presenter_onRangeClick_callbackArg_0) {
                presenter.onRangeClick(callbackArg_0);
            }
        }
        else if (sourceId == 5) {
            boolean presenter_onRangeClick_callbackArg_0 = presenter != null;
            if (presenter_onRangeClick_callbackArg_0) {
                presenter.onRangeClick(callbackArg_0);
            }
        }
        else if (sourceId == 3) {
            boolean presenter_onRangeClick_callbackArg_0 = presenter != null;
            if (presenter_onRangeClick_callbackArg_0) {
                presenter.onRangeClick(callbackArg_0);
            }
        }
        else if (sourceId == 4) {
            boolean presenter_onRangeClick_callbackArg_0 = presenter != null;
            if (presenter_onRangeClick_callbackArg_0) {
                presenter.onRangeClick(callbackArg_0);
            }
        }
        else if (sourceId == 1) {
            boolean presenter_onRangeClick_callbackArg_0 = presenter != null;
            if (presenter_onRangeClick_callbackArg_0) {
                presenter.onRangeClick(callbackArg_0);
            }
        }
    }
}
