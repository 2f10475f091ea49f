/*
 * Grid list item holding an enabled flag, row and column counts, and a change listener.
 */
package unnamed;

public final class GridItem extends BaseItem {
	public boolean enabled = true; // enabled by default
	public int rows = 0;
	public int columns = 0;
	public Listener listener;

	public GridItem() {
	}

	/**
	 * Takes columns before rows, the reverse of the field order.
	 */
	public GridItem(final int columns, final int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public final int getViewType() {
		return 2131624012;
	}

	public interface Listener {
		void onChange();
	}
}
