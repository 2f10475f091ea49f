package unnamed;

import androidx.databinding.BaseObservable;

/**
 * Observable base for list items.
 *
 * @see ListItem
 */
public abstract class BaseItem extends BaseObservable implements ListItem {
}
