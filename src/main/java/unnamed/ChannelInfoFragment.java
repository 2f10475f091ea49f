/*
 * Presenter for a channel detail screen that reads a parceled channel from its arguments. It asks
 * the view to run a loader keyed by that channel's id, and copies the loaded channel into an
 * observable model bound to the layout. onViewCreated creates that model, so it must run before
 * onChannelLoaded, and onBindingCreated binds whatever model exists at that point. The model's
 * setters notify the binding only when equalsSafe reports a changed value, so an identical reload
 * sends no notifications.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ChannelInfoFragment extends BasePresenter<QrCodeShareActions>
    implements LoaderCallbacks.ChannelLoaderCallback.ChannelCallback {

  public ChannelAlertManager repository;
  private ChannelInfoViewModel viewModel;
  private Channel channel;
  public String channelId;
  public String transitionName;

  public ChannelInfoFragment(ChannelAlertManager repository) {
    this.repository = repository;
  }

  @Override public void onViewCreated(Bundle savedInstanceState, Bundle args) {
    super.onViewCreated(savedInstanceState, args);

    // View arguments.
    if (args != null) {
      channel = args.getParcelable("channel");
      // The transition name is read only on API 21 and later; on older releases transitionName
      // stays null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        transitionName = args.getString("transitionName");
      }
    }

    // View model and state.
    viewModel = new ChannelInfoViewModel();

    // Load the complete channel details.
    if (channel != null) {
      // The channel id keys the loader. A null id skips the load.
      channelId = channel.channelId;
      if (channelId != null) {
        view.showTransition(LoaderCallbacks.ChannelLoaderCallback.create(this, channelId));
      }
    }
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, viewModel);
  }

  @Override public void onChannelLoaded(Channel channel) {
    // A null result from the loader is ignored, leaving the model as it was.
    if (channel != null) {
      viewModel.setChannel(channel);
    }
  }

  public final class ChannelInfoViewModel extends BaseObservable {
    public final ChannelInfoFragment fragment = ChannelInfoFragment.this;
    public Channel channel;
    public String bannerUrl;
    public String thumbnailUrl;
    public String title;
    public boolean subscribed;

    /**
     * Maps loaded fields onto the model: highThumbnail to the thumbnail, customUrl to the banner
     * and isFavorite to subscribed. channel must be non-null.
     */
    public void setChannel(Channel channel) {
      this.channel = channel;
      setThumbnailUrl(channel.highThumbnail);
      setTitle(channel.title);
      setBannerUrl(channel.customUrl);
      setSubscribed(channel.isFavorite);
    }

    public void setBannerUrl(String bannerUrl) {
      if (!CommonUtils.equalsSafe(this.bannerUrl, bannerUrl)) {
        this.bannerUrl = bannerUrl;
        notifyPropertyChanged(79);
      }
    }

    public void setThumbnailUrl(String thumbnailUrl) {
      if (!CommonUtils.equalsSafe(this.thumbnailUrl, thumbnailUrl)) {
        this.thumbnailUrl = thumbnailUrl;
        notifyPropertyChanged(71);
      }
    }

    public void setTitle(String title) {
      if (!CommonUtils.equalsSafe(this.title, title)) {
        this.title = title;
        notifyPropertyChanged(79);
      }
    }

    public void setSubscribed(boolean subscribed) {
      if (!CommonUtils.equalsSafe(this.subscribed, subscribed)) {
        this.subscribed = subscribed;
        notifyPropertyChanged(63);
      }
    }
  }
}
