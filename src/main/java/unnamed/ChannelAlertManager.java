/*
 * Writes and reads channel alerts, favorite flags, recent uploads, searched channels and daily
 * stats through DBFlow, and signals changes through the inherited content resolver. Alert inserts
 * and deletes run on the io scheduler as cached Singles that this class subscribes to right away
 * for notification and logging, so a caller who subscribes again reuses the same result and does
 * not write a second time. Marking a favorite updates the channel row, notifies the channel uri
 * and the favorites uri, then adds or removes a launcher shortcut. Static mappers and transformers
 * plug into RxJava chains that turn API responses into entities and persist them in the
 * background. loadChannelState zips the channel id with its two daily stat lists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import io.reactivex.disposables.Disposable;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import io.reactivex.functions.Function;
import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class ChannelAlertManager extends ContentResolverHolder {
  public ChannelAlertManager(Context context) {
    super(context);
  }

  // =========================
  // CRUD
  // =========================

  public final Single<Long> createAlert(Channel channel, int type, int state, long threshold) {
    // The constructor stamps createdAt when this method is called, not when the insert runs.
    AlertRecord2 alert = new AlertRecord2(channel, type, state, threshold);
    // cache() makes the insert run only once for all subscribers. The subscribe below starts it at
    // once, so the returned Single replays the value that insert returned.
    Single<Long> observable = Single.fromCallable(() -> FlowManager.getModelAdapter(AlertRecord2.class).insert(alert)).subscribeOn(Schedulers.io()).cache();
    // On success onUpdateCompleted notifies the alerts uri; failures are only logged.
    observable.subscribe(this::onUpdateCompleted, ChannelAlertManager::logAddAlertError);
    return observable;
  }

  public final Single<Boolean> removeAlert(final AlertRecord2 alert) {
    // Deletes through the writable database of the alert table. As with createAlert, the work
    // starts immediately and the result is cached for the caller.
    Single<Boolean> observable =
        Single.fromCallable(() -> FlowManager.getModelAdapter(AlertRecord2.class).delete(alert, FlowManager.getDatabaseForTable(AlertRecord2.class).getDatabase()))
            .subscribeOn(Schedulers.io()).cache();
    observable.subscribe(this::onAlertRemoved, ChannelAlertManager::logRemoveAlertError);
    return observable;
  }

  /**
   * Sets the favorite flag of a channel and adds or removes its launcher shortcut.
   *
   * @param identifier channel identifier
   * @param showInLauncher new flag value
   * **/
  public final void setChannelFavorite(final String identifier, final boolean showInLauncher) {
    // A null or empty id returns before any database work, so there is no notification and no
    // shortcut change.
    if (CommonUtils.isNullOrEmpty(identifier)) return;
    // The method reference binds the update statement when this line runs; the callable runs it on
    // io and yields the affected row count.
    final Single<Long> disposableSingle = Single.fromCallable(
        SQLite.update(Channel.class).set(ChannelAdapter.isFavoriteProperty.eq(showInLauncher))
            .where(ChannelAdapter.channelIdProperty.eq(identifier))::executeUpdateDelete)
        .subscribeOn(Schedulers.io());
    // map passes the count through after notifying, so doOnSuccess sees the same count. An error
    // from any step reaches onError and is only logged at debug level.
    disposableSingle.map(rowsAffected -> notifyUploadChanged(identifier, rowsAffected))
        .doOnSuccess(rowsAffected -> updateShortcut(showInLauncher, identifier, rowsAffected))
        .subscribe(new SingleObserver<Long>() {
          @Override
          public void onSubscribe(Disposable d) { }

          @Override
          public void onSuccess(Long integer) { }

          @Override
          public void onError(Throwable e) {
            Logger3.debug("SocialLocalManager", "SocialLocalManager - onError() called with: throwable = [" + e + "]");
          }
        });
  }

  /**
   * Does nothing when no row changed, for example when the channel id is unknown. On API 25 and
   * above, status true builds a dynamic shortcut keyed by the channel id, and false removes the
   * dynamic shortcut with that id.
   */
  private void updateShortcut(boolean status, String identifier, Long rowsAffected) throws Exception {
    boolean updateSucceeded = rowsAffected != 0L;
    if (updateSucceeded) {
      if (status) {
        Context context = BaseApplication.getInstance();
        // Add dynamic shortcuts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
          if (shortcutManager != null) {
            List<ShortcutInfo> list = shortcutManager.getPinnedShortcuts();
            // Goes ahead only when fewer than four shortcuts are pinned.
            if (list.isEmpty() || list.size() < 4) {
              // Reads the channel row again for its title and thumbnail; if the row is missing, no
              // shortcut is built.
              Channel channel = Channel.ChannelQueries.queryByChannelId(identifier).querySingle();
              if (channel != null) {
                Bitmap remoteLogo = null;
                // Blocks on Glide's future to fetch the high thumbnail as a bitmap, on the io
                // thread inherited from setChannelFavorite's chain. On any failure remoteLogo
                // stays null and the bundled resource icon is used instead.
                try {
                  remoteLogo = Glide.with(context)
                      .asBitmap()
                      .load(channel.highThumbnail)
                      .submit()
                      .get();
                } catch (Exception e) {
                  Logger3.getInstance();
                }
                // Opens the main screen with the channel id under the extra key channelId.
                Intent viewIntent = new Intent(context, MainActivity.class);
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                viewIntent.putExtra("channelId", identifier);
                // Using the channel id as the shortcut id lets the removal branch find the same
                // shortcut later.
                ShortcutInfo info = new ShortcutInfo.Builder(context, identifier)
                    .setShortLabel(channel.title)
                    .setLongLabel(context.getString(2131886416, channel.title))
                    .setIcon(remoteLogo != null ? Icon.createWithBitmap(remoteLogo) : Icon.createWithResource(context, 2131230882))
                    .setIntent(
                        viewIntent
                    )
                    .build();
                shortcutManager.addDynamicShortcuts(Collections.singletonList(info));
              }
            }
          }
        }
      } else {
        Context context = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
          if (shortcutManager != null) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(identifier));
          }
        }
      }
    }
  }

  /**
   * Runs synchronously on the caller's thread. Returns true only when at least one row matched the
   * id. Alerts observers are notified after any update that does not throw, even when zero rows
   * changed. An exception is logged and gives false.
   */
  public final boolean updateAlertStatus(long alertId) {
    boolean isUpdateAchieved = false;
    try {
      // sets the alert's status to 100
      long count = SQLite.update(AlertRecord2.class)
          .set(AlertAdapter.statusProperty.eq(100))
          .where(AlertAdapter.idProperty.eq(alertId)).executeUpdateDelete();
      isUpdateAchieved = count > 0L;
      resolver.notifyChange(ProviderUris.AlertsUris.getUri(), null);
    } catch (Exception e) {
      Logger3.error("SocialLocalManager", "setAlertStatus: ", e);
    }
    return isUpdateAchieved;
  }

  // =========================
  // API channels
  // =========================

  public static ObservableTransformer<VideoItemList, List<RecentUpload>> uploadsTransformer(String channelId) {
    // The returned transformer keeps at most 15 uploads, emits them as one list and saves them in
    // the background.
    return call -> saveRecentUploadsAsync(channelId, call);
  }

  /**
   * All three callables run only when the zip is subscribed, on the subscriber's scheduler,
   * because none is set here. zip emits one ChannelSelection built from the id, the type 0 stats
   * and the type 1 stats.
   */
  public static Observable<ChannelSelection> loadChannelState(String channelId) {
    // The adapter is fetched at call time and shared by both queries.
    ModelAdapter<DailyStat> adapter = FlowManager.getDatabase(DatabaseSetup.class)
        .getModelAdapter(DailyStat.class);
    Observable<List<DailyStat>> unalerted = Observable.fromCallable(() -> queryUnalertedChannels(channelId, adapter));
    Observable<List<DailyStat>> alerted = Observable.fromCallable(() -> queryAlertedChannels(channelId, adapter));
    return Observable.zip(Observable.fromCallable(() -> identity(channelId)), unalerted, alerted,
        ChannelSelection::new);
  }

  // =========================
  // Video parsing helpers
  // =========================

  private static boolean hasChannelData(VideoItem item) throws Exception {
    // Items without a video id are dropped before mapping, so toUploadRecord never sees a null
    // item in the chain.
    return item != null && item.getVideoId() != null;
  }

  /**
   * Returns null for a null item. The caller filters with hasChannelData first, because RxJava map
   * cannot emit null.
   */
  private static RecentUpload toUploadRecord(String channelId, long pinnedDate, VideoItem item) throws Exception {
    if (item == null) return null;
    RecentUpload entity = new RecentUpload();
    entity.channelId = channelId;
    entity.videoId = item.getVideoId();
    ChannelResource.ChannelSnippet snippet = item.snippet;
    if (snippet != null) {
      // Converted to epoch milliseconds; if the date is absent, the field keeps its default.
      if (snippet.publishedAt != null) entity.publishedAt = snippet.publishedAt.getTime();
      entity.description = snippet.description;
      entity.title = snippet.title;
      ChannelResource.ChannelSnippet.Thumbnails thumbnails = snippet.thumbnails;
      if (thumbnails != null) {
        entity.defaultThumbnail = thumbnails.defaultThumbnail != null ? thumbnails.defaultThumbnail.url : null;
        entity.highThumbnail = thumbnails.high != null ? thumbnails.high.url : null;
        entity.mediumThumbnail = thumbnails.medium != null ? thumbnails.medium.url : null;
      }
    }
    // pinnedDate is shared by every item of one call, because loadRecentUploads takes it once.
    entity.createdTime = pinnedDate;
    return entity;
  }

  /**
   * Inserts all rows, then stores the current time in prefs under the channel id in the
   * sp_recent_uploads store. The time is written only if the insert does not throw.
   */
  private static Boolean saveRecentUploads(List<RecentUpload> uploads, String channelId) {
    try {
      FlowManager.getModelAdapter(RecentUpload.class).insertAll(uploads);
      BaseApplication.getInstance().getAppComponent().getPrefsHelper()
          .putLong(channelId, System.currentTimeMillis(), "sp_recent_uploads");
      return true;
    } catch (Exception e) {
      Logger3.error("SocialLocalManager", "Failed to save recent uploads to db", e);
      return false;
    }
  }

  // =========================
  // Channel parsing helpers
  // =========================

  private static Channel applyChannelInfo(Channel entity, String channelId, ChannelResource.ChannelSnippet snippet) {
    // A null entity creates a new channel stamped with the current time and the given id; an
    // existing entity is updated in place.
    if (entity == null) {
      entity = new Channel(System.currentTimeMillis());
      entity.channelId = channelId;
    }
    // A null snippet leaves all fields unchanged, and null thumbnails leave the thumbnail fields
    // unchanged.
    if (snippet != null) {
      entity.customUrl = snippet.customUrl;
      entity.description = snippet.description;
      entity.title = snippet.title;
      entity.publishedAt = snippet.publishedAt;
      ChannelResource.ChannelSnippet.Thumbnails thumbnails = snippet.thumbnails;
      if (thumbnails != null) {
        entity.defaultThumbnail = thumbnails.defaultThumbnail != null ? thumbnails.defaultThumbnail.url : null;
        entity.highThumbnail = thumbnails.high != null ? thumbnails.high.url : null;
        entity.mediumThumbnail = thumbnails.medium != null ? thumbnails.medium.url : null;
      }
    }
    return entity;
  }

  /**
   * Uses only the first item of the response; a null or empty response gives null.
   */
  private static Channel toChannel(ChannelList response) throws Exception {
    Channel entity = null;
    if (response != null && CommonUtils.isNotEmpty(response.items)) {
      ChannelResource first = response.items.get(0);
      String channelId = first.id;
      if (first == null) return null;
      Channel created = new Channel(System.currentTimeMillis());
      created.channelId = channelId;
      entity = applyChannelInfo(created, channelId, first.snippet);
      // Branding settings are copied as-is, even when they are null.
      ChannelResource.BrandingSettings settings = first.brandingSettings;
      if (entity == null) {
        entity = new Channel(System.currentTimeMillis());
        entity.channelId = channelId;
      }
      entity.brandingSettings = settings;
    }
    return entity;
  }

  /**
   * Each subscription item becomes a new channel through applyChannelInfo with a null entity. A
   * null or empty response gives Collections.emptyList(), which cannot be modified.
   */
  private static List<Channel> saveSearchedChannelsList(SubscriptionList response) throws Exception {
    if (response != null && CommonUtils.isNotEmpty(response.items)) {
      List<Channel> entities = new ArrayList<>(response.items.size());
      List<SubscriptionItem> items = response.items;
      for (SubscriptionItem item : items) {
        Channel entity = applyChannelInfo(null, item.id.channelId, item.snippet);
        if (entity != null) entities.add(entity);
      }
      return entities;
    }
    return Collections.emptyList();
  }

  /**
   * On failure the error is reported and logged, and false is returned instead of rethrowing.
   */
  private static Boolean insertSearchedChannels(List<Channel> channels) {
    try {
      FlowManager.getModelAdapter(Channel.class).insertAll(channels);
      return true;
    } catch (Exception e) {
      ErrorReporter.report(e);
      Logger3.error("SocialLocalManager", "saveSearchedChannels call: ", e);
    }
    return false;
  }

  // =========================
  // Daily stat queries
  // =========================

  private static List<DailyStat> queryAlertedChannels(String channelId, ModelAdapter<DailyStat> adapter) throws Exception {
    // Reads the stats of type 1 for the channel; finally closes the cursor even when reading
    // throws.
    FlowCursor cursor = DailyStat.DailyStatQuery.findByChannelAndType(channelId, 1).query();
    try {
      return readChannels(cursor, adapter);
    } finally {
      if (cursor != null) cursor.close();
    }
  }

  private static List<DailyStat> queryUnalertedChannels(String channelId, ModelAdapter<DailyStat> adapter)
      throws Exception {
    // Same as queryAlertedChannels but for type 0.
    FlowCursor cursor = DailyStat.DailyStatQuery.findByChannelAndType(channelId, 0).query();
    try {
      return readChannels(cursor, adapter);
    } finally {
      if (cursor != null) cursor.close();
    }
  }

  /**
   * Fills one new DailyStat per row through the adapter. A null or empty cursor gives the
   * immutable empty list, so callers must not add to the result.
   */
  private static List<DailyStat> readChannels(FlowCursor cursor, ModelAdapter<DailyStat> adapter) {
    List<DailyStat> result;
    if (cursor != null && cursor.getCount() > 0) {
      result = new ArrayList<>(cursor.getCount());
      if (cursor.moveToFirst()) {
        do {
          DailyStat record = new DailyStat();
          adapter.loadFromCursor(cursor, record);
          result.add(record);
        } while (cursor.moveToNext());
      }
      return result;
    }
    return Collections.emptyList();
  }

  // =========================
  // Alert notifications
  // =========================

  private void onAlertRemoved(Boolean success) throws Exception {
    // Notifies and restarts the alert workers only when the delete reports success.
    if (success) {
      resolver.notifyChange(ProviderUris.AlertsUris.getUri(), null);
      AlertsUtil.startActiveAlertWorkers();
    }
  }

  /**
   * Used as the error handler of createAlert's internal subscription.
   */
  private static void logAddAlertError(Throwable throwable) throws Exception {
    Logger3.error("SocialLocalManager", "addAlert error: ", throwable);
  }

  private static void logRemoveAlertError(Throwable throwable) throws Exception {
    Logger3.error("SocialLocalManager", "removeAlert error: ", throwable);
  }

  private void onUpdateCompleted(Long rowsAffected) throws Exception {
    // Any nonzero value from createAlert's insert triggers one notification on the alerts uri; 0
    // skips it.
    boolean updateIsDone = rowsAffected != 0L;
    if (updateIsDone) {
      resolver.notifyChange(ProviderUris.AlertsUris.getUri(), null);
    }
  }

  /**
   * When the update touched a row, notifies both the single-channel uri and the favorites uri. The
   * count is returned unchanged so the chain can keep using it.
   */
  private Long notifyUploadChanged(String identifier, Long rowsAffected) throws Exception {
    boolean updateIsDone = rowsAffected != 0L;
    if (updateIsDone) {
      resolver.notifyChange(ProviderUris.ChannelUris.getChannelUri(identifier), null);
      resolver.notifyChange(ProviderUris.ChannelUris.getFavsUri(), null);
    }
    return rowsAffected;
  }

  // =========================
  // Internal helpers
  // =========================

  private static boolean hasItems(VideoItemList response) throws Exception {
    // Empty responses are filtered out before flatMapIterable.
    return CommonUtils.isNotEmpty(response.getItems());
  }

  /**
   * Wrapped in a callable so the id can be the first source of the zip.
   */
  private static String identity(String s) throws Exception {
    return s;
  }

  /**
   * A null or empty list is skipped. Otherwise an async transaction stamps each stat and saves it.
   * Scheduling returns at once, and failures go to ErrorReporter through onSaveError.
   */
  public static void saveChannels(String channelId, int kind, List<DailyStat> channels) {
    if (CommonUtils.isNotEmpty(channels)) {
      DatabaseDefinition db = FlowManager.getDatabase(DatabaseSetup.class);
      ModelAdapter<DailyStat> adapter = db.getModelAdapter(DailyStat.class);
      Transaction.Builder builder = db.beginTransactionAsync(wrapper -> storeChannels(channels, channelId, kind, adapter, wrapper));
      builder.callbackInline = true;
      builder.errorCallback = (transaction, throwable) -> onSaveError(transaction, throwable);
      builder.build().schedule();
    }
  }

  /**
   * Passes each list downstream unchanged; every emitted list starts a separate background insert
   * that the chain does not wait for.
   */
  private static ObservableSource<List<Channel>> saveSearchedChannelsAsync(Observable<List<Channel>> call) {
    return call.doOnNext(channels -> {
      persistSearchedChannels(channels);
    });
  }

  /**
   * Drops empty responses, flattens the items, keeps those with a video id, and maps each one to a
   * RecentUpload.
   */
  private static Observable<RecentUpload> loadRecentUploads(String channelId, Observable<VideoItemList> call) {
    Observable<VideoItemList> observable = call.filter(response -> {
      return hasItems(response);
    });
    Observable<VideoItem> unique = observable.flatMapIterable(VideoItemList::getItems);

    Observable<VideoItem> filtered = unique.filter(v -> hasChannelData(v));

    // Taken once when the chain is built, not once per item.
    long pinnedDate = System.currentTimeMillis();
    Observable<RecentUpload> mapped = filtered.map(item -> {
      return toUploadRecord(channelId, pinnedDate, item);
    });
    return mapped;
  }

  private static ObservableSource<List<RecentUpload>> saveRecentUploadsAsync(String channelId, Observable<VideoItemList> call) {
    Observable<RecentUpload> observable = call.compose(upstream -> {
      return loadRecentUploads(channelId, upstream);
    });
    // Keeps at most the first 15 uploads. toList emits one list after upstream completes or the
    // fifteenth item arrives.
    observable = observable.take(15);
    Single<List<RecentUpload>> list1 = observable.toList();
    // Saving starts in the background and the list is emitted without waiting; the empty observer
    // ignores any save result or error.
    list1 = list1.doOnSuccess(list -> {
      saveAlertsAsync(channelId, list);
    });
    return list1.toObservable();
  }

  private static void saveAlertsAsync(String channelId, List<RecentUpload> uploads) throws Exception {
    Observable<Boolean> fromCallable = Observable.fromCallable(() -> saveRecentUploadsInner(uploads, channelId));
    fromCallable.subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe(new DisposableObserver<Boolean>() {
          @Override
          public void onNext(Boolean result) { }

          @Override
          public void onComplete() { }

          @Override
          public void onError(Throwable e) { }
        });
  }

  /**
   * Wrapper that gives saveRecentUploads the callable shape used by saveAlertsAsync.
   */
  private static Boolean saveRecentUploadsInner(List<RecentUpload> uploads, String channelId) throws Exception {
    return saveRecentUploads(uploads, channelId);
  }

  /**
   * Runs the insert on io. An error is wrapped, reported and logged; success is ignored.
   */
  private static void persistSearchedChannels(List<Channel> channels) throws Exception {
    Single<Boolean> fromCallable = Single.fromCallable(() -> insertSearchedChannels(channels));
    fromCallable.subscribeOn(Schedulers.io())
        .subscribe(new DisposableSingleObserver<Boolean>() {
          @Override
          public void onSuccess(Boolean aBoolean) { }

          @Override
          public void onError(Throwable e) {
            ErrorReporter.report(new Throwable("Error while saving serach channels to db", e));
            Logger3.error("SocialLocalManager", "saveSearchedChannels onError: ", e);
          }
        });
  }

  // Stamps each record with the channel and kind, then saves it in the transaction.
  private static void storeChannels(List<DailyStat> channels, String channelId, int kind,
      ModelAdapter<DailyStat> adapter, DatabaseWrapper wrapper) {
    // kind overwrites any type already on a record, and the records are changed in place, so the
    // caller's list shows the new values.
    for (DailyStat record : channels) {
      record.channelId = channelId;
      record.type = kind;
      adapter.save(record, wrapper);
    }
  }

  /**
   * The transaction argument is unused; only the throwable is reported.
   */
  private static void onSaveError(Transaction ignored, Throwable throwable) {
    ErrorReporter.report(throwable);
  }

  // =========================
  // Mappers and transformers
  // =========================

  public static Function<ChannelList, Channel> channelMapper() {
    return ChannelAlertManager::toChannel;
  }

  public static Function<SubscriptionList, List<Channel>> channelListMapper() {
    return ChannelAlertManager::saveSearchedChannelsList;
  }

  public static ObservableTransformer<List<Channel>, List<Channel>> channelListTransformer() {
    return call -> saveSearchedChannelsAsync(call);
  }

  /**
   * Static function field, so it can be passed to map directly.
   */
  public static Function<VideoList, ChannelStats> alertMapper = ChannelAlertManager::toAlertDetails;

  /**
   * Copies the statistics of the first video only. A null or empty response gives null, and the
   * counts keep their defaults when statistics are missing.
   */
  public static ChannelStats toAlertDetails(VideoList response) {
    if (response != null && CommonUtils.isNotEmpty(response.items)) {
      ChannelStats details = new ChannelStats();
      VideoList.Video first = response.items.get(0);
      details.channelId = first.id;
      VideoList.Video.VideoStatistics statistics = first.statistics;
      if (statistics != null) {
        details.commentCount = statistics.commentCount;
        details.hiddenSubscriberCount = statistics.hiddenSubscriberCount;
        details.subscriberCount = statistics.subscriberCount;
        details.videoCount = statistics.videoCount;
        details.viewCount = statistics.viewCount;
      }
      return details;
    }
    return null;
  }
}
