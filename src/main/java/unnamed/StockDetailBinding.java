/*
 * Holds the views of a detail layout built around a SparkView chart and a TickerView: six
 * AppCompatButtons, a comparison text view, a change text view, a BottomNavigationView, five
 * Guidelines and the containers around them. StockDetailBindingImpl finds each view in the
 * inflated layout, passes them up through this constructor in a fixed order, and stores the bound
 * AnalyticsChartPresenter.AnalyticsChartState in presenter. Every view field is final, so a view
 * reference is fixed once construction ends.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.robinhood.spark.SparkView;
import com.robinhood.ticker.TickerView;
import com.cyretra.ytb.base.ui.components.CardRatioLayout;
import com.cyretra.ytb.base.ui.components.TextViewForComparison;

public abstract class StockDetailBinding extends ViewDataBinding {
    /**
     * In the implementation the buy, sell, watchlist, share and trade buttons each report clicks
     * to the presenter; alertButton only has its visibility bound.
     */
    public final AppCompatButton buyButton;
    public final LinearLayoutCompat actionLayout;
    public final CardRatioLayout cardLayout;
    public final TextViewForComparison comparisonView;
    public final AppCompatButton sellButton;
    public final View dividerView;
    public final AppCompatButton alertButton;
    /**
     * The guidelines, cardLayout, actionLayout and dividerView take no bound values; the
     * implementation finds them by id only.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatButton watchlistButton;
    public final BottomNavigationView bottomNavigation;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    /**
     * Drawn from the presenter's chart data and marker, with colours that follow the presenter's
     * selectedIndex.
     */
    public final SparkView sparkChart;
    public final Guideline centerGuideline;
    public final TickerView priceTicker;
    public final AppCompatTextView changeText;
    public final AppCompatButton shareButton;
    public final AppCompatButton tradeButton;
    /**
     * Stored by the implementation's setVariable and read by its bindings and click handler.
     */
    protected AnalyticsChartPresenter.AnalyticsChartState presenter;

    protected StockDetailBinding(Object _bindingComponent, View _root
            , AppCompatButton buyButton, LinearLayoutCompat actionLayout, CardRatioLayout cardLayout
            , TextViewForComparison comparisonView, AppCompatButton sellButton, View dividerView
            , AppCompatButton alertButton, Guideline startGuideline, Guideline endGuideline
            , AppCompatButton watchlistButton, BottomNavigationView bottomNavigation
            , Guideline topGuideline, Guideline bottomGuideline, SparkView sparkChart
            , Guideline centerGuideline, TickerView priceTicker, AppCompatTextView changeText
            , AppCompatButton shareButton, AppCompatButton tradeButton) {
        // One observable slot, used for the presenter.
        super(_bindingComponent, _root, 1);
        this.buyButton = buyButton;
        this.actionLayout = actionLayout;
        this.cardLayout = cardLayout;
        this.comparisonView = comparisonView;
        this.sellButton = sellButton;
        this.dividerView = dividerView;
        this.alertButton = alertButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.watchlistButton = watchlistButton;
        this.bottomNavigation = bottomNavigation;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.sparkChart = sparkChart;
        this.centerGuideline = centerGuideline;
        this.priceTicker = priceTicker;
        this.changeText = changeText;
        this.shareButton = shareButton;
        this.tradeButton = tradeButton;
    }

    /**
     * Null until a state has been bound, or after a null one is bound.
     */
    public final AnalyticsChartPresenter.AnalyticsChartState getPresenter() {
        return presenter;
    }
}
