package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for listeners of type {@code L} used with adapters of type {@code A}.
 *
 * @param <A> the type of the adapter
 * @param <L> the type of the listener
 */
public abstract class BaseListenerHolder<A extends RecyclerView.Adapter, L> {
    /**
     * Package-private fields, shared directly with other classes in this package.
     */
    ListenerRegistry<L> listenerRegistry;
    HolderEntry[] entries;
    boolean active;
}
