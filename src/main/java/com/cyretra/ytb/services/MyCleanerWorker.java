/*
 * Trims stored channel statistics every three days through a periodic WorkManager job.
 * scheduleCleanup runs enqueueCleanupWork on an io thread, which registers the unique request
 * unless one is already pending. doWork runs one raw SQL delete against the DatabaseSetup database
 * and asks for a retry if it throws.
 */
package com.cyretra.ytb.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.concurrent.TimeUnit;

import unnamed.DatabaseSetup;
import unnamed.ErrorReporter;
import unnamed.Logger3;
import unnamed.AppUtils;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import io.reactivex.schedulers.Schedulers;
import androidx.work.BackoffPolicy;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import io.reactivex.Completable;
import androidx.work.WorkManager;

public class MyCleanerWorker extends Worker {

    public MyCleanerWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void scheduleCleanup() {
        Completable.fromAction(MyCleanerWorker::enqueueCleanupWork)
                .subscribeOn(Schedulers.io())
                .subscribe(MyCleanerWorker::onCleanupScheduled, ErrorReporter::report);
    }

    private static void onCleanupScheduled() throws Exception {
    }

    public static void enqueueCleanupWork(){

        WorkManager scheduler = WorkManager.getInstance();

        // Do not schedule another work if already scheduled
        if (AppUtils.hasUnfinishedWork(scheduler, "MyCleanerWorker"))
            return;


        // No network constraint is set because the work only touches the local database.
        PeriodicWorkRequest work =
                new PeriodicWorkRequest.Builder(MyCleanerWorker.class,
                        3, TimeUnit.DAYS
                )
                        .addTag("MyCleanerWorker")
                        // linear backoff
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                        .build();

        // KEEP preserves an already enqueued request of this name, so its three-day schedule is
        // not restarted.
        scheduler.enqueueUniquePeriodicWork("MyCleanerWorker", ExistingPeriodicWorkPolicy.KEEP, work);
    }

    @Override
    public final Result doWork() {
        FlowCursor cursor = null;
        try {
            try {
                // Deletes each channelsStats row whose createdTime is not among the subquery's
                // values, one per channelId group; matching is on createdTime alone, so any row
                // sharing a kept time survives too.
                String query = "delete from channelsStats where createdTime not in (" +
                        "SELECT createdTime FROM channelsStats group by channelId " +
                        "order by createdTime desc)";

                cursor = FlowManager.getDatabase(DatabaseSetup.class)
                        .getDatabase()
                        .rawQuery(
                                query, null
                        );
                // rawQuery only prepares the statement and the cursor runs it when moved, so
                // without this step the delete would never execute.
                cursor.moveToFirst();
            } finally {
                // The cursor is closed whether or not the delete threw; the exception still
                // reaches the outer catch.
                if(cursor != null)
                    cursor.close();
            }

        }catch (Exception e){
            Logger3.error("MyCleanerWorker", "clear service failed", e);
            ErrorReporter.report(e);
            // Retry reschedules the run after the 30-second linear backoff.
            return Result.retry();
        }

        return Result.success();
    }
}
