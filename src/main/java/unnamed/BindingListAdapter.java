/*
 * Shows a list of ListItem models in an AdapterView through data binding. setItems replaces the
 * backing list and asks for a refresh. getView passes each item to bindItem, which either inflates
 * the layout given by the item's view type or reuses convertView's binding, then sets the item as
 * the model and returns the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class BindingListAdapter<T extends ListItem> extends BaseAdapter {

	private final List<T> items = new ArrayList<T>();

	protected static ViewDataBinding bindItem(ListItem item, View convertView, ViewGroup parent) {
		ViewDataBinding binding;
		// A recycled view is reused only if it carries a tag keyed by this item's layout id, so a
		// row inflated for another layout is inflated fresh instead of being rebound with the
		// wrong binding.
		if (convertView == null || convertView.getTag(item.getViewType()) == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), item.getViewType(), parent, false);
			binding.getRoot().setTag(binding);
			// The root is tagged twice: the plain tag is read back by the reuse branch below, and
			// the keyed tag is what the check above looks for.
			binding.getRoot().setTag(item.getViewType(), binding);
		} else {
			binding = (ViewDataBinding) convertView.getTag();
		}
		binding.setVariable(BR.model, item);
		binding.executePendingBindings();
		return binding;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public final T getItemAt(int index) {
		return items.get(index);
	}
	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        return bindItem(getItemAt(position), convertView, parent).getRoot();
    }

    public final void setItems(List<T> items) {
		this.items.clear();
		// A null list just leaves the adapter empty.
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}
}
