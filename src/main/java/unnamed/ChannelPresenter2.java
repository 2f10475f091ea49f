/*
 * Drives a channel detail screen: it loads one channel, fills a bindable view model and builds a
 * nested list of rows for the view to render. onViewCreated picks the starting channel id, then
 * loadChannel fetches the channel (plus cached recent uploads) into onChannelLoaded, and
 * reloadChannel clears and re-reads the statistics. onChannelLoaded copies channel fields into
 * ChannelViewModel, notifying only changed properties, and rebuilds the keyword and
 * featured-channel groups in adapterItems. Statistics arrive from a one-shot local snapshot plus a
 * repeating repository stream; the stream is restarted on resume and stopped on pause. Work tied
 * to one channel lives in loadDisposables and statsDisposables, which are replaced wholesale
 * whenever a new channel is loaded, so results from the previous channel are dropped.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;
import androidx.palette.graphics.Palette;

import com.cyretra.ytb.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import com.cyretra.ytb.R;

/**
 * The presenter is also the click listener for every row it creates, passing itself into each
 * RecentUploadItem, KeywordItem and FeatureChannelItem.
 */
public final class ChannelPresenter2 extends BasePresenter<ChannelMvpView> implements
    LoaderCallbacks.ChannelLoaderCallback.ChannelCallback,
    RecentUploadItem.RecentUploadListener,
    KeywordItem.KeywordListener,
    FeatureChannelItem.FeatureChannelListener {

  /**
   * Set as the binding's model in onBindingCreated; as an inner class it reaches the presenter's
   * view and repositories directly.
   */
  final ChannelViewModel viewModel;
  private KeywordsGroup keywordsGroup;
  /**
   * The three count rows are the first entries in adapterItems (positions 0 to 2), which is why
   * the keyword group is inserted at index 3.
   */
  SubscriberCountLabel subscriberCountItem;
  ViewCountItem viewCountItem;
  ViewCountItem videoCountItem;
  private RecentUploadsGroup recentUploadsGroup;
  private ChannelListModel featureChannelsGroup;

  public NestedItemAdapter<BaseItem> adapterItems;

  /**
   * Holds only the one-shot stats snapshot; resetStatsDisposables disposes it and puts a fresh
   * composite in its place.
   */
  public CompositeDisposable statsDisposables;
  /**
   * Null until cancelChannelLoad first runs; loadChannel calls that before adding anything, and
   * each new channel load replaces it so the previous channel's pending work is disposed.
   */
  public CompositeDisposable loadDisposables;
  ChannelAlertManager favoritesRepository;
  private SocialRemoteManager uploadsRepository;

  /**
   * The premium-state stream; disposed only in onViewDestroyed.
   */
  private Disposable userSubscription;
  /**
   * Kept apart from statsDisposables so pausing can stop the repeating poll without touching the
   * snapshot.
   */
  private Disposable statsSubscription;
  /**
   * Channel id read from preferences; getChannelId falls back to it while no channel with an id is
   * loaded.
   */
  private String cachedUserId;


  /**
   * Only the count rows are added up front; the keyword, recent-upload and featured-channel groups
   * join the list later, once there is content for them.
   */
  public ChannelPresenter2(ChannelMvpView view, ChannelAlertManager favoritesRepository,
                           SocialRemoteManager uploadsRepository) {

    this.favoritesRepository = favoritesRepository;
    this.uploadsRepository = uploadsRepository;
    this.view = view;
    this.view.setPresenter(this);

    viewModel = new ChannelViewModel();
    keywordsGroup = new KeywordsGroup();
    subscriberCountItem = new SubscriberCountLabel();
    viewCountItem = new ViewCountItem(R.drawable.ic_video_library);
    videoCountItem = new ViewCountItem(R.drawable.ic_movie);
    recentUploadsGroup = new RecentUploadsGroup();
    featureChannelsGroup = new ChannelListModel();


    adapterItems = new NestedItemAdapter<>();
    adapterItems.addItem(subscriberCountItem);
    adapterItems.addItem(viewCountItem);
    adapterItems.addItem(videoCountItem);
    statsDisposables = new CompositeDisposable();
  }

  /**
   * Reads the last stored stats on the io scheduler and hands them to statsConsumer on the main
   * thread; because it sits in statsDisposables, a channel switch cancels a read still in flight.
   */
  private void loadChannelStats(String channelId) {

    statsDisposables.add(Observable.<ChannelStats>create(e -> loadStatsSnapshot(channelId, e))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(statsConsumer, error -> logChannelStatsError(channelId, error)));
  }

  /**
   * The featured group is removed first so a previous channel's rows don't linger while this load
   * runs; showFeatureChannels adds it back only if the new list is non-empty.
   */
  private void loadCachedChannel(String channelId) {

    adapterItems.removeElement(featureChannelsGroup);

    Disposable featureChannels =
        Observable.fromCallable(() -> RecentUpload.RecentUploadQuery.findByChannelId(channelId).queryList())
            .subscribeOn(Schedulers.io())
            .flatMap(uploadList -> fetchRecentUploads(channelId, uploadList))
            .map(uploadList -> createFeatureChannelItems(uploadList))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChannelPresenter2.this::showFeatureChannels,
                ChannelPresenter2::logRecentUploadsError);

    loadDisposables.add(featureChannels);
  }

  /**
   * Prefers the loaded channel's id; before onChannelLoaded has stored a channel, or if its id is
   * null or empty, cachedUserId is returned.
   */
  private String getChannelId() {

    if (viewModel != null && viewModel.channel != null
        && CommonUtils.isNotNullOrEmpty(viewModel.channel.channelId)) {
      return viewModel.channel.channelId;
    }

    return cachedUserId;
  }

  /**
   * Reloads the channel data and then resets and re-reads its stats, in that order.
   */
  private void switchChannel(String channelId) {

    loadChannel(channelId);
    reloadChannel(channelId);
  }

  /**
   * Freshness is judged by the first list element only. Example: createdTime 25 hours ago gives a
   * 90,000,000 ms gap, not below 86,400,000, so the network is queried; an empty or null list is
   * always refetched.
   */
  private Observable<List<RecentUpload>> fetchRecentUploads(String channelId, List<RecentUpload> uploadList)
      throws Exception {

    // cached uploads older than a day are fetched again
    final boolean needUpdate =
        !CommonUtils.isNotEmpty(uploadList) || !(System.currentTimeMillis() - uploadList.get(0).createdTime
            < TimeUnit.DAYS.toMillis(1));

    if (needUpdate) {
      // Fresh uploads pass through the repository's transformer for this channelId before reaching
      // createFeatureChannelItems.
      return uploadsRepository.getRecentUploads(channelId)
          .subscribeOn(Schedulers.io())
          .compose(ChannelAlertManager.uploadsTransformer(channelId));
    }

    return Observable.just(uploadList);
  }

  /**
   * The refresh rate from preferences is read as milliseconds and timed on the computation
   * scheduler. Used through repeatWhen, so the stats are read again one interval after each
   * completion.
   */
  private static Observable<Object> withCacheTimeout(Observable<Object> completions) throws Exception {

    // repeatWhen invokes this once per subscription, so the preference is read when
    // observeChannelStats starts the poll; a changed rate takes effect only on the next resume or
    // refreshStats.
    long refreshRate = AppPreferences.getAppRefreshRate(BaseApplication.getInstance());
    TimeUnit unit = TimeUnit.MILLISECONDS;
    Scheduler scheduler = Schedulers.computation();
    ObjectHelper.requireNonNull(unit, "unit is null");
    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
    return completions.delay(refreshRate, unit, scheduler);
  }

  /**
   * Builds one row per returned channel. Capacity gets one extra slot when more than five featured
   * URLs exist, e.g. 7 URLs and 4 channels gives capacity 5 but still 4 rows. An empty or null
   * list yields an immutable empty list, which showRecentUploads ignores.
   */
  private List createUploadItems(ChannelResource.BrandingSettings.ChannelSettings brandingSettings,
                                 List<Channel> uploadList) throws Exception {

    if (CommonUtils.isNotEmpty(uploadList)) {

      List<RecentUploadItem> itemList =
          new ArrayList<>(brandingSettings.featuredChannelsUrls.size() > 5 ?
              uploadList.size() + 1 : uploadList.size());

      for (Channel channel : uploadList) {
        itemList.add(new RecentUploadItem(channel, this));
      }

      return itemList;
    }

    return Collections.emptyList();
  }

  /**
   * Called from doOnNext on the io thread. For a channel not marked verified it subscribes to the
   * verification check and discards the result, reporting only errors; the subscription dies with
   * the next channel load.
   */
  private void logChannelView(String channelId, Channel channel) throws Exception {

    if (channel != null && !channel.isVerified) {

      loadDisposables.add(
          SocialRepository.getInstance().isChannelVerified(channelId)
              .subscribe(Functions.emptyConsumer(), ErrorReporter::report,
                  Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
  }

  /**
   * Emits at most one value: a missing row just completes. After onError the create emitter is
   * already terminated, so the onComplete in finally has no further effect there.
   */
  private static void loadStatsSnapshot(String channelId, ObservableEmitter<ChannelStats> e)
      throws Exception {
    try {
      ChannelStats stats =
          (ChannelStats) ChannelStats.ChannelStatsQueries.queryByChannelId(channelId).querySingle();
      if (stats != null) {
        e.onNext(stats);
      }
    } catch (Exception error) {
      e.onError(error);
    } finally {
      e.onComplete();
    }
  }

  private static void logChannelStatsError(String channelId, Throwable error) throws Exception {

    Logger3.error("ChannelPresenter", "loadChannelStats loading last stats for channel: " + channelId, error);
    ErrorReporter.report(error);
  }

  /**
   * Unlike the stats error handler, this one only logs and does not report.
   */
  private static void logRecentUploadsError(Throwable error) throws Exception {

    Logger3.error("ChannelPresenter", "loadRecentUploads: cant load recent uploads", error);
  }

  /**
   * The indexOf check keeps the group from being added twice when a later emission arrives; a new
   * group is appended after everything already in the list.
   */
  private void showFeatureChannels(List<FeatureChannelItem> featureChannelsList)
      throws Exception {

    if (featureChannelsList != null && !featureChannelsList.isEmpty()) {

      featureChannelsGroup.items.setItems(featureChannelsList);

      if (adapterItems.items.indexOf(featureChannelsGroup) == -1) {
        adapterItems.addItem(featureChannelsGroup);
      }
    }
  }

  /**
   * Shared by the snapshot and the repeating poll. Each emission overwrites all three counters,
   * and ViewCountItem.setCount skips values that did not change.
   */
  private Consumer<ChannelStats> statsConsumer = new Consumer<ChannelStats>() {
    @Override
    public void accept(ChannelStats stats) throws Exception {

      long subscribers = stats.subscriberCount;

      ChannelPresenter2.this.subscriberCountItem.setCount(subscribers);

      ChannelPresenter2.this.viewCountItem.setCount(stats.viewCount);
      ChannelPresenter2.this.videoCountItem.setCount(stats.videoCount);
    }
  };

  /**
   * Wraps each RecentUpload in a row whose clicks come back to onChannelClick.
   */
  private List createFeatureChannelItems(List<RecentUpload> featureChannels) throws Exception {

    if (CommonUtils.isNotEmpty(featureChannels)) {

      List<FeatureChannelItem> featureChannelItems = new ArrayList(featureChannels.size());

      for (RecentUpload channel : featureChannels) {
        featureChannelItems.add(new FeatureChannelItem(channel, this));
      }

      return featureChannelItems;
    }

    return Collections.emptyList();
  }

  private static void logFeatureChannelsError(Throwable error) throws Exception {

    Logger3.error("ChannelPresenter", "loadFeatureChannels: ", error);
  }

  /**
   * Order matters: the new id is written into the current channel so getChannelId already returns
   * it for the transition; cancelChannelLoad must run before the adds below because it creates the
   * composite they go into.
   */
  private void loadChannel(String channelId) {

    if (viewModel != null && viewModel.channel != null) {
      viewModel.channel.channelId = channelId;
    }

    cancelChannelLoad();

    if (view != null) {
      view.showTransition(LoaderCallbacks.ChannelLoaderCallback.create(this, getChannelId()));
    }

    loadCachedChannel(channelId);

    // doOnNext runs on the io thread before the channel is delivered to onChannelLoaded on the
    // main thread.
    Disposable channel =
        SocialRepository.getInstance().getChannelOrCache(channelId)
            .doOnNext(channelResource -> logChannelView(channelId, channelResource))
            .compose(IdentitySingleTransformer.getInstance())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onChannelLoaded, ChannelPresenter2::logChannelError);

    loadDisposables.add(channel);
  }

  private static void logChannelError(Throwable error) throws Exception {

    Logger3.error("ChannelPresenter", "loadChannel getChannel falied: ", error);
  }

  /**
   * Recent uploads go directly above the featured group when that group is present. Example:
   * [subs, views, videos, keywords, featured] puts featured at 4, so the recent group is inserted
   * at 4. Otherwise the group is appended.
   */
  private void showRecentUploads(List<RecentUploadItem> uploadItemList) throws Exception {

    if (uploadItemList != null && !uploadItemList.isEmpty()) {

      recentUploadsGroup.items.setItems(uploadItemList);

      if (!adapterItems.items.contains(recentUploadsGroup)) {

        if (adapterItems.items.contains(featureChannelsGroup)) {

          final int newPos = adapterItems.items.indexOf(featureChannelsGroup);

          if (newPos != -1) {
            adapterItems.insertItem(newPos, recentUploadsGroup);
            return;
          }
        }

        adapterItems.addItem(recentUploadsGroup);
      }
    }
  }

  /**
   * Counters are zeroed first so the old channel's numbers aren't shown while the new ones load.
   */
  private void reloadChannel(String channelId) {

    subscriberCountItem.setCount(0);
    videoCountItem.setCount(0);
    viewCountItem.setCount(0);

    resetStatsDisposables();

    loadChannelStats(channelId);
    observeChannelStats(channelId);
  }

  private void resetStatsDisposables() {
    CommonUtils.closeQuietly(statsDisposables);
    statsDisposables = new CompositeDisposable();
  }

  /**
   * Cancelling first keeps at most one poll running. Each completion waits one refresh interval
   * before resubscribing; an error ends polling until the next resume or refreshStats.
   */
  private void observeChannelStats(String channelId) {

    cancelStatsSubscription();

    statsSubscription = SocialRepository.getInstance().getChannelStats(channelId)
        .repeatWhen(ChannelPresenter2::withCacheTimeout)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(statsConsumer, ErrorReporter::report);
  }

  /**
   * The repeating stats poll is not disposed here; onViewPaused stops it.
   */
  @Override
  public void onViewDestroyed() {

    if (userSubscription != null && !userSubscription.isDisposed()) {
      userSubscription.dispose();
      userSubscription = null;
    }

    cancelChannelLoad();
    resetStatsDisposables();

    super.onViewDestroyed();
  }

  private void cancelChannelLoad() {
    CommonUtils.closeQuietly(loadDisposables);
    loadDisposables = new CompositeDisposable();
  }

  public void cancelStatsSubscription() {

    if (statsSubscription != null && !statsSubscription.isDisposed()) {
      statsSubscription.dispose();
      statsSubscription = null;
    }
  }

  /**
   * Restarting the poll also restarts its delay, so fresh stats are requested at once.
   */
  public void refreshStats() {

    observeChannelStats(getChannelId());
  }

  @Override
  public void onViewCreated(Bundle bundle, Bundle savedBundle) {

    super.onViewCreated(bundle, savedBundle);
    cachedUserId = AppPreferences.getChannelId(BaseApplication.getInstance());

    userSubscription = BaseApplication.getInstance().getAppComponent()
        .getBillingManager().premiumState.observeOn(AndroidSchedulers.mainThread())
        .subscribe(viewModel::setRegion, ErrorReporter::report);

    loadChannel(getChannelId());
    reloadChannel(getChannelId());
  }

  @Override
  public <D extends ViewDataBinding> void onBindingCreated(D binding) {
    super.onBindingCreated(binding);
    binding.setVariable(BR.model, viewModel);
  }

  @Override
  public void onChannelLoaded(Channel channel) {

    viewModel.channel = channel;
    viewModel.notifyPropertyChanged(BR.shareVisibility);
    viewModel.notifyPropertyChanged(BR.bookmarkEnabled);

    if (channel != null) {

      String name = channel.title;

      if (!TextUtils.equals(name, viewModel.channelName)) {
        viewModel.channelName = name;
        viewModel.notifyPropertyChanged(BR.channelName);
      }

      String thumbUrl = channel.highThumbnail;

      if (!TextUtils.equals(thumbUrl, viewModel.summary)) {
        viewModel.summary = thumbUrl;
        viewModel.notifyPropertyChanged(BR.channelSummary);
      }

      // The banner is passed to showStats even when null, so the view can clear a previous banner.
      ChannelResource.BrandingSettings.BrandingImages bannerImage =
          (channel.brandingSettings != null) ? channel.brandingSettings.image : null;

      if (view != null) {
        view.showStats(bannerImage);
      }

      final boolean verified = channel.isVerified;

      if (viewModel.favorite != verified) {
        viewModel.favorite = verified;
        viewModel.notifyPropertyChanged(BR.bookmarkState);
        viewModel.notifyPropertyChanged(BR.bookmarkVisibility);
      }

      String published = channel.description;

      if (!TextUtils.equals(published, viewModel.title)) {
        viewModel.title = published;
        viewModel.notifyPropertyChanged(BR.channelTitle);
        viewModel.notifyPropertyChanged(BR.contentDescription);
      }

      Date publishedAt = channel.publishedAt;

      // A date change also notifies channelTitle, just as a description change does above.
      if (!CommonUtils.equalsSafe(publishedAt, viewModel.publishDate)) {
        viewModel.publishDate = publishedAt;
        viewModel.notifyPropertyChanged(BR.publishDate);
        viewModel.notifyPropertyChanged(BR.publishVisibility);
        viewModel.notifyPropertyChanged(BR.channelTitle);
      }

      boolean isFavorite = channel.isFavorite;

      if (viewModel.subscribed != isFavorite) {
        viewModel.subscribed = isFavorite;
        viewModel.favoriteChecked = isFavorite;
        viewModel.notifyPropertyChanged(BR.subscribeState);
        viewModel.notifyPropertyChanged(BR.bookmarkState);
      }
    }

    if (channel != null) {

      if (keywordsGroup != null) {

        // Clearing first stops keywords from accumulating across repeated loads of the same or a
        // different channel.
        keywordsGroup.keywords.setItems(null);

        String keys = (channel != null
            && channel.brandingSettings != null
            && channel.brandingSettings.channel != null) ?
            channel.brandingSettings.channel.keywords : null;

        if (!TextUtils.isEmpty(keys)) {

          // tagPattern matches a quoted phrase or a run of non-space characters. Example: music
          // "live show" tour yields music, live show and tour once the quotes are stripped; an
          // unclosed quote such as "abc falls to the second branch and becomes abc.
          Matcher m = KeywordsGroup.tagPattern.matcher(keys);
          String tag;

          while (m.find()) {

            tag = m.group(0);

            if (!TextUtils.isEmpty(tag)) {
              KeywordItem keywordItem = new KeywordItem(this);
              String keyword = tag.trim().replace("\"", "");

              if (!CommonUtils.equalsSafe(keywordItem.keyword, keyword)) {
                keywordItem.keyword = keyword;
                keywordItem.notifyPropertyChanged(BR.keyword);
              }

              keywordsGroup.keywords.addItem(keywordItem);
            }
          }
        }

        // The group is shown only when at least one keyword was parsed; otherwise it is removed so
        // no empty row remains.
        if (keywordsGroup.keywords.getItemCount() > 0) {
          if (adapterItems.items.indexOf(keywordsGroup) == -1) {
            adapterItems.insertItem(3, keywordsGroup);
          }
        } else {
          adapterItems.removeElement(keywordsGroup);
        }
      } else {
        adapterItems.removeElement(keywordsGroup);
      }

      // Removed before the featured fetch; showRecentUploads re-adds it, so channels without
      // branding channel settings end up with no recent-uploads group.
      adapterItems.removeElement(recentUploadsGroup);

      if (channel.brandingSettings != null
          && channel.brandingSettings.channel != null) {

        ChannelResource.BrandingSettings.ChannelSettings channelSettings =
            channel.brandingSettings.channel;

        loadDisposables.add(
            SocialRepository.getInstance()
                .getChannelsWithFeatures(channelSettings.featuredChannelsUrls)
                .map(channelList -> createUploadItems(channelSettings, channelList))
                .subscribe(ChannelPresenter2.this::showRecentUploads,
                    ChannelPresenter2::logFeatureChannelsError));
      }
    }
  }

  @Override
  public void onUploadAction(Channel upload, boolean featured) {
    if (view != null) {
      if (featured) {
        view.openFeaturedChannels();
      } else {
        view.onChannelSelected(upload);
      }
    }
  }

  @Override
  public void onChannelClick(RecentUpload upload) {

    if (view != null && upload != null && upload.videoId != null) {
      view.playVideo(upload.videoId);
    }
  }

  /**
   * Selecting the channel already shown does nothing; any other id, or no channel yet, switches
   * and may show an interstitial.
   */
  public void selectChannel(String channelId) {

    if (viewModel.channel == null || !CommonUtils.equalsSafe(viewModel.channel.channelId, channelId)) {

      switchChannel(channelId);
      AdHelper.maybeShowInterstitial(BaseApplication.getInstance().getApplicationContext());
    }
  }

  @Override
  public void onViewResumed() {

    super.onViewResumed();
    observeChannelStats(getChannelId());
  }

  /**
   * The given channel is shown immediately through onChannelLoaded, then reloaded from the
   * repository; channel must be non-null because its channelId is read directly.
   */
  public void updateChannel(Channel channel) {

    if (viewModel.channel == null
        || !CommonUtils.equalsSafe(viewModel.channel, channel)) {

      onChannelLoaded(channel);
      switchChannel(channel.channelId);
      AdHelper.maybeShowInterstitial(BaseApplication.getInstance().getApplicationContext());
    }
  }

  @Override
  public void onKeywordClick(String keyword) {
    if (view != null && CommonUtils.isNotNullOrEmpty(keyword)) {
      view.searchOnYoutube(keyword);
    }
  }

  @Override
  public void onViewPaused() {
    cancelStatsSubscription();
    super.onViewPaused();
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    if (view != null) {
      view.showTransition(LoaderCallbacks.ChannelLoaderCallback.create(this, getChannelId()));
    }
  }

  /**
   * Inner, non-static model bound to the layout. Setters notify only when a value actually
   * changes, and click handlers reach the presenter's view, which may be null.
   */
  public final class ChannelViewModel extends BaseObservable
      implements TextModel.RefreshListener {
    public final ChannelPresenter2 presenter = ChannelPresenter2.this;

    public LayerDrawable iconLayers;
    public ColorDrawable backgroundColor;
    /**
     * Mirrors the channel's isVerified flag, while subscribed and favoriteChecked below both
     * mirror isFavorite.
     */
    public boolean favorite;
    boolean subscribed;
    private Integer artworkColor;
    public String title;
    public String channelName;
    public Date publishDate;
    public String publishedLabel;
    public String summary;
    public String subtitle;
    public PremiumState region;
    public TextModel refresher;

    Channel channel;
    private boolean arrowFlipped;
    /**
     * Counts banner taps toward the confetti easter egg; reset after every seventh tap.
     */
    private int bannerClicks;
    private Palette bannerImage;
    private Palette avatarImage;
    private boolean favoriteChecked;

    /**
     * region starts from the application's current premium state; later values arrive through
     * setRegion from the presenter's subscription.
     */
    ChannelViewModel() {
      this.region = BaseApplication.getPremium();
      this.refresher = new TextModel(this);
    }

    /**
     * Rebuilds the icon only when the color changes; null clears the layers so the icon has no
     * tinted background.
     */
    private void setIconLayers(Integer iconArtColor) {

      if (!CommonUtils.equalsSafe(artworkColor, iconArtColor)) {

        artworkColor = iconArtColor;

        if (iconArtColor != null) {

          Drawable circularBackground = DrawableUtils.getGradientDrawable(iconArtColor);

          iconLayers = new LayerDrawable(new Drawable[] {
              circularBackground});
        } else {
          iconLayers = null;
        }

        notifyPropertyChanged(BR.iconMask);
      }
    }

    /**
     * A null color clears the background drawable.
     */
    private void setBackgroundColor(Integer iconArtColor) {

      if (!CommonUtils.equalsSafe(backgroundColor, iconArtColor)) {

        if (iconArtColor != null) {
          backgroundColor = new ColorDrawable(iconArtColor);
        } else {
          backgroundColor = null;
        }

        notifyPropertyChanged(BR.backgroundColor);
      }
    }

    /**
     * Returns 1 when the description is expanded and 0 when it is collapsed.
     */
    public int getArrowState() {
      return arrowFlipped ? 1 : 0;
    }

    /**
     * Logs only when expanding. The three notifications refresh getArrowState, getEllipsize and
     * getMaxLines, which all read arrowFlipped.
     */
    public void toggleArrow() {
      arrowFlipped = !arrowFlipped;

      if (arrowFlipped) {
        AnalyticsEvent.logClick("channelArrow");
      }

      notifyPropertyChanged(BR.arrowState);
      notifyPropertyChanged(BR.ellipsize);
      notifyPropertyChanged(BR.maxLines);
    }

    /**
     * NestedScrollView passes (view, scrollX, scrollY, oldScrollX, oldScrollY), so the view
     * receives the new and previous vertical offsets.
     */
    public NestedScrollView.OnScrollChangeListener createScrollListener() {

      return (scrollView, i, scrollY, i2, i3) -> {

        if (view != null) {
          view.updateScrollState(scrollY, i3);
        }
      };
    }

    public void onThumbnailClick(View sourceView) {

      AnalyticsEvent.logClick("channelThumbnail");

      if (view != null && channel != null) {
        view.showQuickChannel(sourceView, channel);
      }
    }

    /**
     * Example: taps 1 through 6 only count; tap 7 shows confetti and resets to 0, even when there
     * is no view or channel.
     */
    public void onBannerClick(View sourceView) {

      AnalyticsEvent.logClick("channelBanner");

      bannerClicks++;

      if (bannerClicks == 7) {
        if (view != null && channel != null) {
          view.showConfetti(sourceView, channel);
        }
        bannerClicks = 0;
      }
    }

    public void setRegion(PremiumState premiumState) {

      if (!CommonUtils.equalsSafe(region, premiumState)) {
        region = premiumState;
        notifyPropertyChanged(BR.premium);
      }
    }

    public void onShareImageClick(View sourceView) {

      AnalyticsEvent.logClick("channelShareImage");

      if (view != null && channel != null) {
        view.shareImage(channel, sourceView);
      }
    }

    /**
     * The action is chosen from channel.isFavorite: adding writes straight to the repository and
     * shows a snackbar, while removing only asks the view to confirm.
     */
    public void onFavoriteClick() {

      if (channel == null || CommonUtils.isNullOrEmpty(channel.channelId)) {
        return;
      }

      boolean favorite = !channel.isFavorite;

      if (favorite) {

        AnalyticsEvent.logClick("channelAddFavorite");

        favoritesRepository.setChannelFavorite(channel.channelId, true);
        if (view != null) {
          view.showSnackbar(true, channel.title);
        }

      } else if (view != null) {
        view.confirmRemoveFavorite(channel.channelId, channel.title);
      }
    }

    /**
     * Requires both a view and a channel before opening the premium gate.
     */
    public void onAddAlertClick(View sourceView) {

      AnalyticsEvent.logClick("channelAddAlert");

      if (view != null && channel != null) {
        DialogHelper.onPremiumGate(channel, sourceView);
      }

    }
    /**
     * The click is logged even when there is no channel id to open.
     */
    public void onSubscribeClick() {

      AnalyticsEvent.logClick("channelSubscribe");

      if (channel == null || CommonUtils.isNullOrEmpty(channel.channelId)) {
        return;
      }

      if (view != null) {
        view.openChannelUrl(channel.channelId);
      }
    }

    public void onFabClick() {

      AnalyticsEvent.logClick("analyticsFloatingActionBottom");

      if (view != null && channel != null) {
        view.showAnalytics(channel);
      }
    }

    public void setSubtitle(String text) {

      if (!TextUtils.equals(text, this.subtitle)) {
        this.subtitle = text;
        notifyPropertyChanged(BR.channelSubtitle);
      }
    }

    /**
     * Hidden only when the description is empty and there is no publish date.
     */
    public int getDescriptionVisibility() {

      return TextUtils.isEmpty(title) && publishDate == null
          ? View.GONE : View.VISIBLE;
    }

    public int getFavoriteIconRes() {
      return favoriteChecked ? R.drawable.ic_bookmark_black_24dp :
          R.drawable.ic_bookmark_border_black_24dp;
    }

    public int getSubscribeIconRes() {
      return subscribed ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp;
    }

    public void setPublishedLabel(String label) {

      if (!TextUtils.equals(label, publishedLabel)) {
        this.publishedLabel = label;
        notifyPropertyChanged(BR.publishedLabel);
      }
    }

    /**
     * Collapsed descriptions show two lines; expanded ones are unlimited.
     */
    public int getMaxLines() {
      return arrowFlipped ? Integer.MAX_VALUE : 2;
    }

    /**
     * Each new palette is forwarded to the view; setting the same palette again does nothing.
     */
    @Override
    public void setBannerImage(Palette image) {

      if (!CommonUtils.equalsSafe(bannerImage, image)) {
        bannerImage = image;

        if (view != null) {
          view.showDialog(bannerImage);
        }
      }
    }

    /**
     * The dominant swatch's RGB value tints both the icon and the background; with no palette or
     * no dominant swatch, both are cleared.
     */
    @Override
    public void setAvatarImage(Palette image) {

      if (!CommonUtils.equalsSafe(avatarImage, image)) {

        avatarImage = image;

        Integer artColor = (image != null && image.getDominantSwatch() != null)
            ? image.getDominantSwatch().getRgb() : null;

        if (artColor != null) {
          setIconLayers(artColor);
          setBackgroundColor(artColor);
        } else {
          setIconLayers(null);
          setBackgroundColor(null);
        }
      }
    }

    /**
     * Uses the medium date style for the default locale; returns null without a date.
     */
    public String getFormattedDate() {

      return publishDate != null ?
          DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(publishDate)
          : null;
    }

    public int getThumbnailVisibility() {
      return channel != null ? View.VISIBLE : View.GONE;
    }

    /**
     * A null value turns off truncation while the description is expanded.
     */
    public TextUtils.TruncateAt getEllipsize() {
      return arrowFlipped ? null : TextUtils.TruncateAt.END;
    }
  }
}
