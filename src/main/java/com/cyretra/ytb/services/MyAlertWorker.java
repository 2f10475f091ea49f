/*
 * Keeps a periodic background job that refreshes channel statistics for alerts and home-screen
 * widgets. scheduleAlerts runs enqueueAlertWork on an RxJava io thread. That method registers a
 * unique 15-minute periodic request that needs a network connection, and cancelAlerts removes it
 * by tag. On each run, doWork first requests stats for every channel with unachieved alerts, then
 * for widget channels not already covered, so a channel in both sets is requested once, with the
 * 10-minute argument.
 */
package com.cyretra.ytb.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AlertRecord2;
import unnamed.ErrorReporter;
import unnamed.Logger3;
import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.SocialRepository;
import unnamed.Subscriptions;
import unnamed.Widget;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import io.reactivex.schedulers.Schedulers;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import io.reactivex.Completable;
import androidx.work.WorkManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class MyAlertWorker extends Worker {

    public MyAlertWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void scheduleAlerts() {
        // Enqueueing queries and writes WorkManager state, so it runs on an io thread; any
        // exception goes to ErrorReporter instead of reaching the caller.
        Completable.fromAction(MyAlertWorker::enqueueAlertWork)
                .subscribeOn(Schedulers.io())
                .subscribe(MyAlertWorker::onAlertsScheduled, ErrorReporter::report);
    }

    public static void cancelAlerts(){
        WorkManager scheduler = WorkManager.getInstance();
        scheduler.cancelAllWorkByTag("MyAlertService");
    }

    private static void onAlertsScheduled() throws Exception {
    }

    public static void enqueueAlertWork(){

        WorkManager scheduler = WorkManager.getInstance();

        // Do not schedule another work if already scheduled
        if (AppUtils.hasUnfinishedWork(scheduler, "MyAlertService"))
            return;


        Constraints constraints =
                new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();


        // 15 minutes is WorkManager's minimum periodic interval; with the linear policy the 30 s
        // backoff grows as 30 s, 60 s, 90 s on later attempts.
        PeriodicWorkRequest alertService =
                new PeriodicWorkRequest.Builder(MyAlertWorker.class, 15, TimeUnit.MINUTES
                )
                        .addTag("MyAlertService")
                        .setConstraints(constraints)
                        // linear backoff
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                        .build();

        // KEEP leaves an existing request with this unique name untouched, so calling again cannot
        // restart the period.
        scheduler.enqueueUniquePeriodicWork("MyAlertService", ExistingPeriodicWorkPolicy.KEEP, alertService);
    }

    @Override
    public final Result doWork() {
        try {

            // Channel ids with alerts not yet reached; the result may be null or empty, and both
            // cases are checked before use here and in the widget loop.
            HashSet<String> unachievedIds =
                AlertRecord2.AlertQuery.fetchUnachievedChannelIds();

            // get channels with unachieved alerts
            if (CommonUtils.isNotEmpty(unachievedIds))
                for (String channelId : unachievedIds)
                    Subscriptions.subscribe(
                            SocialRepository.getInstance()
                                    .getChannelStatsWithAge(
                                            channelId,
                                            TimeUnit.MINUTES.toMillis(10)
                                    )
                    );

            // get channel of active widgets
            List<Widget> widgets = SQLite.select().from(Widget.class).queryList();

            // Widget channels get an age argument of 30 minutes (1,800,000 ms) instead of 10;
            // widgets without a channel, and channels already requested above, are skipped.
            if (CommonUtils.isNotEmpty(widgets))
                for (Widget widget : widgets)
                    if (widget.channel != null && (unachievedIds == null || !unachievedIds.contains(widget.channel.channelId)))
                        Subscriptions.subscribe(
                                SocialRepository.getInstance()
                                        .getChannelStatsWithAge(
                                                widget.channel.channelId,
                                                TimeUnit.MINUTES.toMillis(30)
                                        )
                        );
        }catch (Exception e){
            // Failures are logged and reported, but the run still ends in success, so WorkManager
            // does not retry and the next period tries again.
            Logger3.error("MyAlertService", "alert service failed", e);
            ErrorReporter.report(e);
        }

        return Result.success();
    }
}
