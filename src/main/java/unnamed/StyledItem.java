/*
 * Styled list item whose setters notify data binding only when a value actually changes. Each
 * setter returns the item, so calls can be chained.
 */
package unnamed;

public class StyledItem extends BaseItem {
	public Object value;
	public int color;
	public boolean selected;

	public int secondaryColor;

	@Override
	public final int getViewType() {
		return 2131624101;
	}

	public final StyledItem setValue(final int value) {
		if (!CommonUtils.equalsSafe(this.value, Integer.valueOf(value))) {
			this.value = value;
			notifyPropertyChanged(13);
		}
		return this;
	}

	public final StyledItem select() {
		// Selection only ever turns on; nothing here clears it.
		if (!this.selected) {
			this.selected = true;
			notifyPropertyChanged(94);
		}
		return this;
	}

	public final StyledItem setColor(final int color) {
		if (this.color != color) {
			this.color = color;
			notifyPropertyChanged(67);
		}
		return this;
	}

	public final StyledItem useSecondaryColor() {
		// Stores the theme attribute id itself, not a resolved color.
		if (this.secondaryColor != android.R.attr.textColorSecondary) {
			this.secondaryColor = android.R.attr.textColorSecondary;
			notifyPropertyChanged(45);
		}
		return this;
	}
}
