package unnamed;

/**
 * Observable base for list items.
 *
 * @see ListItem
 */
public abstract class BaseItem extends ModuleBase implements ListItem {
}
