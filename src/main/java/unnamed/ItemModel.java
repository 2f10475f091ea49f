/*
 * Bindable row model made of public display fields plus a typed value, and that value alone
 * defines equality and hashing. setSelected changes selected and notifies property id 62 only on a
 * real change, and the nested interfaces carry click and primary or secondary action callbacks.
 */
package unnamed;

import android.view.View;

import com.cyretra.ytb.R;

public class ItemModel<T> extends BaseItem {

	public String     label;
	public String     title;
	public String     subtitle;
	public Object     tag;
	public int        width;
	public int        index;
	public int        viewType   = 0;
	public int        priority   = 0;
	public int        gravity    = 0;
	public int        spanCount;
	public int        titleStyle;
	public int        minCount   = 1;
	public int        maxCount   = 1;
	public T          value;
	public boolean    selected;
	public boolean    enabled;
	public boolean    visible;
	private int       lastState  = 0;
	private int       flags      = 0;
	public ItemCallback<T>    callback;
	public ActionListener<T>  actionListener;
	public ClickListener<T>   clickListener;

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ItemModel)) {
			return false;
		}
		@SuppressWarnings("unchecked") ItemModel<T> model = (ItemModel<T>) object;
		// Only value is compared, so two models with different labels or titles but equal values
		// count as equal, for example in a HashSet or in List.indexOf.
		return value.equals(model.value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public int getViewType() {
		return R.layout.search_item_base;
	}

	public final ItemModel setSelected(final boolean selected) {
		// Notifying only on change keeps repeated calls with the same value from firing extra
		// property events.
		if (this.selected != selected) {
			this.selected = selected;
			notifyPropertyChanged(62);
		}
		return this;
	}

	public interface ClickListener<T> {
		boolean onClick(ItemModel<T> model, View view);
	}

	public interface ActionListener<T> {
		void onPrimaryAction(ItemModel<T> model, View view);
		void onSecondaryAction(ItemModel<T> model, View view);
	}

	public interface ItemCallback<T> {
	}
}
