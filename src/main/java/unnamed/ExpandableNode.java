package unnamed;

import java.util.List;

/**
 * Basic interface to define and identify any object that can have nested items under it.
 * <p>
 * If you want to give an item for the {@link NestedItemAdapter} the ability to
 * expand nested items, just implement this interface. The adapter will consider
 * any ExpandableNode with the isExpanded() method returning true as the parent of
 * a nested level.
 * <p>
 * If the isExpanded() method returns false, the adapter will not show
 * the children.
 *
 * @see NestedItemAdapter
 */
public interface ExpandableNode<T extends ListItem> extends ListItem {
	boolean isExpanded();
	List<T> getChildren();
	/**
	 * Child count before the last replacement, or null when there was none.
	 */
	Integer getPreviousSize();
	/**
	 * Start and count select the children inserted for id 18. A null start inserts nothing.
	 */
	Integer getStartIndex();
	Integer getCount();
	Integer getOffset();
}
