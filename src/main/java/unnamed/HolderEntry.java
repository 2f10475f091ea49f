package unnamed;

/**
 * One entry of a listener holder.
 */
public class HolderEntry {
}
