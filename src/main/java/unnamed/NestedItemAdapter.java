/*
 * Holds a flat list of ListItems and keeps it in step with the expandable nodes in it. Rows are
 * inflated through data binding, with each item's view type used as its layout id.
 * onBindViewHolder registers one shared callback on every expandable node. When a node reports a
 * property change, the callback inserts or removes that node's child rows right after it. Each
 * list change is paired with the matching notify call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import com.cyretra.ytb.R;

/**
 * An adapter that displays any ListItems, but also understands nesting of items through the
 * ExpandableNode interface. When an ExpandableNode is expanded its children are inserted right
 * after it, and when it is collapsed they are removed again.
 * <p>
 * Changes of the children, start index or offset of an expanded node are applied to the list
 * as they are reported by the node.
 *
 * @see ExpandableNode
 * @see BaseItem
 */
public final class NestedItemAdapter<T extends ListItem> extends RecyclerView.Adapter {
	/**
	 * Mutating this public list directly bypasses the notify calls that the adapter's own methods
	 * make.
	 */
	public List<T> items;

	public NestedItemAdapter() {
		this.items = new ArrayList<>();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

		// The view type is the item's layout resource id, so it is inflated directly. Every holder
		// gets the same shared callback.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false);
		return new BindingViewHolder<>(binding, this.listener);
	}

	public final void removeItem(int index) {
		// Indexes at or past the end are ignored; a negative index throws from List.remove.
		if (index >= this.items.size()) {
			return;
		}

		this.items.remove(index);
		notifyItemRemoved(index);
	}

	public final void insertItem(int index, T item) {
		// An index past the end appends, and the notified position is recomputed. With 3 items,
		// insertItem(10, x) lands at 3 and notifies 3.
		if (index >= this.getItemCount()) {
			this.items.add(item);
			index = this.getItemCount() - 1;
		} else {
			this.items.add(index, item);
		}

		notifyItemInserted(index);
	}

	public final void insertItems(int index, List<T> items) {
		// Nothing is inserted or notified unless CommonUtils.isNotEmpty accepts the list.
		if (!CommonUtils.isNotEmpty(items)) {
			return;
		}

		// Clamped like insertItem, so the range notification starts at the real insertion point.
		if (index >= this.getItemCount()) {
			index = this.getItemCount();
			this.items.addAll(items);
		} else {
			this.items.addAll(index, items);
		}

		notifyItemRangeInserted(index, items.size());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BindingViewHolder<ListItem, ViewDataBinding> viewHolder =
				(BindingViewHolder<ListItem, ViewDataBinding>) holder;

		T item = this.items.get(position);

		// Sets the item as the layout's model variable and tags the root view with it, so views
		// can reach the item.
		viewHolder.binding.setVariable(BR.model, item);
		viewHolder.binding.getRoot().setTag(R.id.tag_model, item);

		// Only expandable nodes get the callback, which is what keeps their child rows in sync.
		if (item instanceof ExpandableNode) {
			item.addOnPropertyChangedCallback(viewHolder.listener);
		}
	}

	public final void addItem(T item) {
		this.insertItem(getItemCount(), item);
	}

	public final void setItems(List<T> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}

