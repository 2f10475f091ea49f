/*
 * Decorates another PagerAdapter by passing page creation, removal, sizing, titles, state save and
 * restore, and observer registration to it. Subclasses can override the non-final methods to
 * change titles, widths, positions or item handling. Observers registered on the wrapper go to the
 * delegate, and notifyDataSetChanged goes to the delegate too. A ForwardingObserver attached in
 * the constructor relays each delegate change or invalidation to the wrapper's base notification.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wrapping pager adapter class for decorating another adapter
 */
public class WrappingPagerAdapter extends PagerAdapter {

	static final class ForwardingObserver extends DataSetObserver {

		final WrappingPagerAdapter owner;

		private ForwardingObserver(WrappingPagerAdapter owner) {

			this.owner = owner;
		}

		@Override
		public final void onChanged() {

			// owner is final and set at construction, so the relay reaches the wrapper that
			// created this observer.
			if (owner != null) {
				owner.notifyBaseDataSetChanged();
			}
		}

		@Override
		public final void onInvalidated() {

			// Invalidation is relayed the same way as a change.
			onChanged();
		}
	}

	public final PagerAdapter delegate;

	public WrappingPagerAdapter(final PagerAdapter delegate) {

		this.delegate = delegate;
		// From here on the delegate holds this observer, and through it a reference to this
		// wrapper.
		delegate.registerDataSetObserver(new ForwardingObserver(this));
	}

	@Override
	public int getItemPosition(final Object item) {

		return delegate.getItemPosition(item);
	}

	@Override
	public final Parcelable saveState() {

		return delegate.saveState();
	}

	@Override
	@Deprecated
	public Object instantiateItem(final View container, final int position) {

		return delegate.instantiateItem(container, position);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {

		return delegate.instantiateItem(container, position);
	}

	@Override
	public final void registerDataSetObserver(final DataSetObserver observer) {

		delegate.registerDataSetObserver(observer);
	}

	@Override
	public final void restoreState(final Parcelable state, final ClassLoader loader) {

		delegate.restoreState(state, loader);
	}

	@Override
	@Deprecated
	public void destroyItem(final View container, final int position, final Object object) {

		delegate.destroyItem(container, position, object);
	}

	@Override
	public final void startUpdate(final ViewGroup container) {

		delegate.startUpdate(container);
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {

		delegate.destroyItem(container, position, object);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {

		return delegate.isViewFromObject(view, object);
	}

	@Override
	public final int getCount() {

		return delegate.getCount();
	}

	@Override
	public CharSequence getPageTitle(final int position) {

		return delegate.getPageTitle(position);
	}

	@Override
	public final void unregisterDataSetObserver(final DataSetObserver observer) {

		delegate.unregisterDataSetObserver(observer);
	}

	@Override
	@Deprecated
	public void setPrimaryItem(final View container, final int position, final Object object) {

		delegate.setPrimaryItem(container, position, object);
	}

	@Override
	public final void finishUpdate(final ViewGroup container) {

		delegate.finishUpdate(container);
	}

	@Override
	public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {

		delegate.setPrimaryItem(container, position, object);
	}

	@Override
	public float getPageWidth(final int position) {

		return delegate.getPageWidth(position);
	}

	@Override
	public final void notifyDataSetChanged() {

		// The delegate's observers fire, including the ForwardingObserver, which then calls the
		// base notification below. That base call reaches what PagerAdapter tracks itself, since
		// registerDataSetObserver here never adds to it.
		delegate.notifyDataSetChanged();
	}

	// Notifies this adapter's own observers when the wrapped adapter changes
	private void notifyBaseDataSetChanged() {

		super.notifyDataSetChanged();
	}
}
