package unnamed;

/**
 * Calls the chart presenter makes back into its screen: labels, summaries, tab selection and
 * requests to load a period's stats.
 */
public interface AnalyticsChartView extends ViewHost, StatsDataView {

	void setRangeLabel(HistoricalRange range);

	void onPeriodSelected(ChannelSelection channel, int favoriteIndex, HistoricalRange range);

	void setSummaryText(String date, String text, boolean positive);

	void setSelectedTab(int position);

	void setPresenter(AnalyticsChartPresenter analyticsChartPresenter);
}
