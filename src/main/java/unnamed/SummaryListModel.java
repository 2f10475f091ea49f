/*
 * Expandable list entry that summarises a pair of DailyStat values. The previous entry, when
 * present, adds a row with its value and signed change. The current entry adds the same, plus a
 * row showing its change as range text. The header date and time come from the previous entry's
 * date, or from the current one when there is no previous entry. With both entries null, the list
 * entry has no children and no labels.
 */
package unnamed;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SummaryListModel extends ExpandableItem<BaseItem> {

	public String timeLabel;

	public Object dateLabel;

	public SummaryListModel(DailyStat previous, DailyStat current, DateFormat dateFormat, DateFormat timeFormat, DecimalFormat countFormat) {
		List<BaseItem> items = new ArrayList<>();

		Date date = null;
		if (previous != null) {
			date = previous.date;

			StatRowModel itemModel = new StatRowModel();
			itemModel.setNumber(previous.value);
			itemModel.setSignedNumber(countFormat, previous.diff);
			itemModel.setIconResId(2131230934);
			items.add(itemModel);
		}

		if (current != null) {
			if (date == null) {
				// Fall back to the current entry's date
				date = current.date;
			}

			StatRowModel itemModel = new StatRowModel();
			itemModel.setNumber(current.value);
			itemModel.setSignedNumber(countFormat, current.diff);
			itemModel.setIconResId(2131230948);
			items.add(itemModel);

			StatRowModel todayModel = new StatRowModel();
			todayModel.setText(CountFormatter.formatRange(current.diff));
			todayModel.setIconResId(2131230926);
			items.add(todayModel);
		}

		setChildren(items);

		if (date != null) {
			Object label = dateFormat.format(date);
			if (!CommonUtils.equalsSafe(dateLabel, label)) {
				dateLabel = label;
				notifyPropertyChanged(105);
			}

			String timeText = timeFormat.format(date);
			if (!CommonUtils.equalsSafe(timeLabel, timeText)) {
				timeLabel = timeText;
				notifyPropertyChanged(25);
			}
		}
	}

	@Override public final int getViewType() {
		return 2131623983;
	}

	@Override
	public final void setChildren(List<BaseItem> children) {
		super.setChildren(children);

		// Notifying here refreshes bindings whenever the children are replaced, including during
		// construction.
		notifyPropertyChanged(110);
	}
}
