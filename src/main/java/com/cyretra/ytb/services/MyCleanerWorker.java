package com.cyretra.ytb.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.concurrent.TimeUnit;

import unnamed.BackoffPolicy;
import unnamed.DatabaseSetup;
import unnamed.ErrorReporter;
import unnamed.FlowCursor;
import unnamed.Logger3;
import unnamed.Observables;
import unnamed.AppUtils;
import unnamed.PeriodicWorkSpec;
import unnamed.SchedulerProvider;
import unnamed.TaskScheduler;
import unnamed.WorkPolicyMode;

/**
 * Periodic worker that prunes the channelsStats table every 3 days; it has no network constraint
 * because it only touches the local database.
 */
public class MyCleanerWorker extends Worker {

    public MyCleanerWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void scheduleCleanup() {
        Observables.fromCallable(MyCleanerWorker::enqueueCleanupWork)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(MyCleanerWorker::onCleanupScheduled, ErrorReporter::report);
    }

    private static void onCleanupScheduled() throws Exception {
    }

    public static void enqueueCleanupWork(){

        TaskScheduler scheduler = TaskScheduler.getInstance();

        // Do not schedule another work if already scheduled
        if (AppUtils.hasUnfinishedWork(scheduler, "MyCleanerWorker"))
            return;


        PeriodicWorkSpec work =
                new PeriodicWorkSpec.Builder(MyCleanerWorker.class,
                        3, TimeUnit.DAYS
                )
                        .addTag("MyCleanerWorker")
                        // linear backoff
                        .ˊ(BackoffPolicy.LINEAR, TimeUnit.MILLISECONDS)
                        .build();

        // KEEP keeps an existing schedule, so enqueueing again does not push the next run back.
        scheduler.enqueueUnique("MyCleanerWorker", WorkPolicyMode.KEEP, work);
    }

    @Override
    public final Result doWork() {
        FlowCursor cursor = null;
        try {
            try {
                String query = "delete from channelsStats where createdTime not in (" +
                        "SELECT createdTime FROM channelsStats group by channelId " +
                        "order by createdTime desc)";

                cursor = FlowManager.ˎ(DatabaseSetup.class)
                        .ᐝ()
                        .ˎ(
                                query
                        );
                // The result rows are never read. The finally block closes the cursor even when
                // the statement throws.
                cursor.moveToFirst();
            } finally {
                if(cursor != null)
                    cursor.close();
            }

        }catch (Exception e){
            Logger3.error("MyCleanerWorker", "clear service failed", e);
            ErrorReporter.report(e);
            // Retry, unlike the alert worker, so a failed cleanup is attempted again under the
            // backoff set above.
            return Result.retry();
        }

        return Result.success();
    }
}
