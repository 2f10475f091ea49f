/*
 * Shows a channel's subscriber count on a Quick Settings tile and refreshes it when the tile
 * starts listening or is tapped. Both events go through one subject, which lets through at most
 * one event every two seconds and handles it on an I/O thread in refreshCount. That method first
 * shows cached database values, then asks the repository for fresh stats and the channel and zips
 * them into updateTileStats to rewrite the label. Failures raise a toast through the handler and
 * are logged. The single disposable holds the latest request, so a new refresh or onStopListening
 * can cancel it.
 */
package com.cyretra.ytb.services;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.cyretra.ytb.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;
import unnamed.Channel;
import unnamed.ChannelStats;
import unnamed.CommonUtils;
import unnamed.Logger3;
import unnamed.SocialRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;

@TargetApi(Build.VERSION_CODES.N)
public class SubscriberTileService extends TileService implements Handler.Callback {
    private String tag = SubscriberTileService.class.getSimpleName();

    private Handler handler;
    private PublishSubject<Object> subject;
    /**
     * Holds the latest stats request; it is replaced on each refresh and disposed when the tile
     * stops listening, so at most one request updates the tile at a time.
     */
    Disposable disposable;

    /**
     * Called from the zip function once both stats and channel have arrived; a null stats leaves
     * the label unchanged, and the stats are passed on to the subscriber.
     */
    private ChannelStats updateTileStats(Tile qsTile, ChannelStats stats, Channel channel) throws Exception {
        if (stats != null) {
            setTileLabel(qsTile, channel != null ? channel.title : null, stats.subscriberCount);
        }
        return stats;
    }

    /**
     * Puts the title and the count on two lines, or the count alone when there is no title, then
     * pushes the label to the tile.
     */
    private static void setTileLabel(Tile tile, String channelTitle,long subscribersCount) {
        String label;

        if (CommonUtils.isNullOrEmpty(channelTitle)) {
            label = NumberFormat.getInstance().format(subscribersCount);
        } else {
            // long titles are cut to keep the tile label short
            String channelTitleTrimmed = channelTitle.length() > 15 ? channelTitle.substring(0, 10) : channelTitle;
            // Example: a 20-character title keeps its first 10 characters, so
            // "ABCDEFGHIJKLMNOPQRST" with 1234567 subscribers gives "ABCDEFGHIJ\n1,234,567" in an
            // English locale, while titles of up to 15 characters stay whole.
            label = String.format(Locale.getDefault(), "%s\n%s",
                    channelTitleTrimmed,
                    NumberFormat.getInstance().format(subscribersCount));
        }
        tile.setLabel(label);
        tile.updateTile();
    }

    /**
     * Success consumer for the stats stream; the label is already set inside the zip function, so
     * nothing is left to do here.
     */
    private static void acceptStats(ChannelStats stats) throws Exception { }

    /**
     * Only a tap sends the Handler itself, so a tap shows a loading toast while the false sent by
     * onStartListening does not.
     */
    private void refreshCount(Object o) throws Exception {
        if(o instanceof Handler) {
            Handler h = (Handler)o;
            h.sendEmptyMessage(R.string.loading);
        }
        String channelId = AppPreferences.getChannelId(this);
        // Without a saved channel there is nothing to query; the user gets a toast and the tile
        // keeps its current label.
        if (CommonUtils.isNullOrEmpty(channelId)) {
            handler.sendEmptyMessage(R.string.no_channel_to_update);
        } else {
            final Tile qsTile = this.getQsTile();

            // show the cached values first, then refresh from the repository
            final ChannelStats stats = ChannelStats.ChannelStatsQueries.queryByChannelId(channelId).querySingle();
            // Cached values from the local database appear at once; when no cached row exists, the
            // label waits for the network result.
            if (stats != null) {
                Channel channel = Channel.ChannelQueries.queryByChannelId(stats.channelId).querySingle();
                setTileLabel(qsTile, channel != null ? channel.title : null, stats.subscriberCount);
            }

            SocialRepository repository = SocialRepository.getInstance();
            // Cancels an earlier request that is still running, so an older result cannot
            // overwrite the newer one.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // zipWith pairs one item from each source, so the label changes only once both the
            // stats and the channel are available.
            disposable = repository.getChannelStats(channelId)
                    .zipWith(repository.getChannelOrCache(channelId), (s, channel) -> updateTileStats(qsTile, s, channel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> onCountError(throwable))
                    .subscribe(stats1 -> SubscriberTileService.acceptStats(stats1), throwable -> logCountError(throwable));
        }
    }

    /**
     * Error consumer of the subscription; doOnError has already sent the error toast before this
     * logs the throwable.
     */
    private void logCountError(Throwable throwable) throws Exception {
        Logger3.error(tag,"cant getSubscribersCount:",throwable);
    }

    private void onCountError(Throwable throwable) throws Exception {
        handler.sendEmptyMessage(R.string.load_error);
    }

    private void logCreateError(Throwable throwable) throws Exception {
        Logger3.error(tag, "Tile onCreate failed",throwable);
    }

    @Override
    public boolean handleMessage(Message message) {
        Toast.makeText(this,message.what,Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onClick() {
        AnalyticsEvent.logClick("tile");

        Logger3.debug(tag, "SubscriberTileService - onClick() called");

        subject.onNext(handler);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (handler == null) {
            // The Handler(Callback) constructor binds to the looper of the thread running
            // onCreate, so messages sent from the I/O thread show their toasts on that thread.
            handler = new Handler(this);
        }

        subject = PublishSubject.create();
        // throttleFirst passes the first event and ignores the rest for two seconds; observeOn
        // then keeps the database and repository calls on Schedulers.io().
        subject.throttleFirst(2L, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(
            o -> refreshCount(o),
                throwable -> logCreateError(throwable));
        }

    @Override
    public void onStartListening(){
        subject.onNext(false);
    }

    @Override
    public void onStopListening(){
        // Disposing stops a pending result from updating the tile after it stops listening;
        // nulling the field lets the next refresh start fresh.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
        super.onStopListening();
    }

    @Override
    public void onTileAdded() {
        AnalyticsEvent.builderWithItem("view_item","tile","added").log();
        super.onTileAdded();
    }

    @Override
    public void onTileRemoved() {
        AnalyticsEvent.builderWithItem("view_item","tile","remove").log();
        super.onTileRemoved();
    }
}
