package unnamed;

import java.util.List;

/**
 * Receives the selected channel and its daily points from the host.
 */
public interface StatsDataView {

	void setChannel(ChannelSelection channel);

	void setEntries(List<DailyStat> entries);
}
