package unnamed;

/**
 * Registry of listeners of type L kept by a listener holder.
 */
public class ListenerRegistry<L> {
}
