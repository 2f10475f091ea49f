/*
 * Lets the user pick a channel for a home-screen app widget and renders that widget. Search text
 * of three or more characters drives a search fragment. A channel choice posted on the event bus
 * is inserted as a Widget row on an IO thread, then rendered, and the activity returns RESULT_OK
 * with the widget id. The nested provider handles system update, resize, delete and its own
 * refresh broadcasts. For updates it loads the stored Widget rows by id, fetches the channel and
 * its stats together, picks a full or condensed layout from the widget's height, and pushes
 * RemoteViews with click intents and a Glide-loaded avatar; when offline it hands the widget to a
 * worker instead.
 */
package com.cyretra.ytb.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lapism.searchview.widget.SearchView;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.services.MyAlertWorker;
import com.cyretra.ytb.services.MyWidgetWorker;
import com.cyretra.ytb.ui.main.MainActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.Channel;
import unnamed.ChannelStats;
import unnamed.EventBusUtils;
import unnamed.AlertsUtil;
import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.RepositoryHolder;
import unnamed.SkipThemeMarker;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import com.bumptech.glide.RequestManager;
import io.reactivex.ObservableSource;
import unnamed.Logger3;
import unnamed.SearchViewQueries;
import unnamed.SocialRepository;
import unnamed.Widget;
import unnamed.WidgetTable;
import unnamed.SearchBarBaseBinding;
import unnamed.PremiumDialog;
import unnamed.SearchFragment;
import unnamed.SharePhotoView;
import unnamed.SharePresenter;
import unnamed.ApiResult;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.functions.ObjectHelper;
import unnamed.ErrorReporter;
import com.bumptech.glide.request.target.AppWidgetTarget;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.Subscribe;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Configuration screen for one app widget; appWidgetId read in onCreate is both stored in the new
 * Widget row and returned to the host.
 */
public class WidgetActivity extends MvpActivity implements SkipThemeMarker, SharePhotoView {

    @Inject
    public SharePresenter presenter;

