/*
 * Base loader callback that holds its target and its owning activity only through weak references.
 * Subclasses supply createLoader and the data-only onLoadFinished. attachOwner must run to
 * register this callback with the owner's LoaderManager, which then calls the final onCreateLoader
 * and onLoadFinished bridges.
 */
package unnamed;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

public abstract class WeakLoaderCallback<T, D> implements
		LoaderManager.LoaderCallbacks<D> {

	private Bundle args;
	private int loaderId;
	private WeakReference<BaseActivity> ownerRef;
	protected WeakReference<T> targetRef;

	public WeakLoaderCallback(T t, Bundle args, int loaderId) {
		targetRef = new WeakReference<T>(t);
		this.args = args;
		this.loaderId = loaderId;
	}

	public abstract Loader<D> createLoader(Bundle args);

	public abstract void onLoadFinished(D data);

	@Override
	public final Loader<D> onCreateLoader(int id, Bundle args) {
		return createLoader(args);
	}

	@Override
	public final void onLoadFinished(Loader<D> loader, D data) {
		onLoadFinished(data);
	}

	@Override
	public void onLoaderReset(Loader<D> loader) {
	}

	public final BaseActivity getOwner() {
		// ownerRef stays null until attachOwner runs.
		return CommonUtils.deref(ownerRef);
	}

	public final void attachOwner(BaseActivity owner) {
		this.ownerRef = new WeakReference<BaseActivity>(owner);
		LoaderManager loaders = LoaderManager.getInstance(owner);
		// A loader already registered under this id is restarted with the new arguments
		if (loaders.getLoader(loaderId) == null) {
			loaders.initLoader(loaderId, args, this);
		} else {
			loaders.restartLoader(loaderId, args, this);
		}
	}
}
