/*
 * Calls onLoadMore from each scroll callback while the last completely visible row is within one
 * screenful of the end of the adapter. The adapter's item count is compared with the positions
 * that the RecyclerView's LinearLayoutManager reports.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
	private RecyclerView.Adapter layoutManager;

	protected EndlessScrollListener(final RecyclerView.Adapter layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
		super.onScrolled(recyclerView, dx, dy);

		if (this.layoutManager == null) {
			return;
		}

		final int totalItemCount = this.layoutManager.getItemCount();

		final LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		if (linearManager == null) {
			return;
		}

		final int firstVisibleItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();

		final int lastVisibleItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
		final int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition;

		// With 20 items, first 11 and last 15 completely visible, visibleItemCount is 4 and the
		// threshold is 20-1-4=15, so 15>=15 fires; at last 14 it does not. It fires again on every
		// later scroll event while this holds.
		if (totalItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1 - visibleItemCount) {
			onLoadMore();
		}
	}

	/**
	 * Called when the scroll view nears the end of its contents.
	 */
	public abstract void onLoadMore();
}
