/*
 * Shows one channel's daily statistics as a chart with a bottom navigation bar, routing user
 * actions through AnalyticsChartPresenter and out to the hosting FavoritesHost. Setting a new
 * channel makes the presenter call onPeriodSelected, which asks the host to load stats. The host
 * answers through setEntries, which fills the chart and refreshes the summary. The presenter's
 * state then receives range labels and scrub summaries through setRangeLabel and setSummaryText.
 * The host reference is held only between onAttach and onDetach, so load requests outside that
 * window are dropped.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.cyretra.ytb.R;

import java.util.List;

public final class AnalyticsChartFragment extends BaseMvpFragment<StockDetailBinding, AnalyticsChartPresenter, AnalyticsChartView> implements ActionListener, AnalyticsChartView {

	private FavoritesHost parent;

	private int positiveColor;
	private int negativeColor;

	@Override
	public final void onDetach() {
		parent = null;
		super.onDetach();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The hosting activity must implement FavoritesHost, or this cast fails at attach time.
		this.parent = (FavoritesHost) context;
		// Both colours are resolved once here and used later by setSummaryText for gains and
		// losses.
		this.positiveColor = ContextCompat.getColor(context, 2131100295);
		this.negativeColor = ContextCompat.getColor(context, 2131100294);
	}

	@Override
	public final void onAction(Context context, int actionColor) {
		actionColor = ColorTint.ensureContrast(actionColor, ThemeUtils.isNightMode(context));

		// Tint bottom navigation view
		int tint = actionColor;
		// Checked and selected items take the contrast-adjusted tint. The empty set matches every
		// other state, so unselected items fall back to the theme's secondary text colour. Order
		// matters because ColorStateList picks the first matching set.
		int[][] states = new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { android.R.attr.state_selected },
				new int[] { }
		};

		int[] colors = new int[] {
				tint,
				tint,
				ThemeUtils.getThemeColor(context, android.R.attr.textColorSecondary)
		};

		ColorStateList tintList = new ColorStateList(states, colors);

		binding.getPresenter().setSelectedIndex(tint);
		binding.getPresenter().setTint(tintList);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Context context = view.getContext();
		if (context != null) {
			// Applies the saved primary colour as soon as the view exists.
			onAction(context, AppPreferences.getPrimaryColor(context));
		}
	}

	@Override public final String getTitle() {
		return "AnalyticsChartMvpView";
	}

	@Override
	public final AnalyticsChartPresenter createPresenter(Context context) {
		return new AnalyticsChartPresenter(this);
	}

	@Override public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.createView(inflater, container, savedInstanceState);
	}

	@Override public final int getLayoutResId() {
		return 2131624019;
	}

	@Override
	public final void setChannel(ChannelSelection channel) {
		AnalyticsChartPresenter p = (AnalyticsChartPresenter) presenter;
		// Only a changed channel triggers updateView, which reloads stats through
		// onPeriodSelected.
		if (p != null && !CommonUtils.equalsSafe(p.channel, channel)) {
			p.channel = channel;
			p.updateView();
		}
	}

	@Override
	public final void setEntries(List<DailyStat> entries) {
		AnalyticsChartPresenter p = (AnalyticsChartPresenter) presenter;
		if (p != null) {
			AnalyticsChartPresenter.AnalyticsChartState s = p.state;
			// The list is kept by reference, and the adapter's observers are told so the chart
			// redraws. updateSelection then resets the summary from the first and last points and
			// does nothing when the last one comes back null.
			s.chartData.points = entries;
			s.chartData.dataSetObservable.notifyChanged();

			s.updateSelection(CommonUtils.firstOrNull(entries), CommonUtils.lastOrNull(entries), AnalyticsChartPresenter.getRange(p));
			s.notifyPropertyChanged(30);
		}
	}

	@Override
	public final void onPeriodSelected(ChannelSelection channel, int favoriteIndex, HistoricalRange range) {
		FavoritesHost parent = this.parent;
		if (parent != null) {
			parent.loadStats(channel, favoriteIndex, range);
		}
	}

	@Override
	public final void setRangeLabel(HistoricalRange range) {
		String text = "";

		AnalyticsChartPresenter.AnalyticsChartState s = ((AnalyticsChartPresenter) presenter).state;
		// THREE_MONTH and SIX_MONTH match no case here, so they leave the text empty.
		switch (range) {
			case DAY:
				text = getString(2131886169);
				break;
			case WEEK:
				text = getString(2131886173);
				break;
			case MONTH:
				text = getString(2131886171);
				break;
			case YEAR:
				text = getString(2131886174);
				break;
			case ALL:
				text = getString(2131886168);
				break;
		}
		s.setValueText(text);
	}

	@Override
	public final void setSummaryText(String date, String text, boolean positive) {
		StringBuilder value = new StringBuilder();

		// The space goes in only when both parts are non-empty; for example, text "+5 (+2%)" and
		// date "Mar 3" give "+5 (+2%) Mar 3".
		if (!TextUtils.isEmpty(text)) {
			value.append(text);
			if (!TextUtils.isEmpty(date)) {
				value.append(" ");
			}
		}
		value.append(date);

		// Colour only the leading value part
		SpannableString s = new SpannableString(value);
		s.setSpan(new ForegroundColorSpan(positive ? positiveColor : negativeColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		AnalyticsChartPresenter p = (AnalyticsChartPresenter) presenter;
		AnalyticsChartPresenter.AnalyticsChartState s2 = p.state;

		s2.setValueText(s);
	}

	@Override
	public final void setSelectedTab(int position) {
		// Uses the same mapping as the state's navigation listener: 1 selects distance, and
		// anything else selects running.
		int itemId = position == 1 ? R.id.navigation_distance : R.id.navigation_running;
		binding.bottomNavigation.setSelectedItemId(itemId);
	}
}
