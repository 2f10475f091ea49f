package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart data backed by points. The number read at an index is that point's value.
 */
public final class EntryDataSet extends gsd {

	public boolean scrubbing;
	public List<DailyStat> points = new ArrayList<>();

	@Override public final int ˊ() {
		return points.size();
	}

	@Override public final Object ˊ(int index) {
		return points.get(index);
	}

	@Override public final float ˋ(int index) {
		return points.get(index).value;
	}
}
