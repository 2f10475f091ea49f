package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Forwards both calls to the delegate that it is built with.
 */
public final class AdapterDelegateHolder extends BaseDelegateAdapter {
  private DelegateImpl delegate;

  AdapterDelegateHolder(DelegateImpl delegate) {
    this.delegate = delegate;
  }

  @Override protected final void bindViewHolder(ViewHolder viewHolder,
      int i) {
    delegate.bindViewHolder(viewHolder, i);
  }

  @Override protected final void reset() {
    delegate.reset();
  }
}
