/*
 * Presenter that keeps a channel's title, subscriber text, thumbnail and banner in an observable
 * state bound to the layout, first filled from the view arguments. Each setter can record the
 * value it replaces as a ChannelEvent, so the events list holds earlier values in the order they
 * were overwritten. The state exists only after onViewCreated, so the setters must not be called
 * before it.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class ChannelPresenter3 extends BasePresenter<ChannelView> {

  public ArrayList<ChannelEvent> events;
  public ChannelState state;

  public ChannelPresenter3() {
    events = new ArrayList<>();
  }

  /**
   * Every recorded event also tells the view it is subscribed; onViewCreated sets that to false
   * before its untracked fill.
   */
  public void addEvent(int type, Object payload) {
    events.add(new ChannelEvent(type, payload));
    view.setSubscribed(true);
  }

  public void setTitle(String title, boolean track) {
    // With track set, the previous title is stored under type 0 before it is replaced; types 1, 2
    // and 3 do the same for subscriber text, thumbnail and banner.
    if (track) {
      addEvent(0, state.title);
    }
    state.setTitle(title);
  }

  public void setSubscribersCount(long subscribersCount, boolean track) {
    if (track) {
      addEvent(1, state.subscribersText);
    }
    // Formatted with the default locale; for example, 1234567 becomes "1,234,567" in English. The
    // int backgroundColor field is left unchanged.
    String text = NumberFormat.getInstance().format(subscribersCount);
    state.setSubscribersText(text);
  }

  public void setThumbnailUrl(String thumbnailUrl, boolean track) {
    if (track) {
      addEvent(2, state.thumbnailUrl);
    }
    state.setThumbnailUrl(thumbnailUrl);
  }

  public void setBannerUrl(String bannerUrl, boolean track) {
    if (track) {
      addEvent(3, state.bannerUrl);
    }
    state.setBannerUrl(bannerUrl);
  }

  @Override public void onViewCreated(Bundle savedInstanceState, Bundle args) {
    super.onViewCreated(savedInstanceState, args);
    state = new ChannelState();
    view.setSubscribed(false);

    if (args != null) {
      String channelTitle = args.getString("channelTitle");
      String thumbnailUrl = args.getString("thumbnailUrl");
      String bannerUrl = args.getString("bannerUrl");
      // A missing subscribersCount key yields 0, which then shows as the text "0".
      long subscribersCount = args.getLong("subscribersCount");

      // These initial values are applied untracked, so the event list starts empty.
      setTitle(channelTitle, false);
      setSubscribersCount(subscribersCount, false);
      setThumbnailUrl(thumbnailUrl, false);
      setBannerUrl(bannerUrl, false);
    } else {
      // Without arguments the state stays empty and the view's showAlreadyOwned is called instead.
      view.showAlreadyOwned();
    }
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, state);
  }

  public final class ChannelState extends BaseObservable {
    public final ChannelPresenter3 presenter = ChannelPresenter3.this;
    public String title;
    public String thumbnailUrl;
    public String bannerUrl;
    public String subscribersText;
    public int backgroundColor = -1;

    public void setTitle(String title) {
      // TextUtils.equals treats two nulls as equal, so clearing an already null title sends no
      // notification.
      if (!TextUtils.equals(title, this.title)) {
        this.title = title;
        notifyPropertyChanged(105);
      }
    }

    public void setBackgroundColor(int backgroundColor) {
      // A color change raises two property notifications, so two bound properties refresh from
      // this one field.
      if (!CommonUtils.equalsSafe(this.backgroundColor, backgroundColor)) {
        this.backgroundColor = backgroundColor;
        notifyPropertyChanged(49);
        notifyPropertyChanged(85);
      }
    }

    public void setThumbnailUrl(String thumbnailUrl) {
      if (!CommonUtils.equalsSafe(this.thumbnailUrl, thumbnailUrl)) {
        this.thumbnailUrl = thumbnailUrl;
        notifyPropertyChanged(71);
      }
    }

    public void setBannerUrl(String bannerUrl) {
      if (!CommonUtils.equalsSafe(this.bannerUrl, bannerUrl)) {
        this.bannerUrl = bannerUrl;
        notifyPropertyChanged(43);
      }
    }

    public void setSubscribersText(String subscribersText) {
      if (!CommonUtils.equalsSafe(this.subscribersText, subscribersText)) {
        this.subscribersText = subscribersText;
        notifyPropertyChanged(17);
      }
    }
  }
}
