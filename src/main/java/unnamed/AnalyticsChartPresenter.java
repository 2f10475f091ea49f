/*
 * Holds the chart screen's selection (channel, stat type and time range) and an observable state
 * object that is bound to the layout as its model. Range buttons and bottom navigation change the
 * selection through the state's listeners. A real change calls updateView, which asks the view to
 * load stats for that channel, stat type and range. When points arrive, updateSelection shows the
 * overall change; scrubbing replaces it with the touched point's change and date, and releasing
 * restores it. Stat type and range survive recreation through onSaveState and onViewCreated.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.robinhood.spark.SparkView;

import io.reactivex.disposables.CompositeDisposable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.cyretra.ytb.R;

public final class AnalyticsChartPresenter extends BasePresenter<AnalyticsChartView> {

	/**
	 * Observable model for the layout, where each setter notifies only when the value really
	 * changes.
	 */
	public final class AnalyticsChartState extends BaseObservable implements BottomNavigationView.OnNavigationItemSelectedListener, SparkView.OnScrubListener {
		public final AnalyticsChartPresenter owner = AnalyticsChartPresenter.this;
		public long selectedTime = 0L;

		public ColorStateList tint;

		public boolean positive;

		public int selectedIndex;

		public CharSequence valueText;

		public CharSequence dateText;

		public EntryDataSet chartData = new EntryDataSet();

		public LineMorphAnimator marker = new LineMorphAnimator();

		private AnalyticsChartState setSelectedTime(long selectedTime) {
			if (!CommonUtils.equalsSafe(this.selectedTime, selectedTime)) {
				this.selectedTime = selectedTime;
				notifyPropertyChanged(76);
			}
			return this;
		}

		/**
		 * Builds "change (percent%)", where percent is previous divided by current times 100, and
		 * records the sign in positive for the caller to read afterwards. For example, current 200
		 * and previous 10 give "+10 (+5%)" in an English locale.
		 */
		private String formatValue(float current, long previous) {
			long diff = previous;
			this.positive = previous >= 0;
			String text = decimalFormat.format(diff);
			String percent = signedDecimalFormat.format((previous / current) * 100f);
			return String.format("%s (%s%%)", text, percent);
		}

		private void setRange(HistoricalRange range) {
			// An unchanged range is ignored; a new one resets the marker's morph flag and reloads
			// through updateView.
			if (!CommonUtils.equalsSafe(getRange(AnalyticsChartPresenter.this), range)) {
				AnalyticsChartPresenter.this.range = range;
				marker.morph = false;
				updateView();
			}
		}

		private AnalyticsChartState setDateText(CharSequence dateText) {
			if (!CommonUtils.equalsSafe(this.dateText, dateText)) {
				this.dateText = dateText;
				notifyPropertyChanged(38);
				notifyPropertyChanged(50);
			}
			return this;
		}

		public AnalyticsChartState setValueText(CharSequence valueText) {
			if (!CommonUtils.equalsSafe(this.valueText, valueText)) {
				this.valueText = valueText;
				notifyPropertyChanged(118);
			}
			return this;
		}

		public void setTint(ColorStateList tint) {
			if (!CommonUtils.equalsSafe(this.tint, tint)) {
				this.tint = tint;
				notifyPropertyChanged(35);
			}
		}

		// Listeners

		public void onRangeClick(View view) {
			switch (view.getId()) {
				case R.id.dayRangeButton:
					setRange(HistoricalRange.DAY);
					break;
				case R.id.weekRangeButton:
					setRange(HistoricalRange.WEEK);
					break;
				case R.id.monthRangeButton:
					setRange(HistoricalRange.MONTH);
					break;
				case R.id.yearRangeButton:
					setRange(HistoricalRange.YEAR);
					break;
				case R.id.allRangeButton:
					setRange(HistoricalRange.ALL);
					break;
				default:
					break;
			}

			// These notifications fire after every click, even when the range stayed the same or
			// the id was not a range button.
			notifyPropertyChanged(117);
			notifyPropertyChanged(88);
			notifyPropertyChanged(75);
			notifyPropertyChanged(10);
			notifyPropertyChanged(42);
		}

		void updateSelection(DailyStat first, DailyStat last, HistoricalRange range) {
			if (last != null) {
				long val = last.value;
				setSelectedTime(val);
				if (AnalyticsChartPresenter.this.view != null) {
					AnalyticsChartPresenter.this.view.setRangeLabel(range);
				}
				if (first != null) {
					// The baseline is the value before the first point's own change. For example,
					// first value 120 with diff 20 and last value 150 give 150 - 100 = 50, shown
					// as "+50 (+33.33%)" because the percent is taken against the last value.
					long diff = val - (first.value - first.diff);
					setDateText(formatValue(val, diff));
				}
			}
		}

		@Override public void onScrubbed(Object value) {
			// A non-null value is the DailyStat under the finger, and null means the scrub ended.
			if (value != null) {
				if (!chartData.scrubbing) {
					chartData.scrubbing = true;
				}
				DailyStat data = (DailyStat) value;
				setSelectedTime(data.value);

				Date date = data.date;
				String dateText = "";
				if (date != null) {
					SimpleDateFormat format;
					// Month-length ranges show month and day, WEEK adds the weekday, and DAY, YEAR
					// and ALL fall through to the full date with year.
					switch (getRange(AnalyticsChartPresenter.this)) {
						default:
							format = fullDateFormat;
							break;
						case MONTH:
						case THREE_MONTH:
						case SIX_MONTH:
							format = monthDayFormat;
							break;
						case WEEK:
							format = dayFormat;
							break;
					}
					dateText = format.format(date);
				}
				// formatValue must run before positive is read, since it sets that flag for this
				// point.
				String valueText = formatValue(data.value, data.diff);
				if (AnalyticsChartPresenter.this.view != null) {
					AnalyticsChartPresenter.this.view.setSummaryText(dateText, valueText, positive);
				}
			} else {
				if (chartData.scrubbing) {
					chartData.scrubbing = false;
				}
				List<DailyStat> items = chartData.points;
				// Ending the scrub restores the whole-range summary from the current points.
				updateSelection(CommonUtils.firstOrNull(items), CommonUtils.lastOrNull(items), getRange(AnalyticsChartPresenter.this));
			}
			notifyPropertyChanged(64);
		}

		@Override
		public boolean onNavigationItemSelected(MenuItem item) {
			int type;
			// A tap on the item that already matches the stat type changes nothing; returning true
			// still lets the bar mark the tapped item selected.
			int nextChecked = statType == 0 ? R.id.navigation_running : R.id.navigation_distance;
			if (nextChecked != item.getItemId()) {
				switch (item.getItemId()) {
					case R.id.navigation_running:
					case R.id.navigation_distance:
						int selectedItemId = item.getItemId();
						if (selectedItemId == R.id.navigation_running) {
							type = 0;
						} else {
							type = 1;
						}
						if (statType != type) {
							statType = type;
							updateView();
						}
						break;
				}
			}
			return true;
		}

		public void setSelectedIndex(int selectedIndex) {
			if (!CommonUtils.equalsSafe(this.selectedIndex, selectedIndex)) {
				this.selectedIndex = selectedIndex;
				notifyPropertyChanged(97);
			}
		}
	}

	public CompositeDisposable subscriptions;

	/**
	 * These are shared by every instance and fixed to US English, so month and day names ignore
	 * the device locale.
	 */
	private static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE MMM d", Locale.US);
	private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd", Locale.US);
	private static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
	private static final SimpleDateFormat hourFormat = new SimpleDateFormat("h a", Locale.US);
	private final DecimalFormat signedDecimalFormat = new DecimalFormat("+#.##;-#.##");
	private final DecimalFormat decimalFormat;

	ChannelSelection channel;
	private HistoricalRange range = HistoricalRange.WEEK;
	private int statType = 0;

	final AnalyticsChartState state;

	public AnalyticsChartPresenter(AnalyticsChartView view) {
		this.view = view;
		view.setPresenter(this);
		state = new AnalyticsChartState();
		// Default-locale number format with a forced "+" prefix, so positive changes show a sign.
		decimalFormat = (DecimalFormat) NumberFormat.getInstance();
		decimalFormat.setPositivePrefix("+");
	}

	public static HistoricalRange getRange(AnalyticsChartPresenter presenter) {
		return presenter.range;
	}

	@Override
	public final void onViewDestroyed() {
		// A fresh container replaces the closed one, so later additions go into a live container.
		CommonUtils.closeQuietly(subscriptions);
		subscriptions = new CompositeDisposable();
		super.onViewDestroyed();
	}

	final void updateView() {
		if (channel != null) {
			AnalyticsChartView view = this.view;
			if (view != null) {
				view.onPeriodSelected(channel, statType, range);
			}
		}
	}

	@Override
	public final void onSaveState(Bundle savedState) {
		super.onSaveState(savedState);
		savedState.putInt("statType", statType);
		// The range is stored as its code; on restore, HistoricalRange.fromCode turns an unknown
		// code into ALL.
		savedState.putInt("historicalRange", range.code);
	}

	@Override
	public final void onViewCreated(Bundle savedState, Bundle args) {
		super.onViewCreated(savedState, args);

		subscriptions = new CompositeDisposable();

		if (savedState != null) {
			statType = savedState.getInt("statType", 0);

			// A missing key keeps the defaults: stat type 0 and the presenter's current range.
			int newCode = savedState.getInt("historicalRange", range.code);
			range = HistoricalRange.fromCode(newCode);
		}

		AnalyticsChartView view = this.view;
		if (view != null) {
			// Syncs the bottom navigation with the restored stat type.
			view.setSelectedTab(statType);
		}
	}


	@Override
	public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
		super.onBindingCreated(binding);
		binding.setVariable(BR.model, state);
	}
}
