// Stands in for the outside delegate that AdapterDelegateHolder forwards to: a plain stand-in that binds nothing.
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class DelegateImpl {
    public void bindViewHolder(ViewHolder viewHolder, int position) {}

    public void reset() {}
}
