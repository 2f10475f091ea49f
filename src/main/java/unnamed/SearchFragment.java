/*
 * Fragment hosting channel search that builds a SearchPresenter from the application's component
 * and passes queries to it. It carries out the presenter's requests to show toasts, open a channel
 * or open its photo. The context field is set on attach and again in onViewCreated, and cleared in
 * onDestroyView, so messages arriving after the view is gone are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.channelphoto.ViewChannelPhotoActivity;
import com.cyretra.ytb.ui.widget.WidgetActivity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public final class SearchFragment extends BaseMvpFragment<ViewDataBinding, SearchPresenter, SearchView2> implements SearchView2 {
  private Context context;
  private long lastClickTime;

  public static SearchFragment newInstance(String query) {
    Bundle extras = new Bundle();
    SearchFragment fragment = new SearchFragment();
    // The query travels in the arguments under the key SearchPresenter.onViewCreated reads to
    // start the first search.
    extras.putString("query", query);
    fragment.setArguments(extras);
    return fragment;
  }

  @Override public void onDestroyView() {
    context = null;
    super.onDestroyView();
  }

  @Override public void onAttach(Context context) {
    this.context = context;
    super.onAttach(context);
  }

  @Override public String getTitle() {
    return "Search";
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_search;
  }

  @Override public void showMessage(int resId) {
    if (context != null) {
      Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void openChannel(Channel channel) {

    // The selected channel is posted as an event on the default EventBus. A favorites host also
    // gets its search closed, a widget host only gets the event, and any other host gets nothing.
    if (context instanceof FavoritesHost) {
      BaseApplication.fromContext(context).getAppComponent().getEventBus();
      SessionHolder sessionHolder = new SessionHolder(channel);
      EventBus.getDefault().post(sessionHolder);
      ((FavoritesHost) context).hideSearch();
    } else if (context instanceof WidgetActivity) {
      BaseApplication.fromContext(context).getAppComponent().getEventBus();
      RepositoryHolder holder = new RepositoryHolder(channel);
      EventBus.getDefault().post(holder);
    }
  }

  @Override public void openThumbnail(Channel channel, View view) {
    // Ignore clicks that come within one second of the previous one.
    final long now = SystemClock.elapsedRealtime();
    final long elapsed = now - lastClickTime;
    // For example, with clicks at 5000 ms and 5800 ms the second is ignored and lastClickTime
    // stays 5000, so a click at 6100 ms goes through.
    if (elapsed > 1000) {
      lastClickTime = now;
      // A fresh random name per launch gives the shared-element transition a name no other view
      // holds.
      final String transitionName = UUID.randomUUID().toString();
      ViewCompat.setTransitionName(view, transitionName);
      ViewChannelPhotoActivity.start((Activity) context, view, channel, transitionName);
    }
  }

  @Override public SearchPresenter createPresenter(Context context) {
    AppComponent2 appComponent = BaseApplication.fromContext(context).getAppComponent();
    return new SearchPresenter(this, appComponent.getSocialRemoteManager(), appComponent.getChannelAlertManager());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    context = getContext();
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Starts a first-page search; repeating the current query does nothing, as search ignores an
   * unchanged query without a page token.
   */
  public void applyQuery(String query) {
    ((SearchPresenter) presenter).search(query);
  }
}
