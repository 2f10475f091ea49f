/*
 * Screen side of the statistics list, letting ChannelStatsPresenter register itself.
 */
package unnamed;

public interface AnalyticsListView extends ViewHost, StatsDataView {

	void setPresenter(ChannelStatsPresenter presenter);
}
