/*
 * Single-text row model bound to the no_results_item layout; setText notifies property id 83 only
 * when CommonUtils.equalsSafe reports a difference.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class TextItemModel extends BaseItem {

	public String text;

	@Override
	public final int getViewType() {
		return R.layout.no_results_item;
	}

	public final TextItemModel setText(String text) {
		if (!CommonUtils.equalsSafe(this.text, text)) {
			this.text = text;
			notifyPropertyChanged(83);
		}
		return this;
	}
}
