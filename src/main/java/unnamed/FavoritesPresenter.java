/*
 * Turns loaded favorite channels into adapter items and answers clicks on them by calling back
 * into the FavoritesView. onViewCreated starts loading through a favorites loader callback and
 * subscribes to the premium state. Its updates reach a data-binding observer bound as the layout
 * model, and onViewDestroyed disposes that subscription. A list equal to the previous one is
 * ignored, and an empty or null list shows a lazily built empty-state item. A click opens a bottom
 * menu whose choices onFavoriteMenuItemClicked dispatches.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class FavoritesPresenter extends BasePresenter<FavoritesView>
    implements ItemModel.ClickListener<Channel>,
        ItemModel.ActionListener<Channel>, GridItem.Listener,
        LoaderCallbacks.FavoritesLoaderCallback.FavoritesCallback {

  private final PreferenceObserver observer;
  private Disposable subscription;
  /**
   * Last list applied to the adapter, kept so that a reload bringing an equal list is skipped.
   */
  private List<Channel> channels;
  public NestedItemAdapter<ListItem> adapter;
  private GridItem emptyState;

  @Override public void onViewCreated(Bundle savedState, Bundle args) {
    super.onViewCreated(savedState, args);
    // Load the favorite channels
    view.showTransition(new LoaderCallbacks.FavoritesLoaderCallback(this, new Bundle()));
    // Updates are observed on the main thread so the observer's binding notification runs there;
    // errors go to ErrorReporter.
    this.subscription = BaseApplication.getInstance()
        .getAppComponent()
        .getBillingManager()
        .premiumState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            observer::onConfigChanged,
            ErrorReporter::report
        );
  }

  @Override public void onViewDestroyed() {
    Disposable subscription = this.subscription;
    // Disposes only a live subscription and then clears the field, so a repeated call does
    // nothing.
    if (null != subscription && !subscription.isDisposed()) {
      subscription.dispose();
      this.subscription = null;
    }
    super.onViewDestroyed();
  }

  public FavoritesPresenter(FavoritesView FavoritesView) {
    super();

    this.adapter = new NestedItemAdapter<>();
    this.view = FavoritesView;
    // Registers itself with the view so the view can send UI events back to it.
    this.view.setPresenter(this);
    observer = new PreferenceObserver();
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    // Exposes the premium observer to the layout as its model variable.
    binding.setVariable(BR.model, observer);
  }

  @Override public void onFavoritesLoaded(List<Channel> favorites) {
    if (CommonUtils.equalsSafe(this.channels, favorites)) {
      return;
    }
    this.channels = favorites;
    final List<ListItem> items;
    if (CommonUtils.isNotEmpty(favorites)) {
      items = new ArrayList<>(favorites.size());
      for (Channel channel : favorites) {
        // Each channel becomes an item that reports clicks and primary and secondary actions back
        // to this presenter.
        ItemModel<Channel> item = new ColorPickerFooterItem(channel);
        item.actionListener = this;
        item.clickListener = this;
        items.add(item);
      }
      // Removes the empty-state item before the real items replace the list.
      adapter.removeElement(getEmptyState());
    } else items = null;
    adapter.setItems(items);
    // For example, an empty list arriving after three favorites sets no items and then appends the
    // empty-state item.
    if (items == null || items.size() == 0)
      adapter.addItem(getEmptyState());
  }

  @Override public boolean onClick(ItemModel<Channel> holder, View view) {
    final Channel channel = holder.value;
    // An item without a channel opens no menu and reports the click as unhandled.
    if (null == channel) {
      return false;
    }
    AnalyticsEvent.logMenu("favoriteFragment");
    BottomMenuDialog sheetDialog = new BottomMenuDialog.Builder()
            .addItem(R.string.share, R.drawable.ic_share_grey_600_24dp, view.getContext().getString(R.string.share))
            .addItem(R.string.open_channel, R.drawable.ic_public_grey_24dp, view.getContext().getString(R.string.open_channel))
            .addItem(R.string.remove_favorite, R.drawable.ic_delete_grey_600_24dp, view.getContext().getString(R.string.remove_favorite))
            .build();
    // The menu ids are the string resource ids passed to addItem, which onFavoriteMenuItemClicked
    // switches on.
    sheetDialog.listener = (menuItemId, extras) -> onFavoriteMenuItemClicked(holder, view, menuItemId, extras);
    this.view.onDialogReady(sheetDialog);
    return true;
  }

  private void onFavoriteMenuItemClicked(ItemModel<Channel> holder, View view, int itemId, Bundle extras) {
    FavoritesView mvpView = this.view;
    final Channel channel = holder.value;
    switch (itemId) {
      case R.string.open_channel: {
        AnalyticsEvent.logClick("favoriteOpenChannel");
        if (null != mvpView) {
          mvpView.openChannel(channel);
        }
        break;
      }
      case R.string.share:
        AnalyticsEvent.logClick("favoriteShare");
        if (null != mvpView) {
          mvpView.shareChannel(channel);
        }
        break;
      case R.string.remove_favorite:
        AnalyticsEvent.logClick("favoriteRemoveFavorite");
        if (null != mvpView) {
          mvpView.removeFavorite(channel);
        }
        break;
      case 2131886280:
        AnalyticsEvent.logClick("favoriteAddAlert");
        // Unlike the other cases, this one does not check the view for null.
        DialogHelper.onPremiumGate(channel, view);
        break;
    }
  }

  @Override public void onPrimaryAction(ItemModel<Channel> holder, View view) {
    FavoritesView favoritesView = this.view;
    if (null != favoritesView) {
      favoritesView.onChannelItemClicked(holder.value);
    }
    AnalyticsEvent.logClick("favoriteItem");
  }

  @Override public void onSecondaryAction(ItemModel<Channel> holder, View view) {
    FavoritesView mvpView = this.view;
    if (null != mvpView) {
      mvpView.onThumbnailClicked(view, holder.value);
    }
    AnalyticsEvent.logClick("favoriteThumbnail");
  }

  /**
   * Built once and reused, so removeElement finds the same instance that addItem added.
   */
  private GridItem getEmptyState() {
    if (null == this.emptyState) {
      this.emptyState = new GridItem(R.string.no_favorites, R.drawable.ic_favorite_grey_48dp);
      this.emptyState.listener = this;
    }
    return this.emptyState;
  }

  @Override
  public void onChange() {
    // Invoked by the empty-state item; the fragment passes the refresh on to its host.
    view.refresh();
  }

  public final class PreferenceObserver extends BaseObservable {
    public final FavoritesPresenter owner = FavoritesPresenter.this;

    /**
     * Starts from the app's current premium state; onConfigChanged notifies binding only when a
     * different state arrives.
     */
    public PremiumState settings = BaseApplication.getPremium();

    public void onConfigChanged(PremiumState settings) {
      if (!CommonUtils.equalsSafe(this.settings, settings)) {
        this.settings = settings;
        notifyPropertyChanged(40);
      }
    }
  }
}
