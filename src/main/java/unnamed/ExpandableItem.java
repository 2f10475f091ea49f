package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base nested item that can expand it's children when set to an expanded state. You'll need to
 * call {@link #setExpanded(boolean)} to show/hide the children. Extending this class will
 * also take care of the Databinding requirements for an observable object.
 * <p>
 * This is simply an {@link ExpandableNode} and {@link ListItem}, which can be used with a
 * {@link NestedItemAdapter}.
 *
 * @see ExpandableNode
 * @see NestedItemAdapter
 */
public abstract class ExpandableItem<T extends ListItem> extends BaseItem implements ExpandableNode<T> {
	public boolean expanded;

	/**
	 * Child count before the last setChildren call. The adapter removes that many rows before
	 * inserting the new children.
	 */
	private Integer previousSize;
	/**
	 * Read by the adapter for ids 18 and 57. Null means no change is applied.
	 */
	private Integer startIndex;
	private Integer offset;
	private Integer count;

	@Override
	public final Integer getCount() {
		return count;
	}

	@Override
	public final Integer getOffset() {
		return offset;
	}

	public final ArrayList<T> children = new ArrayList<>();

	public void setChildren(List<T> children) {
		// An equal list changes nothing and notifies nothing.
		if (!CommonUtils.equalsSafe(children, this.children)) {
			previousSize = this.children.size();
			this.children.clear();
			if (children != null) {
				this.children.addAll(children);
			}
			this.children.trimToSize();
			// Id 9 makes the adapter replace this node's rows while it is expanded.
			notifyPropertyChanged(9);
		}
	}

	public final boolean setExpanded(boolean expanded) {
		// Only a real change notifies 106 and returns true.
		if (this.expanded != expanded) {
			this.expanded = expanded;
			notifyPropertyChanged(106);
			return true;
		}
		return false;
	}

	@Override
	public final boolean isExpanded() {
		return expanded;
	}

	@Override
	public final List<T> getChildren() {
		return children;
	}

	@Override
	public final Integer getPreviousSize() {
		return previousSize;
	}

	@Override
	public final Integer getStartIndex() { return startIndex; }
}
