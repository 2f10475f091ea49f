/*
 * A list section that keeps its rows in a nested adapter. Each add call builds an observable
 * RowModel from a label, value, optional format arguments and tag, then appends it.
 */
package unnamed;

public final class ListSectionModel extends BaseItem {

	public NestedItemAdapter<RowModel> rows = new NestedItemAdapter<>();

	@Override public final int getViewType() {
		return 2131623981;
	}

	public void addRow(Object label, Object value, Object tag) {
		addRowWithArgs(label, value, null, tag);
	}

	public void addRowWithArgs(Object label, Object value, Object[] args, Object tag) {
		RowModel row = new RowModel();
		row.setLabel(label);
		row.setValue(value);
		row.setArgs(args);
		row.setTag(tag);
		rows.addItem(row);
	}
}
