/*
 * Serves channels, channel statistics, verification flags and daily feature selections by checking
 * an in-memory map, then the local DBFlow database, and only then the remote manager. Whatever
 * comes from the network is written back to the database and the maps. The public getters wrap
 * each lookup in Observable.defer, so the maps and database are read when a subscriber subscribes
 * rather than when the observable is built. Every database write is followed by a content-resolver
 * change notification on the channel or stats URI. Saving new stats also refreshes a matching
 * home-screen widget and runs alert checks, which may lead to an interstitial being shown.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.ui.widget.WidgetActivity;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableTake;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class SocialRepository {
    /**
     * Equals 86,400,000 ms. isOlderThanDay uses it to judge whether cached or stored channels are
     * still fresh.
     */
    public static final long ONE_DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * Maps a channel id to (stats createdTime, stats); isExpired judges an entry against the app
     * refresh rate. It is written from io-scheduler callbacks and read on subscriber threads, so a
     * concurrent map is used; the capacity of 5 is only a sizing hint.
     */
    private ConcurrentHashMap<String, Pair<Long, ChannelStats>> statsCache = new ConcurrentHashMap<>(5);
    /**
     * Maps a channel id to (time, channel), judged by isOlderThanDay. Entries added by
     * saveChannelToDB carry the save time; entries added from the database carry the row's
     * updatedTime.
     */
    private ConcurrentHashMap<String, Pair<Long, Channel>> channelCache = new ConcurrentHashMap<>(5);
    /**
     * Used here only for its content resolver when notifying observers. It is resolved when the
     * singleton is created, so the application component must exist before getInstance is first
     * called.
     */
    private ChannelAlertManager repository = BaseApplication.getInstance().getAppComponent().getChannelAlertManager();

    /**
     * Holder idiom: the JVM creates the instance thread-safely when getInstance first touches this
     * class.
     */
    public static final class InstanceHolder {
        static SocialRepository instance = new SocialRepository();
    }

    private ObservableSource<ChannelSelection> loadChannelFeatures(final String channelId) throws Exception {
        // Features are fetched from the network only when no daily stat for this channel is dated
        // within the last day. Otherwise only the local state is returned.
        if (SQLite.select().from(DailyStat.class).where(DailyStatAdapter.channelIdColumn.eq(channelId))
                .and(DailyStatAdapter.dateColumn.greaterThan(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))).count() == 0) {
            // Each network selection is persisted as it passes through. saveFeatures stores subs
            // rows as type 0 and view rows as type 1.
            Observable<ChannelSelection> selections = BaseApplication.getInstance().getAppComponent().getSocialRemoteManager().loadSelections(channelId)
                    .doOnNext(new Consumer<ChannelSelection>() {
                        @Override
                        public final void accept(ChannelSelection channelSelection) throws Exception {
                            SocialRepository.this.saveFeatures(channelId, channelSelection);
                        }
                    });
            Observable<ChannelSelection> channelState = ChannelAlertManager.loadChannelState(channelId);
            ObjectHelper.requireNonNull(channelState, "other is null");
            // concat subscribes to the network source only after the local state completes. Local
            // state is therefore emitted first, and the network is never queried if the local
            // source never completes.
            return Observable.concat(channelState, selections);
        }
        return ChannelAlertManager.loadChannelState(channelId);
    }

    /**
     * Emits the widget bound to the channel, if any, then always calls onComplete. A Maybe ignores
     * a terminal signal that follows onSuccess, so subscribers see either the widget or a bare
     * completion. Query failures are logged and turned into completion, so they never reach
     * onError.
     */
    private static void updateWidget(String channelId, MaybeEmitter<Widget> emitter) throws Exception {
        try {
            Widget widget = SQLite.select().from(Widget.class)
                    .where(WidgetTable.CHANNEL.eq(channelId))
                    .querySingle();
            if (widget != null) {
                CommonUtils.doNothing();
                emitter.onSuccess(widget);
            }
        } catch (Throwable t) {
            Logger3.error("SocialRepository", "updateWidget error", t);
        } finally {
            emitter.onComplete();
        }
    }

    /**
     * Emits the channel's alerts only when the list is non-empty. A null or empty list, or a query
     * error, ends in plain completion. Downstream, that means the zip in saveChannelStats emits
     * nothing and no alert check runs.
     */
    private static void fetchAlerts(String channelId, MaybeEmitter<List<AlertRecord2>> emitter) throws Exception {
        try {
            List<AlertRecord2> alerts = AlertRecord2.AlertQuery.buildAlertQuery(SQLite.select()).where(AlertAdapter.channelProperty.eq(channelId)).queryList();
            if (CommonUtils.isNotEmpty(alerts)) {
                Logger3.debug("SocialRepository", "SocialRepository - checkAlert subscribe() called with alerts: " + alerts.size());
                emitter.onSuccess(alerts);
            }
        } catch (Exception e) {
            Logger3.error("SocialRepository", "checkAlert fetch alerts failed: ", e);
        } finally {
            emitter.onComplete();
        }
    }

    /**
     * Chooses a source in this order: the optional age gate, the memory map, the database, and
     * finally the network. For example, with age 3,600,000 and stored stats 10 minutes old, the
     * result is empty. If those stats are 2 hours old, they are kept so the database is not
     * queried a second time. They are then returned when within the refresh rate, or replaced from
     * the network when not.
     */
    private ObservableSource loadStats(Long age, String channelId) throws Exception {
        ChannelStats cachedStats = null;
        if (age != null) {
            ChannelStats cachedStats2 = ChannelStats.ChannelStatsQueries.queryByChannelId(channelId).querySingle();
            if (cachedStats2 != null) {
                // The gate applies only when the elapsed time is at most age. Fresh stats then
                // yield an empty stream, and the caches and network are not consulted at all.
                if (!(System.currentTimeMillis() - cachedStats2.createdTime > age)) {
                    return Observable.empty();
                }
                cachedStats = cachedStats2;
            }
        }
        // A memory hit is returned without touching the database. The pair's first value is the
        // stats' createdTime, so expiry is measured from creation.
        if (statsCache != null && CommonUtils.isNotNullOrEmpty(channelId) && statsCache.containsKey(channelId) && !isExpired(statsCache.get(channelId).first)) {
            return Observable.just(statsCache.get(channelId).second);
        }
        if (cachedStats == null) {
            cachedStats = ChannelStats.ChannelStatsQueries.queryByChannelId(channelId).querySingle();
        }
        // With a 30-minute refresh rate, stats 45 minutes old count as expired and are reloaded.
        // The reload runs on io and is persisted through saveChannelStats.
        if (cachedStats == null || isExpired(cachedStats.createdTime)) {
            return BaseApplication.getInstance().getAppComponent().getSocialRemoteManager().loadStats(channelId).
                    subscribeOn(Schedulers.io()).doOnNext(new Consumer<ChannelStats>() {
                @Override
                public final void accept(ChannelStats stats) throws Exception {
                    SocialRepository.this.saveChannelStats(channelId, stats);
                }
            });
        }
        // Stored stats are cached under their own createdTime rather than the current time, so
        // they do not look fresher than they are.
        cacheStats(cachedStats, channelId, cachedStats.createdTime);
        return Observable.just(cachedStats);
    }

    /**
     * Lets through only non-null results whose result flag is true. After this filter, the
     * isVerified mapping can only produce true.
     */
    private static boolean isVerifiedResult(ApiResult networkResult) throws Exception {
        return networkResult != null && networkResult.result;
    }

    /**
     * A null or empty id is filtered out, giving an empty stream. Otherwise, checkVerified decides
     * whether the network is asked.
     */
    public static Observable<Boolean> isChannelVerified(String channelId) {
        return Observable.just(channelId).subscribeOn(Schedulers.io()).filter(CommonUtils::isNotNullOrEmpty).flatMap(filteredChannelId -> checkVerified(channelId, filteredChannelId));
    }

    /**
     * The time is unboxed, so it must be non-null. The limit comes from the app refresh-rate
     * preference and is read on every call.
     */
    private static boolean isExpired(final Long time) {
        return System.currentTimeMillis() - time > AppPreferences.getAppRefreshRate(BaseApplication.getInstance());
    }

    private static boolean isOlderThanDay(Long createdTime) {
        return System.currentTimeMillis() - createdTime > ONE_DAY_IN_MILLIS;
    }

    private static void onAlertsReceived(List<DailyStat> data) throws Exception {
    }

    private static void logChannelError(Throwable error) throws Exception {
        Logger3.error("SocialRepository", "getChannelWithFeatureChannel accept: ", error);
    }

    /**
     * Replaces any existing entry for the id. The stored pair is returned to the caller.
     */
    private Pair<Long, ChannelStats> cacheStats(ChannelStats localStats, String channelId, long createdTime) {
        Pair<Long, ChannelStats> cachedItem = new Pair<>(createdTime, localStats);
        statsCache.put(channelId, cachedItem);
        return cachedItem;
    }

    /**
     * The preference "checked_<id>" in the "sp_verified" store holds the time of the last recorded
     * check. The default of 0 means the check is always more than a day old. That time is written
     * only when a true result reaches saveIsChannelVerified. Network errors become empty through
     * emptyOnError, and false or null results are filtered out, so these record nothing and the
     * next call asks again.
     */
    private static ObservableSource checkVerified(final String channelId, String filteredChannelId) throws Exception {
        final String key = String.format("checked_%s", channelId);
        long dateVerified = BaseApplication.getInstance().getAppComponent().getPrefsHelper().getLong2(key, "sp_verified", 0);
        // Example: last recorded 30 hours ago gives an elapsed time above 86,400,000 ms, so the
        // server is queried. Last recorded 2 hours ago gives an empty stream.
        if (!(System.currentTimeMillis() - dateVerified < TimeUnit.DAYS.toMillis(1))) {
            Log.d("SocialRepository", "getIsVerified() called with: channelId = [" + channelId + "]");
            return BaseApplication.getInstance().getAppComponent().getSocialRemoteManager().loadVerified(channelId)
                    .onErrorResumeNext(throwable -> {
                        return emptyOnError(throwable);
                    })
                    .subscribeOn(Schedulers.io()).filter(SocialRepository::isVerifiedResult)
                    .map(SocialRepository::isVerified)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean verified) throws Exception {
                            SocialRepository.saveIsChannelVerified(channelId, key, verified);
                        }
                    });
        }
        return Observable.empty();
    }

    public static SocialRepository getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Rejects a null channel or an empty id with a log entry. New rows are inserted with
     * createdTime and updatedTime both set to now; existing rows are updated in place. Any
     * exception is logged, and the channel is still returned, so the map in saveChannelToDB
     * continues.
     */
    private Channel saveFullChannel(Channel channel) throws Exception {
        Throwable error;
        String logMessage;
        String logTag = "SocialLocalManager";
        ContentResolverHolder contentResolverHolder = repository;
        if (channel == null || CommonUtils.isNullOrEmpty(channel.channelId)) {
            error = new Throwable();
            logMessage = "saveFullChannel: channel id is null";
        } else {
            try {
                ModelAdapter<Channel> channelAdapter = FlowManager.getDatabase(DatabaseSetup.class).getModelAdapterForTable(Channel.class);
                long now = System.currentTimeMillis();
                if (channelAdapter == null || !channelAdapter.exists(channel)) {
                    channel.createdTime = now;
                    channel.updatedTime = now;
                    if (channelAdapter != null) {
                        channelAdapter.insert(channel);
                    }
                    logMessage = "saveFullChannel, channel saved to db, channelId:" + channel.channelId;
                } else {
                    // Only the listed columns plus updatedTime are written. Columns outside this
                    // set, such as createdTime and isVerified, keep their stored values when a
                    // fresh network copy arrives.
                    SQLite.update(Channel.class)
                            .set(ChannelAdapter.customUrlProperty.eq(channel.customUrl),
                                    ChannelAdapter.descriptionProperty.eq(channel.description),
                                    ChannelAdapter.highThumbnailProperty.eq(channel.highThumbnail),
                                    ChannelAdapter.mediumThumbnailProperty.eq(channel.mediumThumbnail),
                                    ChannelAdapter.defaultThumbnailProperty.eq(channel.defaultThumbnail),
                                    ChannelAdapter.publishedAtProperty.eq(channel.publishedAt),
                                    ChannelAdapter.titleProperty.eq(channel.title),
                                    ChannelAdapter.brandingSettingsProperty.eq(channel.brandingSettings),
                                    ChannelAdapter.updatedTimeProperty.eq(now))
                            .where(channelAdapter.getPrimaryConditionClause(channel)).execute();
                    logMessage = "saveFullChannel, Channel updated to db, channelId:" + channel.channelId;
                }
                Log.i(logTag, logMessage);
                // Runs only after a successful insert or update, so observers of the channel URI
                // reload committed data.
                contentResolverHolder.resolver.notifyChange(ProviderUris.ChannelUris.getChannelUri(channel.channelId), null);
                return channel;
            } catch (Exception e) {
                error = e;
                logMessage = "saveFullChannel, channelId:" + channel.channelId;
            }
        }
        Logger3.error(logTag, logMessage, error);
        return channel;
    }

    private static Boolean isVerified(ApiResult networkResult) throws Exception {
        return networkResult.result;
    }

    /**
     * With skipCache true, any memory entry is returned whatever its age. Otherwise the entry must
     * be under a day old. A database row is used only if brandingSettings is present, so rows
     * without branding are always fetched again from the server.
     */
    private ObservableSource getChannel(boolean skipCache, String channelId) throws Exception {
        boolean foundInCache = false;
        if (channelCache != null && CommonUtils.isNotNullOrEmpty(channelId) && channelCache.containsKey(channelId)) {
            Long cachedTime = channelCache.get(channelId).first;
            if (skipCache || !isOlderThanDay(cachedTime)) {
                foundInCache = true;
            }
        }
        if (foundInCache) {
            return Observable.just(channelCache.get(channelId).second);
        }
        Channel channel = Channel.ChannelQueries.queryByChannelId(channelId).querySingle();
        // Example: with skipCache false and updatedTime 2 days ago, neither database branch
        // matches, so the server is asked.
        if (channel != null && channel.brandingSettings != null && (skipCache || !isOlderThanDay(channel.updatedTime))) {
            Logger3.info("SocialRepository", "getChannel return from db and add to cache");
            cacheChannel(channel, channelId, channel.updatedTime);
            return Observable.just(channel);
        }
        if (channel != null && channel.brandingSettings != null && !isOlderThanDay(channel.updatedTime)) {
            cacheChannel(channel, channelId, channel.updatedTime);
            return Observable.just(channel);
        }
        Logger3.info("SocialRepository", "getChannel ask channel from server");
        // The result goes to saveChannelToDB. It caches the channel immediately with the current
        // time and writes the database on io.
        return BaseApplication.getInstance().getAppComponent().getSocialRemoteManager().loadChannel(channelId).
                subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Channel>() {
                    @Override
                    public final void accept(Channel loadedChannel) throws Exception {
                        SocialRepository.this.saveChannelToDB(channelId, loadedChannel);
                    }
                });
    }

    /**
     * Overwrites any previous entry for the id.
     */
    private void cacheChannel(Channel channel, String channelId, long updatedTime) {
        channelCache.put(channelId, new Pair<>(updatedTime, channel));
    }

    /**
     * Null or empty lists are ignored. On io, the list goes to onAlertsReceived first, and
     * doAfterNext then stores it. Errors from either step go to ErrorReporter.
     */
    private void saveAlerts(String channelId, int type, List<DailyStat> data) {
        if (CommonUtils.isNotEmpty(data)) {
            Observable.just(data).doAfterNext(list -> storeAlerts(channelId, type, list))
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> onAlertsReceived(list), ErrorReporter::report);
        }
    }

    private void storeAlerts(String channelId, int type, List<DailyStat> data) throws Exception {
        ChannelAlertManager.saveChannels(channelId, type, data);
    }

    /**
     * Sets isVerified to true whatever the verified argument holds, then notifies the channel URI
     * once the io update finishes. An empty id is only logged.
     */
    private static void saveIsChannelVerified(String channelId, final String prefKey, Boolean verified) throws Exception {
        String logName = "SocialLocalManager";
        ContentResolverHolder contentResolverHolder = BaseApplication.getInstance().getAppComponent().getChannelAlertManager();
        if (CommonUtils.isNullOrEmpty(channelId)) {
            Logger3.error(logName, "saveIsChannelVerified: channel id is null", new Throwable());
        } else {
            try {
                Observable.fromCallable(SQLite.update(Channel.class)
                        .set(ChannelAdapter.isVerifiedProperty.eq(true),
                                ChannelAdapter.updatedTimeProperty.eq(System.currentTimeMillis()))
                        .where(ChannelAdapter.channelIdProperty.eq(channelId))::executeUpdateDelete)
                        .subscribeOn(Schedulers.io()).subscribe(rows -> contentResolverHolder.resolver.notifyChange(ProviderUris.ChannelUris.getChannelUri(channelId), null),
                        Functions.ERROR_CONSUMER);
            } catch (Exception error) {
                Logger3.error(logName, "saveIsChannelVerified, channelId:".concat(String.valueOf(channelId)), error);
            }
        }
        // This runs even when the id was empty or the update could not be scheduled. It stamps the
        // check time so checkVerified skips the network for the next 24 hours.
        BaseApplication.getInstance().getAppComponent().getPrefsHelper().putLong(prefKey, System.currentTimeMillis(), "sp_verified");
        Log.d("SocialRepository", "accept: ");
    }

    /**
     * Uses skipCache true, so any cached or stored copy with branding is accepted whatever its
     * age. Only channels missing from both are loaded from the server.
     */
    private ObservableSource<Channel> fetchChannel(String channelId) throws Exception {
        return getChannelWithRefresh(channelId, true);
    }

    private static void reportChannelStatsError(Throwable error) throws Exception {
        ErrorReporter.report(new Throwable("While manipulate new channel stats", error));
    }

    /**
     * ORs together the result of each alert's trigger, so it returns true if any trigger call
     * returned true. An exception midway is reported and yields false, and the remaining alerts
     * are not checked.
     */
    private static Boolean checkAlerts(ChannelStats localStats, List<AlertRecord2> channelAlerts, Channel channel) throws Exception {
        boolean noAlerts = false;
        try {
            for (AlertRecord2 alert : channelAlerts) {
                noAlerts |= AlertsUtil.triggerAlertNotification(BaseApplication.getInstance(), alert, channel, localStats);
            }
            return noAlerts;
        } catch (Exception error) {
            Throwable t = new Throwable("SocialRepository - Error while checks alerts", error);
            ErrorReporter.report(t);
            Logger3.error("SocialRepository", "SocialRepository - Error while checks alerts", t);
            return false;
        }
    }

    /**
     * Receives the checkAlerts result on the main thread. Only true leads to a possible
     * interstitial.
     */
    private static void refreshWidgets(Boolean triggered) throws Exception {
        if (triggered) {
            AdHelper.maybeShowInterstitial(BaseApplication.getInstance());
        }
    }

    private void saveFeatures(String channelId, ChannelSelection features) throws Exception {
        if (features != null) {
            saveAlerts(channelId, 0, features.subs);
            saveAlerts(channelId, 1, features.view);
        }
    }

    /**
     * Stamps createdTime with the current time and puts the stats in the memory map before
     * inserting them into the database. Readers of getChannelStats can see the new stats before
     * the insert and its stats-URI notification finish. Widget refresh and alert checks are then
     * started as independent subscriptions.
     */
    private void saveChannelStats(String integrationChannelId, final ChannelStats localStats) throws Exception {
        Logger3.debug("SocialRepository", "SocialRepository - accept() called with: localStats = [" + localStats + "]");
        cacheStats(localStats, integrationChannelId, localStats.createdTime = System.currentTimeMillis());
        ContentResolverHolder contentResolverHolder = repository;
        if (localStats != null) {
            ModelAdapter<ChannelStats> statsAdapter = FlowManager.getModelAdapter(ChannelStats.class);
            localStats.createdTime = System.currentTimeMillis();
            statsAdapter.insert(localStats);
            contentResolverHolder.resolver.notifyChange(ProviderUris.ChannelUris.getStatsUri(integrationChannelId), null);
        }
        if (integrationChannelId != null && localStats != null) {
            // When no widget exists for the channel, only onComplete fires and nothing is redrawn.
            Maybe.<Widget>create(emitter -> SocialRepository.updateWidget(integrationChannelId, emitter))
                    .subscribeOn(Schedulers.io()).subscribe(new DisposableMaybeObserver<Widget>() {
                @Override
                public final void onSuccess(Widget widget) {
                    Logger3.debug("SocialRepository", "SocialRepository - updateWidget onSuccess() called");
                    WidgetActivity.WidgetProvider.updateWidgetCount(BaseApplication.getInstance(), widget, localStats);
                }

                @Override
                public final void onComplete() {
                }

                @Override
                public final void onError(Throwable error) {
                    Logger3.error("SocialRepository", "updateWidget stream error", error);
                }
            });
        }
        // The alerts are paired with the channel's value before checkAlerts runs, and the
        // result is observed on the main thread.
        Maybe<List<AlertRecord2>> alertsCall = Maybe.<List<AlertRecord2>>create(emitter -> SocialRepository.fetchAlerts(integrationChannelId, emitter))
                .subscribeOn(Schedulers.io());
        // zipWith emits only when both the alerts source and the channel source emit. If
        // fetchAlerts completes empty, checkAlerts never runs. The channel comes through
        // getChannelWithRefresh with skipCache true, so a cached or stored copy avoids a network
        // call.
        alertsCall.toObservable()
                .zipWith(getChannelWithRefresh(integrationChannelId, true),
                        (alertRecord2s, channel) -> SocialRepository.checkAlerts(localStats, alertRecord2s, channel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SocialRepository::refreshWidgets, SocialRepository::reportChannelStatsError);
    }

    /**
     * The memory map is updated at once with the current time as its freshness stamp. The database
     * write runs on io, and its observer only logs.
     */
    private void saveChannelToDB(String channelId, Channel channel) throws Exception {
        cacheChannel(channel, channelId, System.currentTimeMillis());
        if (channel != null) {
            Log.d("SocialRepository", "SocialRepository - Channel saveChannelToDB started: " + channel.channelId);
            Observable.just(channel).subscribeOn(Schedulers.io()).map(channel1 -> {
                return saveFullChannel(channel1);
            }).subscribe(new Observer<Channel>() {
                @Override
                public final void onSubscribe(Disposable handle) {
                }

                @Override
                public final void onNext(Channel channelVerbose) {
                }

                @Override
                public final void onError(Throwable error) {
                    Logger3.error("SocialRepository", "SocialRepository saveChannelToDB onError: ", error);
                }

                @Override
                public final void onComplete() {
                    Log.i("SocialRepository", "SocialRepository - Channel saveChannelToDB onComplete() called");
                }
            });
            return;
        }
        Logger3.error("SocialRepository", "saveChannelToDB: save channel to db is empty", new Throwable());
    }

    /**
     * Discards the error and completes without items, so a failed verification request ends the
     * stream quietly.
     */
    private static <T> ObservableSource<T> emptyOnError(final Throwable throwable) throws Exception {
        return Observable.empty();
    }

    /**
     * With no age gate, stored stats are judged only by the refresh rate.
     */
    public final Observable<ChannelStats> getChannelStats(String channelId) {
        return getChannelStatsWithAge(channelId, null);
    }

    /**
     * defer postpones the daily-stat count query until subscription, and subscribeOn moves it to
     * io.
     */
    public final Observable<ChannelSelection> getChannelFeatures(final String channelId) {
        return Observable.defer(new Callable<ObservableSource<ChannelSelection>>() {
            @Override
            public final ObservableSource<ChannelSelection> call() throws Exception {
                return loadChannelFeatures(channelId);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Select cached or stored stats, or load new data from network and save it.
     * When age is given and stored stats are not older than age, nothing is emitted.
     *
     * @param channelId id to load
     * @return channel statistics
     */
    public final Observable<ChannelStats> getChannelStatsWithAge(final String channelId, final Long age) {
        // A null id returns null rather than an empty observable, so callers must check before
        // subscribing.
        if (channelId == null) {
            return null;
        }
        return Observable.defer(new Callable<ObservableSource<? extends ChannelStats>>() {
            @Override
            public final ObservableSource<? extends ChannelStats> call() throws Exception {
                return loadStats(age, channelId);
            }
        });
    }

    /**
     * skipCache false applies the one-day freshness limit to both the memory map and the database.
     */
    public final Observable<Channel> getChannelOrCache(String channelId) {
        return getChannelWithRefresh(channelId, false);
    }

    /**
     * Select cached result or local database, or load new data from network.
     *
     * @param channelId channelId to fetch
     * @param skipCache when true, cached or stored data is returned regardless of its age
     * @return channel information
     */
    public final Observable<Channel> getChannelWithRefresh(String channelId, boolean skipCache) {
        // A null id returns null here as well, not an empty observable.
        if (channelId == null) {
            return null;
        }
        return Observable.defer(new Callable<ObservableSource<? extends Channel>>() {
            @Override
            public final ObservableSource<? extends Channel> call() throws Exception {
                return getChannel(skipCache, channelId);
            }
        });
    }

    /**
     * Get channels with update needed data.
     *
     * @param channelsId list of channels id to load
     * @return loaded channels
     */
    public final Observable<List<Channel>> getChannelsWithFeatures(List<String> channelsId) {
        // A null or empty list gives a stream with no emission at all, not an empty list.
        if (!CommonUtils.isNotEmpty(channelsId)) {
            return Observable.empty();
        }
        Logger3.debug("SocialRepository", "SocialRepository - getChannelWithFeatureChannel() called with: channelsId size = [" + channelsId.size() + "]");
        int size = channelsId.size();
        Observable<String> channelIds = Observable.fromIterable(channelsId);
        long count = size;
        if (count < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was ".concat(String.valueOf(count)));
        }
        // flatMap merges the per-channel sources, so the collected list may not follow input order
        // when server responses interleave. An error from any channel is logged and then fails the
        // whole list, and toList emits nothing. The final list is delivered on the main thread.
        return RxJavaPlugins.onAssembly(new ObservableTake<>(channelIds, count)).flatMap(channelId -> fetchChannel(channelId)).doOnError(SocialRepository::logChannelError).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toList().toObservable();
    }
}
