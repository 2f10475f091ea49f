package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Forwards both calls to delegate, which must be non-null by the time either runs.
 */
public final class AdapterDelegateHolder extends BaseDelegateAdapter {
  private DelegateImpl delegate;

  @Override protected final void bindViewHolder(ViewHolder viewHolder,
      int i) {
    delegate.bindViewHolder(viewHolder, i);
  }

  @Override protected final void reset() {
    delegate.reset();
  }
}
