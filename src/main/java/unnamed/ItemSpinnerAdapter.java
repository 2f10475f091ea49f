/*
 * Spinner adapter over StyledItems that binds each item through the BindingListAdapter base.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ItemSpinnerAdapter<T extends StyledItem> extends BindingListAdapter<T> {

	@Override
	public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
		// Calls the base class getView, not the override below.
		return super.getView(position, convertView, parent);
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		return bindItem(getItemAt(position), convertView, parent).getRoot();
	}
}
