/*
 * Observable row for one statistic, holding its text, a signed figure, a sign flag and an icon;
 * each setter notifies bindings only on a change.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class StatRowModel extends BaseItem {

	public String text = "0";

	public boolean positive;

	public String label;

	public int iconResId;

	private long number;

	@Override
	public final int getViewType() {
		return 2131623984;
	}

	private StatRowModel setLabel(String label) {
		if (!CommonUtils.equalsSafe(this.label, label)) {
			this.label = label;
			notifyPropertyChanged(20);
			notifyPropertyChanged(50);
		}
		return this;
	}

	/**
	 * The text is refreshed only when the number changes, so setNumber(0) on a new row keeps the
	 * initial "0". Otherwise the number is grouped in the default locale; for example, 1234567
	 * becomes "1,234,567" in an English locale.
	 */
	public StatRowModel setNumber(long number) {
		if (!CommonUtils.equalsSafe(Long.valueOf(this.number), Long.valueOf(number))) {
			this.number = number;
			this.text = NumberFormat.getInstance().format(number);
			notifyPropertyChanged(112);
		}
		return this;
	}

	public StatRowModel setText(String text) {
		if (!CommonUtils.equalsSafe(this.text, text)) {
			this.text = text;
			notifyPropertyChanged(112);
		}
		return this;
	}

	public StatRowModel setSignedNumber(DecimalFormat format, long number) {
		// The signed figure goes into label, not text, and zero counts as positive.
		positive = number >= 0;
		String text = format.format(number);
		return setLabel(text);
	}

	public StatRowModel setIconResId(int iconResId) {
		if (!CommonUtils.equalsSafe(Integer.valueOf(iconResId), Integer.valueOf(this.iconResId))) {
			this.iconResId = iconResId;
			notifyPropertyChanged(67);
		}
		return this;
	}
}
