// Stands in for the outside delegate adapter base class that AdapterDelegateHolder extends.
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class BaseDelegateAdapter {
    protected abstract void bindViewHolder(ViewHolder viewHolder, int position);

    protected abstract void reset();
}