    /**
     * Read from the launching intent; keeps the field default 0 if the intent has the extra but
     * getExtras returns null.
     */
    int appWidgetId;
    /**
     * Created in onCreate and disposed in onDestroy; holds the search query subscription.
     */
    private CompositeDisposable disposables;
    /**
     * Time of the back press that last showed the exit toast, used to demand a second press within
     * 3000 ms.
     */
    long lastBackPressedTime;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_widget;
    }

    @Override
    public final void initView() {
        // Fills the @Inject fields, including presenter, which getPresenter returns.
        presenterHolder.inject(this);
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public final String getScreenName() {
        return "Widget";
    }

    @Override
    public final Toolbar findToolbar() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // With no search results visible, back closes at once; otherwise two presses are needed.
        // Example: a press at 10000 ms shows the toast, and a press at 12000 (gap 2000, not over
        // 3000) finishes; a press at 14000 instead shows the toast again and resets the time.
        if (binding == null || ((SearchBarBaseBinding) binding).contentFrame.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            long millis = System.currentTimeMillis();
            if (millis - lastBackPressedTime > 3000) {
                Toast.makeText(this, R.string.search_bar_press_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressedTime = millis;
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before the query subscription is added below.
        disposables = new CompositeDisposable();

        SearchView searchView = ((SearchBarBaseBinding) binding).searchView;
        searchView.setShadow(false);
        searchView.setAdapter(null);
        // A logo tap follows the same rules as back, including the double-press check.
        searchView.setOnLogoClickListener(this::onBackPressed);

        // Query changes arrive on the main thread, because handleSearchQuery touches fragments and
        // views; errors are only logged.
        Disposable searchViewDisposable = SearchViewQueries.observeQueryText(searchView)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(query -> handleSearchQuery(query), e -> logError(e));

        disposables.add(searchViewDisposable);

        Intent intent = getIntent();
        // Without an id the activity finishes, yet onCreate still goes on to register on the event
        // bus, which onDestroy undoes.
        if (!intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
            Toast.makeText(this, R.string.widget_no_id, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            }
        }

        // The returned bus is discarded; registration through EventBusUtils is what lets
        // onWidgetChannelSelected receive RepositoryHolder posts.
        BaseApplication.fromContext(this).getAppComponent().getEventBus();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Stops search updates before teardown.
        disposables.dispose();

        BaseApplication.fromContext(this).getAppComponent().getEventBus();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    private static void logError(Throwable e) throws Exception {
        Logger3.error("robin", "accept: ", e);
    }

    private void handleSearchQuery(CharSequence query) throws Exception {
        Logger3.debug("robin", "MainActivity - RxSearchaccept() called with: query = [" + query + "]");

        // Null, empty and short queries are ignored: "ab" does nothing, while "abc" opens or
        // updates the search. Making the content frame visible also switches onBackPressed to the
        // double-press rule.
        if (CommonUtils.isNotNullOrEmpty(query) && query.length() >= 3) {
            String queryString = query.toString();

            // Reuses the fragment tagged "Search", so repeated queries update one fragment instead
            // of stacking new ones.
            SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("Search");

            if (fragment != null) {
                fragment.applyQuery(queryString);
            } else {
                fragment = SearchFragment.newInstance(queryString);
                addFragment(fragment, "Search");
            }

            ((SearchBarBaseBinding) binding).contentFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, after observeOn, to render the new widget with no size options; it
     * returns the same widget so the stream value is unchanged.
     */
    private Widget updateSavedWidget(Widget widget) throws Exception {
        Logger3.debug("Widget", "WidgetActivity - saveWidget updateWidget call() called");
        WidgetProvider.updateWidget(this, widget, null);
        return widget;
    }

    /**
     * Runs on an IO thread; the row links appWidgetId to the chosen channel and is what later
     * updates find by id.
     */
    private Widget insertWidget(Channel channel) throws Exception {
        Logger3.debug("Widget", "WidgetActivity - saveWidget insert call() called");

        Widget widget = new Widget(appWidgetId, channel);
        Widget.WidgetApi.insert(widget);

        return widget;
    }

    /**
     * Event bus handler for a channel chosen in the search UI.
     */
    @Subscribe
    public void onWidgetChannelSelected(RepositoryHolder holder) {
        // Without premium only one stored widget is allowed: once a row exists the premium dialog
        // appears and nothing is saved. This count query runs on the calling thread.
        if (!BaseApplication.isPremium() && SQLite.selectCountOf().from(Widget.class).count() >= 1L) {
            PremiumDialog.show(this, getString(R.string.premium_feature_widget));
            return;
        }

        Channel channel = holder.value;
        if (channel == null) {
            Logger3.debug("Widget", "WidgetActivity - saveWidget() called with: channel = [null]");
            return;
        }

        // Alerts are scheduled before the insert starts and do not depend on its outcome.
        MyAlertWorker.scheduleAlerts();

        // Insert runs on IO and rendering on the main thread; completion reports success to the
        // host and closes. A failure in either step goes to onError, which does nothing, so the
        // activity then stays open with no result set.
        Observable.fromCallable(() -> insertWidget(channel))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(widget -> updateSavedWidget(widget))
            .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {
                    Logger3.debug("Widget", "WidgetActivity - saveWidget onComplete");
                    // The widget host reads EXTRA_APPWIDGET_ID from this result to confirm the
                    // widget was configured.
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    setResult(RESULT_OK, resultValue);
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Object o) {

                }
            });
    }

    /**
     * Receives widget broadcasts from the system and the custom refresh action; its helpers are
     * static, so the activity and other callers can render widgets without an instance.
     */
    public static class WidgetProvider extends AppWidgetProvider {

        /**
         * Action of the broadcast sent by each widget's refresh button and matched in onReceive.
         */
        public static String ACTION_FORCE_REFRESH = "com.cyretra.ytb.ui.widget.FORCE_WIDGET_PROVIDER_REFRESH";

        @Override
        public void onEnabled(Context context) {
            super.onEnabled(context);
        }

        @Override
        public void onDisabled(Context context) {
            super.onDisabled(context);
        }

        @Override
        public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
            super.onUpdate(context, appWidgetManager, appWidgetIds);
            // Rendering is deferred to a database lookup on an IO thread.
            scheduleWidgetUpdates(context, appWidgetIds, null);
        }

        @Override
        public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
            super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
            // The new options carry the resized height and are passed through so the layout choice
            // uses them.
            scheduleWidgetUpdates(context, new int[] {appWidgetId}, newOptions);
        }

        private static void scheduleWidgetUpdates(Context context, int[] appWidgetIds, Bundle newOptions) {
            // Nothing is scheduled when CommonUtils.hasInts rejects the id array.
            if (CommonUtils.hasInts(appWidgetIds)) {
                // Failures go to ErrorReporter; the success callback does nothing.
                Completable.fromAction(() -> updateWidgetsByIds(appWidgetIds, context, newOptions))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> onUpdateComplete(), ErrorReporter::report);
            }
        }


        private static void updateWidgetsByIds(int[] appWidgetIds, Context context, Bundle newOptions) throws Exception {

            // Boxes the ids for the IN clause.
            List<Integer> ids = new ArrayList<>(appWidgetIds.length);
            for (int appWidgetId : appWidgetIds) {
                ids.add(appWidgetId);
            }

            // Only ids with a stored row come back, so ids of widgets that were never configured
            // are skipped.
            List<Widget> widgets = SQLite.select()
                .from(Widget.class)
                .where(new SQLOperator[]{
                    WidgetTable.ID.in(ids)
                })
                .queryList();

            // Each row starts its own asynchronous network update; all share the same options
            // bundle.
            for (Widget widget : widgets) {
                if (widget != null) {
                    WidgetProvider.updateWidget(context, widget, newOptions);
                }
            }
        }

        /**
         * Turns any deletion error into a completed Completable, so onDeleted's error reporter
         * never sees it.
         */
        private static CompletableSource fallbackObservableOnError(Throwable throwable) throws Exception {
            return Completable.complete();
        }

        private static void onUpdateComplete() throws Exception {

        }

        public static void updateWidget(Context context, Widget widget, Bundle newOptions) {
            // A widget without a channel has nothing to show, so it is left as is.
            if (widget == null || widget.channel == null) {
                return;
            }

            Logger3.debug("WidgetProvider", "WidgetProvider - updateWidget(), widget = [" + widget.id + "]");

            String channelId = widget.channel.channelId;

            // Offline, no views are built here: on the main thread MyWidgetWorker.refreshWidget is
            // called, off it enqueueWidgetUpdate.
            if (!AppUtils.isNetworkConnected()) {
                if (AppUtils.isMainThread()) {
                    MyWidgetWorker.refreshWidget(widget);
                } else {
                    MyWidgetWorker.enqueueWidgetUpdate(widget);
                }
                return;
            }


            // zip emits a ChannelDetails only after both the channel (fetched with refresh flag
            // false) and its stats have emitted. Errors are reported once, then replaced by an
            // empty stream, so the subscriber's error handler does not receive them and the widget
            // keeps its old views. Views are built on the main thread.
            Observable.zip(
                    SocialRepository.getInstance().getChannelWithRefresh(channelId, false),
                    SocialRepository.getInstance().getChannelStats(channelId),
                    ChannelDetails::new
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> reportChannelError(throwable))
                .onErrorResumeNext((Throwable throwable) -> fallbackOnError(throwable))
                .subscribe(value -> buildWidgetViews(widget, context, newOptions, value), ErrorReporter::report);
        }

        /**
         * Layout resource paired with the pixel size that Glide's override gives the avatar
         * bitmap.
         */
        static final class LayoutSize {
            final int layoutId;
            final int size;

            LayoutSize(int layoutId, int size) {
                this.layoutId = layoutId;
                this.size = size;
            }
        }

        /**
         * Ends the stream without emitting, so buildWidgetViews is not called after an error.
         */
        private static <T> ObservableSource<T> fallbackOnError(Throwable throwable) throws Exception {
            return Observable.empty();
        }

        private static void reportChannelError(Throwable throwable) throws Exception {
            ErrorReporter.report(new Throwable("widget cannot get channel details: ", throwable));
        }

        /**
         * Chooses a layout, wires both click intents, sets texts and starts the avatar load for
         * one widget id.
         */
        private static void buildWidgetViews(Widget widget, Context context, Bundle newOptions, ChannelDetails channelDetails) throws Exception {
            if (channelDetails == null) {
                return;
            }
            Channel channel = channelDetails.channel;
            ChannelStats stats = channelDetails.stats;
            if (channel == null || widget == null || context == null) {
                return;
            }
            // widget.id is the app widget id, used for options, request codes and the update.
            int id = widget.id;

            Resources resources = context.getResources();

            int maxHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

                // Options from onAppWidgetOptionsChanged are used only when they include the max
                // height; otherwise the manager's current options are read.
                if (newOptions == null || !newOptions.containsKey(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)) {
                    newOptions = widgetManager.getAppWidgetOptions(id);
                }

                // The stored height is in dp and is converted to pixels to compare with the pixel
                // dimension below; 200 dp at density 2.0 gives 400 px.
                maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
                maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeight, resources.getDisplayMetrics());
            }

            float minimumVerticalCellSize = resources.getDimensionPixelSize(R.dimen.appwidget_min_cell_height);
            int avatarMargin = resources.getDimensionPixelSize(R.dimen.appwidget_avatar_margin);

            // Smaller avatar margin on low-RAM devices.
            if (AppUtils.isLowRamDevice(context)) {
                avatarMargin /= 2;
            }

            LayoutSize size;
            // The full layout needs at least 1.75 minimum cells: with a 100 px cell, 175 px or
            // more picks widget_normal and 174 px picks condensed. Before Jelly Bean maxHeight
            // stays 0, so the condensed layout is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && maxHeight >= minimumVerticalCellSize * 1.75) {
                // Full-sized.
                size = new LayoutSize(R.layout.widget_normal, avatarMargin);
            } else {
                // Condensed version.
                avatarMargin = context.getResources().getDimensionPixelSize(R.dimen.appwidget_avatar_margin_condensed);
                // The condensed layout uses its own dimension, replacing the margin (and any
                // low-RAM halving) from above.
                size = new LayoutSize(R.layout.widget_condensed, avatarMargin);
            }

            String channelId = widget.channel.channelId;

            // A tap on the root opens MainActivity for this channel. Using widget.id as request
            // code keeps each widget's PendingIntent separate, so FLAG_UPDATE_CURRENT replaces the
            // extras only for this widget.
            RemoteViews views = new RemoteViews(context.getPackageName(), size.layoutId);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("channelId", channelId);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widget.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.widgetRoot, pendingIntent);

            // The refresh button sends the whole Widget parcel back to this provider under
            // ACTION_FORCE_REFRESH, where onReceive reads it.
            Intent updateIntent = new Intent(context, WidgetProvider.class);
            updateIntent.setAction(ACTION_FORCE_REFRESH);
            updateIntent.putExtra("widget", widget);
            PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, widget.id, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.refreshButton, pendingUpdateIntent);

            try {
                int[] appWidgetIds = new int[]{
                        widget.id
                };

                // Title comes from the news_by format string with the channel title.
                views.setTextViewText(R.id.title, context.getString(R.string.news_by, channel.title));
                // Without stats the count text keeps whatever the layout holds.
                if (stats != null) {
                    views.setTextViewText(R.id.count, NumberFormat.getInstance().format(stats.subscriberCount));
                }

                RequestManager imageRequest = Glide.with(context.getApplicationContext());

                // Glide loads the bitmap asynchronously; when ready, AppWidgetTarget pushes it
                // into these views for this widget id, so the avatar can arrive after the update
                // below. The placeholder drawable is set for the load.
                imageRequest.asBitmap()
                        .load(channel.highThumbnail)
                        .apply(new RequestOptions().override(size.size, size.size))
                        .placeholder(R.drawable.ic_learn)
                        .into(new AppWidgetTarget(context, R.id.widgetAvatar, views, appWidgetIds) {

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                super.onResourceReady(bitmap, transition);
                            }
                        });

                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                // Pushes the texts and click intents right away.
                widgetManager.updateAppWidget(id, views);
            } catch (Exception e) {
                Logger3.error("WidgetProvider", "updateWidget: failed to update widget", e);
                ErrorReporter.report(e);
            }
        }

        @Override
        public void onDeleted(Context context, int[] appWidgetIds) {
            super.onDeleted(context, appWidgetIds);

            // Together with the two lines after it, this is the same as
            // deletion.onErrorResumeNext(errorMapper): deletion runs on IO and any error completes
            // normally.
            Completable deletion = Completable.fromAction(() -> deleteWidgets(appWidgetIds));
            Function<Throwable, CompletableSource> errorMapper = throwable -> fallbackObservableOnError(throwable);
            ObjectHelper.requireNonNull(errorMapper, "errorMapper is null");
            RxJavaPlugins.onAssembly(new CompletableResumeNext(deletion, errorMapper))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onDeleteComplete(), ErrorReporter::report);

            // Runs right after subscribing, so it may start before the rows are deleted.
            AlertsUtil.startActiveAlertWorkers();
        }

        private static void deleteWidgets(int[] appWidgetIds) throws Exception {
            Widget.WidgetApi.delete(appWidgetIds);
        }

        private static void onDeleteComplete() throws Exception {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

            String broadcastAction = intent.getAction();

            if (ACTION_FORCE_REFRESH.equals(broadcastAction)) {
                // Widget parcel placed by the refresh button intent in buildWidgetViews.
                Widget widget = intent.getParcelableExtra("widget");

                // A missing widget or channel shows the widget_no_id toast and stops.
                if (widget == null || widget.channel == null) {
                    int messageId = R.string.widget_no_id;
                    Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean connected = AppUtils.isNetworkConnected();
                if (!connected) {
                    int messageId = R.string.warning_network_not_available;
                    Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
                    return;
                }

                // No subscribeOn here, so refreshChannelDetails and its Toast run on the receiving
                // thread; only the stats request switches to IO.
                Completable.fromAction(() -> refreshChannelDetails(context, widget))
                    .subscribe(() -> onReceiveComplete(), ErrorReporter::report);
            }
        }

        private static void onReceiveComplete() throws Exception {

        }

        private static void refreshChannelDetails(Context context, Widget widget) throws Exception {
            try {
                int messageId = R.string.updating_widget;
                Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();

                Logger3.debug("WidgetProvider", "WidgetProvider - onReceive run() called");
                // Passes an age value of 30 seconds (30000 ms) for the stats; results go to
                // onCountLoaded, which does nothing.
                SocialRepository
                    .getInstance()
                    .getChannelStatsWithAge(widget.channel.channelId, TimeUnit.SECONDS.toMillis(30L))
                    .subscribeOn(Schedulers.io())
                    .subscribe(stats -> onCountLoaded(stats), ErrorReporter::report);
            } catch (Exception e) {
                Logger3.error("WidgetProvider", "WidgetProvider - run() called", e);
                int messageId = R.string.widget_no_id;
                Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
            }
        }

        private static void onCountLoaded(ChannelStats stats) throws Exception {

        }

        /**
         * Pairs the two zip results; buildWidgetViews treats a null channel as nothing to draw and
         * a null stats as no count.
         */
        public static final class ChannelDetails {
            final Channel channel;
            final ChannelStats stats;

            ChannelDetails(Channel channel, ChannelStats stats) {
                this.channel = channel;
                this.stats = stats;
            }
        }

        /**
         * Changes only the count text via partiallyUpdateAppWidget, leaving the widget's other
         * views in place; the condensed layout id only carries the count view. Any null argument
         * makes it a no-op.
         */
        public static void updateWidgetCount(BaseApplication context, Widget widget, ChannelStats stats) {
            if (context == null || widget == null || stats == null) {
                return;
            }
            int appWidgetId = widget.id;

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_condensed);
            views.setTextViewText(R.id.count, NumberFormat.getInstance().format(stats.subscriberCount));

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        }
    }
}
