package unnamed;

import androidx.databinding.Observable;

/**
 * Observable item to be shown in a Data Binding list view.
 */
public interface ListItem extends Observable {
	/** @return The layout resource id associated with this data element. */
	int getViewType();
}
