/*
 * Sets how many grid spans each row of a NestedItemAdapter takes, based on the item type at that
 * position. It reads the adapter's items list and the GridLayoutManager's span count at lookup
 * time.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private RecyclerView recyclerView;

	public GridSpanSizeLookup(final RecyclerView recyclerView, final boolean spanIndexCacheEnabled) {
		this.recyclerView = recyclerView;

		setSpanIndexCacheEnabled(spanIndexCacheEnabled);
	}

	@Override
	public int getSpanSize(final int position) {
		int size = 1;

		final NestedItemAdapter<?> adapter = (NestedItemAdapter<?>) this.recyclerView.getAdapter();

		if (adapter != null) {
			// Positions past the list give a null item, which keeps the default width of 1.
			final ListItem item = position < adapter.items.size() ? adapter.items.get(position) : null;

			final GridLayoutManager layoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();

			if (layoutManager != null) {
				if (item instanceof ViewCountItem) {
					// A ViewCountItem's position field is used as its width; -1 means the full
					// span count, as ListGroup always gets.
					size = ((ViewCountItem) item).position;
					if (size == -1) {
						size = layoutManager.getSpanCount();
					}
				} else if (item instanceof ListGroup) {
					size = layoutManager.getSpanCount();
				} else if (item instanceof SpanSized) {
					size = ((SpanSized) item).getSpanSize();
				}
			}
		}

		return size;
	}
}