		((ArrayList<?>) this.items).trimToSize();
		notifyDataSetChanged();
	}

	/**
	 * Returns false when the node is not in the list or has no children. Expanded descendants are
	 * collapsed first, so the direct children sit right after the node. For a node at 2 with 3
	 * children, rows 5, 4 and 3 are removed and range (3,3) is notified.
	 */
	protected final boolean removeChildren(ExpandableNode<T> node) {
		int index = this.items.indexOf(node);
		List<T> children = node.getChildren();

		if (index != -1 && !children.isEmpty()) {

			int childCount = children.size();

			// Expanded children drop their own rows first, so the direct children end up contiguous.
			for (T child : children) {
				if (child instanceof ExpandableNode && ((ExpandableNode) child).isExpanded()) {
					removeChildren((ExpandableNode) child);
				}
			}

			// Removing from the back keeps the lower positions still to be removed valid.
			for (int i = childCount - 1; i >= 0; i--) {
				int pos = index + i + 1;
				if (this.items.size() > pos) {
					this.items.remove(pos);
				}
			}

			notifyItemRangeRemoved(index + 1, childCount);

			return true;
		}

		return false;
	}

	public final void removeElement(T elem) {
		// indexOf finds the first equal element, so only one occurrence is removed.
		int index = this.items.indexOf(elem);
		if (index == -1) {
			return;
		}

		items.remove(index);
		notifyItemRemoved(index);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		return this.items.get(position).getViewType();
	}

	/**
	 * Shared by all holders. The cast holds because only ExpandableNodes are registered in
	 * onBindViewHolder.
	 */
	private Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
		@Override
		public final void onPropertyChanged(Observable model, int propertyId) {
			ExpandableNode<T> node = (ExpandableNode<T>) model;
			// 106: expanded state changed
			if (propertyId == 106) {
				if (node.isExpanded()) {
					int index = NestedItemAdapter.this.items.indexOf(node);
					List<T> children = node.getChildren();

					if (index != -1 && !children.isEmpty()) {
						// Add child items to top-level list when parent node is expanded
						NestedItemAdapter.this.insertItems(index + 1, children);
					}
				} else {
					NestedItemAdapter.this.removeChildren(node);
				}
			// 9: children replaced
			} else if (propertyId == 9) {
				// Relies on the previous size that ExpandableItem.setChildren records before
				// clearing. For a node at 4 with previousSize 2, row 5 is removed twice, then the
				// new children are inserted at 5.
				if (node.isExpanded()) {
					int index = NestedItemAdapter.this.items.indexOf(node);

					// Remove old children if any
					if (index >= 0) {
						Integer previousSize = node.getPreviousSize();
						if (previousSize != null && previousSize > 0) {
							for (int i = 0; i < previousSize; i++) {
								NestedItemAdapter.this.removeItem(index + 1);
							}
						}

						// Insert new children right after expandable node
						List<T> children = node.getChildren();
						if (CommonUtils.isNotEmpty(children)) {
							NestedItemAdapter.this.insertItems(index + 1, children);
						}
					}
				}
			} else if (propertyId == 18) {
				// Inserts the child slice from startIndex for getCount items at the node's
				// index+1+startIndex. For a node at 0 with startIndex 2 and count 3, children 2 to
				// 4 land at 3. subList throws if the end exceeds the child count.
				if (node.isExpanded()) {
					Integer startIndex = node.getStartIndex();
					if (startIndex == null) {
						return;
					}
					int index = NestedItemAdapter.this.items.indexOf(node);
					if (index >= 0) {
						int childCount = node.getChildren().size();
						if (startIndex >= childCount) {
							return;
						}
						List<T> subList =
								node.getChildren().subList(startIndex, startIndex + node.getCount());
						NestedItemAdapter.this.insertItems(index + 1 + startIndex, subList);
					}
				}
			} else if (propertyId == 57) {
				// Removes the single row at offset past the first child row; a null offset does
				// nothing.
				if (node.isExpanded()) {
					Integer offset = node.getOffset();
					if (offset == null) {
						return;
					}
					int index = NestedItemAdapter.this.items.indexOf(node);
					if (index >= 0) {
						NestedItemAdapter.this.removeItem(index + 1 + offset);
					}
				}
			}
		}
	};

	/**
	 * Carries the adapter's callback so that onBindViewHolder can register it on the bound node.
	 */
	public static final class BindingViewHolder<VM extends ListItem & Observable, B extends ViewDataBinding>
	extends ItemBindingViewHolder<B, VM> {
		Observable.OnPropertyChangedCallback listener;

		public BindingViewHolder(B binding, Observable.OnPropertyChangedCallback listener) {
			super(binding);
			this.listener = listener;
		}
	}
}
