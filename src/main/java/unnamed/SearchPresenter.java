/*
 * Runs paged channel searches and feeds the results into a list adapter. search tells a new query
 * from a next-page request and calls the remote service. A reactive chain turns the response into
 * list items, which applyResults places on the main thread. The searching flag, the saved query
 * and the next page token are shared by search, the scroll listener and the result steps.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.cyretra.ytb.R;

public final class SearchPresenter extends BasePresenter<SearchView2>
    implements ItemModel.ActionListener<Channel> {

  /**
   * Sentinel compared by identity in applyResults: only the instance defaultIfEmpty emits means
   * nothing came back, while an empty list from toItems means a search with no matches.
   */
  public static final ArrayList<BaseItem> EMPTY_RESULTS = new ArrayList<>();

  private final SocialRemoteManager socialRemote;
  private final ChannelAlertManager channelAlertManager;

  private final LoadingState loadingState;
  public final NestedItemAdapter<BaseItem> adapter;
  public String searchQuery;
  private EndlessScrollListener scrollListener;

  private boolean hasNextPage;
  private boolean searching;
  private String nextPageToken;
  private SimpleItem loadingItem = new SimpleItem();
  private TextItemModel emptyItem = new TextItemModel();
  private Disposable disposable;

  public SearchPresenter(SearchView2 view, SocialRemoteManager socialRemote,
      ChannelAlertManager channelAlertManager) {
    this.socialRemote = socialRemote;
    this.channelAlertManager = channelAlertManager;
    this.view = view;
    view.setPresenter(this);
    this.loadingState = new LoadingState();
    this.adapter = new NestedItemAdapter<>();

    if (!BaseApplication.isPremium()) {
      adapter.addItem(new ProgressItem());
    }

    scrollListener = new EndlessScrollListener(adapter) {
      @Override public void onLoadMore() {
        // searching is set here, before search runs, so further scroll callbacks cannot start a
        // second request for the same page.
        if (hasNextPage && !searching && AppUtils.isNetworkConnected()) {
          searching = true;
          search(searchQuery, nextPageToken);
        }
      }
    };
  }

  private SubscriptionList updatePageToken(SubscriptionList result) throws Exception {
    // A null or empty token from the server marks the last page and stops further loads.
    if (CommonUtils.isNullOrEmpty(result.nextPageToken)) {
      nextPageToken = null;
      hasNextPage = false;
    } else {
      hasNextPage = true;
      nextPageToken = result.nextPageToken;
    }
    return result;
  }

  private List toItems(List<Channel> channels) throws Exception {
    // An empty or null channel list becomes an immutable empty list, read later as a search with
    // no matches.
    if (CommonUtils.isNotEmpty(channels)) {
      final List<ItemModel> items = new ArrayList<>(channels.size());
      for (Channel channel : channels) {
        ItemModel<Channel> item = new ItemModel<>();
        item.tag = channel.highThumbnail;
        item.title = channel.title;
        item.enabled = true;
        item.priority = 2131230882;
        item.index = 2131100206;
        item.value = channel;
        item.actionListener = this;
        items.add(item);
      }
      return items;
    } else {
      return Collections.emptyList();
    }
  }

  private static ObservableSource<SubscriptionList> emptyOnError(Throwable throwable) throws Exception {
    return Observable.empty();
  }

  @Override public void onViewDestroyed() {
    clearResults();
    super.onViewDestroyed();
  }

  private void clearResults() {
    // Does work only once a request has been started, and then it also drops the placeholder rows
    // a previous search left.
    if (disposable != null) {
      adapter.removeElement(loadingItem);
      adapter.removeElement(emptyItem);
      disposable.dispose();
      disposable = null;
    }
  }

  @Override public void onViewCreated(Bundle savedInstanceState, Bundle args) {
    super.onViewCreated(savedInstanceState, args);
    String query = args != null ? args.getString("query") : null;
    search(query, null);
  }

  @Override public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, loadingState);
  }

  public void search(String searchQuery) {
    search(searchQuery, null);
  }

  public void search(String searchQuery, String nextPageToken) {

    // A changed query cancels the running request and resets the list rows. The same query again
    // without a page token is ignored, so re-submitting a query does not reload it.
    if (!CommonUtils.equalsSafe(this.searchQuery, searchQuery)) {
      clearResults();
      this.searchQuery = searchQuery;
    } else if (nextPageToken == null) {
      return;
    }

    // Queries shorter than three characters are stored but not sent; for example "ab" returns
    // here.
    if (CommonUtils.isNullOrEmpty(searchQuery) || searchQuery.length() < 3) {
      return;
    }

    if (!AppUtils.isNetworkConnected()) {
      if (view != null) {
        view.showMessage(R.string.error_network_not_available);
      }
      return;
    }

    searching = true;

    AnalyticsEvent.logSearch(searchQuery);

    Observable<SubscriptionList> apiCall;
    // A next page appends only the loading row, without the full loading state.
    if (CommonUtils.isNullOrEmpty(nextPageToken)) {
      apiCall = socialRemote.findChannels(this.searchQuery);
      adapter.addItem(loadingItem);
      loadingState.show();
    } else {
      apiCall = socialRemote.searchChannels(this.searchQuery, nextPageToken);
      adapter.addItem(loadingItem);
    }

    // An API error turns into an empty stream, which defaultIfEmpty replaces with EMPTY_RESULTS.
    // The nextPageToken captured by the subscriber is this call's parameter, not the field that
    // updatePageToken rewrites.
    disposable = apiCall.onErrorResumeNext(SearchPresenter::emptyOnError)
        .map(this::updatePageToken)
        .map(ChannelAlertManager.channelListMapper())
        .compose(ChannelAlertManager.channelListTransformer())
        .map(this::toItems)
        .defaultIfEmpty(EMPTY_RESULTS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(items -> applyResults(nextPageToken, searchQuery, items),
            SearchPresenter::logApplyQueryError);
  }

  private static void logApplyQueryError(Throwable throwable) throws Exception {
    Logger3.error("SearchPresenter", "search applyQuery: ", throwable);
  }

  private void applyResults(String nextPageToken, String query, List items) throws Exception {
    adapter.removeElement(loadingItem);
    adapter.removeElement(emptyItem);
    // This sentinel check leaves any earlier list in place and only shows a failure message.
    if (items == EMPTY_RESULTS) {
      if (view != null) {
        view.showMessage(R.string.cant_load_data);
      }
    } else {
      // Put a ProgressItem in front of every block of ten results.
      if (!BaseApplication.isPremium() && CommonUtils.isNotEmpty(items)) {
        // For example, 25 items give count 2, so index runs 2, 1, 0 and ProgressItems go in at 20,
        // 10 and 0, giving 28 rows. Working from the back keeps the earlier positions valid.
        int count = items.size() / 10;
        int index = count + 1;
        while (index-- > 0) {
          items.add(index * 10, new ProgressItem());
        }
      }
      // A page requested with a token is appended. A first page replaces the list and shows the
      // empty item carrying the query when nothing matched.
      if (CommonUtils.isNotNullOrEmpty(nextPageToken)) {
        adapter.insertItems(adapter.getItemCount(), items);
      } else {
        adapter.setItems(items);
        if (items.isEmpty()) {
          emptyItem.setText(query);
          adapter.addItem(emptyItem);
        }
        loadingState.show();
      }
    }
    // Cleared only when a result is delivered, which lets the scroll listener ask for the next
    // page.
    searching = false;
  }

  @Override public void onPrimaryAction(ItemModel<Channel> item, View view) {
    Logger3.debug("SearchPresenter", "SearchPresenter - onSearchItemClick() called with: "
        + "viewModel = ["
        + item
        + "], view = ["
        + view
        + "]");
    this.view.openChannel(item.value);
    AnalyticsEvent.logClick("searchItem");
  }

  @Override public void onSecondaryAction(ItemModel<Channel> item, View view) {
    this.view.openThumbnail(item.value, view);
    AnalyticsEvent.logClick("searchThumbnail");
  }

  public static EndlessScrollListener getScrollListener(SearchPresenter presenter) {
    return presenter.scrollListener;
  }

  public final class LoadingState extends BaseObservable {
    public final SearchPresenter presenter = SearchPresenter.this;
    public Integer progress;

    public void show() {
      progress = 0;
      notifyPropertyChanged(108);
    }
  }
}
