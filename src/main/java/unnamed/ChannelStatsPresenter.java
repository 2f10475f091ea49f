/*
 * Pages daily subscriber and view stats into a nested item adapter. The first call to updateStats
 * adds 30 rows plus a summary header, and each later call, pulled by the endless scroll listener,
 * adds 10 more until the data runs out. shownCount and hasPendingItems carry the paging state
 * between calls, and the handler exposes this presenter to the data binding.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class ChannelStatsPresenter extends BasePresenter<AnalyticsListView> {
  /**
   * Always shows a sign and up to two decimals: 5.0 becomes "+5" and -1.234 becomes "-1.23".
   */
  private final DecimalFormat percentFormat = new DecimalFormat("+#.##;-#.##"); //$NON-NLS-1$
  final ChannelStatsHandler handler;
  public NestedItemAdapter<BaseItem> items;
  /**
   * Must be set before scrolling can load more pages, because onLoadMore passes it back to
   * updateStats.
   */
  ChannelSelection stats;
  /**
   * True only while the first 30-row page is built; it is reset once the header has been produced.
   */
  private boolean computeTotals;
  /**
   * Number of data points already added; the next page starts counting from here.
   */
  int shownCount;
  private final DecimalFormat numberFormat;
  private final DateFormat dayFormat;
  private final DateFormat weekdayFormat;
  public EndlessScrollListener itemsObserver;
  /**
   * Starts false, so scrolling loads nothing until updateStats has run once and found rows to add.
   */
  boolean hasPendingItems;

 /**
  * setPresenter is called before handler, items and the formats are assigned, so the view must not
  * read them during that call.
  */
 public ChannelStatsPresenter(AnalyticsListView view, Locale locale) {
    super();
    this.view = view;
    view.setPresenter(this);
    handler = new ChannelStatsHandler();
    items = new NestedItemAdapter<>();
    itemsObserver = new EndlessScrollListener(items) {
      @Override public final void onLoadMore() {
        if (stats != null && hasPendingItems) {
          updateStats(stats);
        }
      }
    };
    dayFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    weekdayFormat = new SimpleDateFormat("EEE", locale); //NON-NLS
    // Uses the default locale, not the one passed in, and prefixes positives with "+", so 1234
    // formats as "+1,234" in an English locale.
    numberFormat = (DecimalFormat) NumberFormat.getInstance();
    numberFormat.setPositivePrefix("+");
  }

  @Override public final void onViewDestroyed() {
    super.onViewDestroyed();
  }

  @Override public final void onViewCreated(Bundle state, Bundle nonConfigState) {
    super.onViewCreated(state, nonConfigState);
  }

  @Override public final <D extends ViewDataBinding> void onBindingCreated(
      D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, handler);
  }

 /**
  * Example with 45 points: the first call adds indices 44 down to 15 and sets shownCount to 30,
  * the second adds 14 down to 5 (shownCount 40), the third adds 4 down to 0 (45), and a fourth
  * finds nothing left and clears hasPendingItems.
  */
 final void updateStats(ChannelSelection data) {
    List<DailyStat> subs = data.subs;
    List<DailyStat> views = data.view;
    int subscribers = subs != null ? subs.size() : 0;
    int dailyViews = views != null ? views.size() : 0;
    // The longer list sets the row count; a row past the end of the shorter list gets null for
    // that side.
    int dataPoints = Math.max(subscribers, dailyViews);
    if (dataPoints <= 0) return;
    // The first page shows 30 days, later pages add 10 more
    int remaining = dataPoints - shownCount, resultCount;
    // With fewer than 30 points on the first call, this falls through to the 10-row case, so
    // totals and the header are never built.
    if (shownCount == 0 && remaining >= 30) {
      resultCount = shownCount + 30;
      computeTotals = true;
    } else if (remaining >= 10) {
      resultCount = shownCount + 10;
    } else if (remaining > 0) {
      resultCount = dataPoints;
    } else {
      resultCount = 0;
    }
    hasPendingItems = resultCount > 0;
    if (!hasPendingItems) return;
    long subTotal = 0, viewTotal = 0;
    DailyStat maxSub = null, maxView = null;
    // Rows are added from the highest unshown index downward, and totals and maxima are only
    // gathered on the first page.
    for (int i = remaining - 1; i >= dataPoints - resultCount; i--) {
      DailyStat current = null;
      if (subscribers > i) {
        current = subs.get(i);
        if (computeTotals) {
          if (maxSub == null || current.diff > maxSub.diff) {
            maxSub = current;
          }
          subTotal = subTotal + current.diff;
        }
      }
      DailyStat dailyStat = null;
      if (dailyViews > i) {
        dailyStat = views.get(i);
        if (computeTotals) {
          if (maxView == null || dailyStat.diff > maxView.diff) {
            maxView = dailyStat;
          }
          viewTotal = viewTotal + dailyStat.diff;
        }
      }
      SummaryListModel delta = new SummaryListModel(
          current, dailyStat, dayFormat, weekdayFormat, numberFormat);
      items.addItem(delta);
    }
    if (computeTotals) {
      computeTotals = false;
      ListSectionModel header = new ListSectionModel();
      if (subscribers > 0) {
        // The percentage divides the page's total by the value of the last list entry: 300 new
        // over 6000 gives "(+5%)".
        long total1 = subs.get(subscribers - 1).value;
        String s1 = String.format("(%s%%)", percentFormat.format((float) subTotal / total1 * 100f));
        header.addRow(R.string.label_all_time_new_subscribers, s1,
            numberFormat.format(subTotal));
      }
      if (dailyViews > 0) {
        long total2 = views.get(dailyViews - 1).value;
        String s2 = String.format("(%s%%)", percentFormat.format((float) viewTotal / total2 * 100f));
        header.addRow(R.string.label_all_time_video_views, s2, numberFormat.format(viewTotal));
      }
      String s3 = CountFormatter.formatRange(viewTotal);
      header.addRow(R.string.label_last30_days, R.string.label_video_views, s3);
      if (maxSub != null) {
        String s4 = NumberFormat.getInstance().
            format(maxSub.diff);
        String s = dayFormat.format(maxSub.date);
        header.addRowWithArgs(R.string.label_top_day_subscribers, R.string.label_new_subscribers,
            new Object[] {s4}, s);
      }
      if (maxView != null) {
        String s5 = NumberFormat.getInstance().
            format(maxView.diff);
        String s = dayFormat.format(maxView.date);
        header.addRowWithArgs(R.string.label_top_day_views, R.string.label_new_subscribers,
            new Object[] {s5}, s);
      }
      // The header is placed above the first page only when at least one row was added.
      if (header.rows.items.size() > 0) {
        items.insertItem(0, header);
      }
    }
    shownCount = resultCount;
  }

  /**
   * Bound as the layout's model variable, giving the binding access to this presenter.
   */
  public final class ChannelStatsHandler extends BaseObservable {
    public final ChannelStatsPresenter presenter = ChannelStatsPresenter.this;
  }
}
