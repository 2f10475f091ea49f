package unnamed;

/**
 * A list item with a fixed layout and no extra data.
 *
 * @see ListItem
 */
public final class SimpleItem extends BaseItem {
	/**
	 * Constant layout resource id used as the view type, the same for every instance.
	 */
	@Override
	public final int getViewType() {
		return 2131624099;
	}
}
