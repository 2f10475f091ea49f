/*
 * Schedules a premium purchase check once a day has passed since the lastPremiumCheck time, using
 * a one-shot WorkManager job. validatePurchase acts only for a premium state and runs
 * enqueueValidation on an io thread. enqueueValidation re-checks the daily window and whether work
 * is pending, then enqueues a network-bound request. doWork tests the same window again and passes
 * the purchase to the billing manager's verifyPurchase.
 */
package com.cyretra.ytb.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cyretra.ytb.BaseApplication;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.ErrorReporter;
import unnamed.Logger3;
import unnamed.AppUtils;
import unnamed.PremiumState;
import unnamed.Subscriptions;
import androidx.work.OneTimeWorkRequest;
import io.reactivex.schedulers.Schedulers;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import io.reactivex.Completable;
import androidx.work.WorkManager;

public class MyPurchaseValidationWorker extends Worker {

    public MyPurchaseValidationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void scheduleValidation() {
        Completable.fromAction(MyPurchaseValidationWorker::cancelValidation)
                .subscribeOn(Schedulers.io())
                .subscribe(MyPurchaseValidationWorker::onValidationScheduled, ErrorReporter::report);
    }

    /**
     * The same test that gates enqueueing, applied to the application's current premium state.
     */
    public static boolean shouldValidate(){
        return isValidationDue(BaseApplication.getPremium());
    }

    private static void onValidationScheduled() throws Exception {
    }

    public static void validatePurchase(PremiumState premium) {

        if (!PremiumState.isPremiumState(premium))
            return;

        Completable.fromAction(() -> enqueueValidation(premium))
                .subscribeOn(Schedulers.io())
                .subscribe(MyPurchaseValidationWorker::onValidationEnqueued, ErrorReporter::report);
    }

    /**
     * lastPremiumCheck defaults to -1, so with no stored check the gap exceeds a day and a check
     * is due. Example: a check 20 hours ago gives 72,000,000 ms, below 86,400,000, so it is not
     * due. Non-premium states are never due.
     */
    private static boolean isValidationDue(PremiumState premium) {
        // initial validation
        long lastCheck = BaseApplication.getInstance().getAppComponent().getPrefsHelper()
                .getLong2("lastPremiumCheck", "sp_session", -1);

        long timeLimit = TimeUnit.DAYS.toMillis(1);

        return (System.currentTimeMillis() - lastCheck) >= timeLimit && PremiumState.isPremiumState(premium);
    }


    private static void enqueueValidation(PremiumState premium) throws Exception {

        WorkManager scheduler = WorkManager.getInstance();

        // Uses the application's current premium state at the moment of enqueueing.
        if (!isValidationDue(BaseApplication.getPremium()))
            return;

        // Do not schedule another work if already scheduled
        if (AppUtils.hasUnfinishedWork(scheduler, "MyPurchaseValidationWorker"))
            return;

        // Runs once, and only while a network connection is available.
        OneTimeWorkRequest validatePurchase = new OneTimeWorkRequest.Builder(MyPurchaseValidationWorker.class)
                .addTag("MyPurchaseValidationWorker")
                // linear backoff
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();

        // This is a plain enqueue, not unique work, so the tag check above is what keeps
        // duplicates out.
        scheduler.enqueue(Collections.singletonList(validatePurchase));
    }

    private static void onValidationEnqueued() throws Exception {
    }

    /**
     * Cancels every request with the tag, and only when one is still unfinished.
     */
    public static void cancelValidation() {
        WorkManager scheduler = WorkManager.getInstance();
        if (AppUtils.hasUnfinishedWork(scheduler, "MyPurchaseValidationWorker"))
            scheduler.cancelAllWorkByTag("MyPurchaseValidationWorker");
    }

    @Override
    public final Result doWork() {try {

            // The window is tested again at run time, since the premium state or last check time
            // can change while the request waits for a network.
            if (!isValidationDue(BaseApplication.getPremium()))
                return Result.success();

            // Validate purchase
            Subscriptions.subscribe(BaseApplication.getInstance()
                            .getAppComponent()
                    .getBillingManager()
                    .verifyPurchase(BaseApplication.getPremium().getPurchase()));

        }catch (Exception e){
            Logger3.error("MyPurchaseValidationWorker", "purchase validation failed", e);
            ErrorReporter.report(e);
            // Failure ends the work without retry; a later validatePurchase call can enqueue it
            // again.
            return Result.failure();
        }

        return Result.success();
    }
}
