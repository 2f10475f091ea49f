/*
 * Refreshes a single home-screen widget in the background. refreshWidget runs enqueueWidgetUpdate
 * on an io thread. That method enqueues a one-time, network-bound request that is named after the
 * widget id and carries that id as input. doWork reads the id back, loads the Widget row from the
 * database and passes it to WidgetActivity.WidgetProvider.updateWidget.
 */
package com.cyretra.ytb.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cyretra.ytb.ui.widget.WidgetActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.ErrorReporter;
import unnamed.Logger3;
import unnamed.AppUtils;
import unnamed.Widget;
import unnamed.WidgetTable;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import io.reactivex.schedulers.Schedulers;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import io.reactivex.Completable;
import androidx.work.WorkManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class MyWidgetWorker extends Worker {

    public MyWidgetWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void enqueueWidgetUpdate(Widget widget){

        // The pending check below uses the shared tag, so while any widget's request is
        // unfinished, requests for every other widget are dropped too.
        WorkManager scheduler = WorkManager.getInstance();

        // Do not schedule another work if already scheduled
        if (AppUtils.hasUnfinishedWork(scheduler, "MyWidgetWorker"))
            return;

            // Set the input data for the Worker...
            Data data = new Data.Builder().putInt("widgetId", widget.id).build();

            // This simply defines the Constraints for the Worker...
        Constraints constraints =
                new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();


        // The input carries the widget id under widgetId, which doWork reads back.
        OneTimeWorkRequest widgetService=
                new OneTimeWorkRequest.Builder(MyWidgetWorker.class)
                        .addTag("MyWidgetWorker")
                        .setInputData(data)
                        .setConstraints(constraints)
                        // linear backoff
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                        .build();


            // Unique work named by the widget id with KEEP, so a pending request for the same
            // widget is kept and this one is discarded.
            scheduler.beginUniqueWork(String.valueOf(widget.id), ExistingWorkPolicy.KEEP, Collections.singletonList(widgetService))
                    .enqueue();

    }

    public static void refreshWidget(Widget widget){
        Completable.fromAction(() -> runWidgetUpdate(widget))
                .subscribeOn(Schedulers.io())
                .subscribe(MyWidgetWorker::onWidgetRefreshed, ErrorReporter::report);
    }

    private static void runWidgetUpdate(Widget widget) throws Exception {
            enqueueWidgetUpdate(widget);
    }

    private static void onWidgetRefreshed() throws Exception {
    }

    @Override
    public final Result doWork() {

        try {
            int widgetId = -1;

            Data data = getInputData();
            // Reading the raw map and checking the type leaves widgetId at -1 when the key is
            // missing or is not an Integer.
            Object id = data.getKeyValueMap().get("widgetId");

            if(id instanceof Integer)
                widgetId = (int) id;

            if(widgetId != -1) {

                // A widget deleted since enqueueing yields null here; the run then succeeds
                // without updating anything.
                Widget widget = SQLite.select()
                        .from(Widget.class)
                        .where(WidgetTable.ID.eq(widgetId))
                        .querySingle();

                if (widget != null)
                    WidgetActivity.WidgetProvider
                            .updateWidget(getApplicationContext(), widget, null);
            }else{
                // The run still ends in success here, so missing input is only logged, never
                // retried.
                Logger3.errorMessage("MyWidgetWorker", "fetchAlertWidget() called with non exist data");

            }
        }catch (Exception e){
            Logger3.error("MyWidgetWorker", "onDoWork: ", e);
            // Any exception ends the work as failed, with no retry and only a log entry, not an
            // ErrorReporter report.
            return Result.failure();
        }

        return Result.success();
    }
}
