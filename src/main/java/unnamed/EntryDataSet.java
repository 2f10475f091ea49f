/*
 * Feeds a list of DailyStat points to the chart, plotting each point's value and returning the
 * DailyStat itself as the item that scrub listeners receive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryDataSet extends SparkAdapter {

	public boolean scrubbing;
	public List<DailyStat> points = new ArrayList<>();

	@Override public final int getCount() {
		return points.size();
	}

	@Override public final Object getItem(int index) {
		return points.get(index);
	}

	@Override public final float getY(int index) {
		return points.get(index).value;
	}
}
