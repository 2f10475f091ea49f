/*
 * Refreshes the stats of the channel attached to a home screen widget; the service is started with
 * a parcelable Widget in the "widget" extra. onStartCommand pushes each widget into a subject.
 * onCreate wraps that stream in a time-interval operator and handles each item on an I/O thread in
 * handleWidgetUpdate. That method saves the widget's channel through the DBFlow model adapter,
 * requests fresh stats from the repository and stops the service on the first result. Progress and
 * errors reach the user as toasts through a handler whose messages carry string resource ids.
 */
package com.cyretra.ytb.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.cyretra.ytb.R;

import java.util.concurrent.TimeUnit;

import unnamed.ErrorReporter;
import unnamed.Logger3;
import unnamed.CommonUtils;
import unnamed.SocialRepository;
import unnamed.Channel;
import unnamed.ChannelStats;
import unnamed.Widget;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableTimeInterval;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class WidgetService extends Service implements Handler.Callback {
    private String tag = WidgetService.class.getSimpleName();

    private Handler handler;
    private PublishSubject<Widget> subject;

    /**
     * Stops the service as soon as stats arrive; the stats themselves are not read here.
     */
    private void stopOnResult(ChannelStats stats) throws Exception {
        stopSelf();
    }

    private void handleWidgetUpdate(Widget w)  throws Exception {
        handler.sendEmptyMessage(R.string.loading);
        // If the widget, its channel or the channel id is missing, the user gets a toast and no
        // request is made.
        if(w == null ||
                w.channel == null ||
                CommonUtils.isNullOrEmpty(w.channel.channelId)){
            this.handler.sendEmptyMessage(R.string.no_channel_to_update);
        }else {
            // store the widget's channel before refreshing its stats
            ModelAdapter<Channel> channelAdapter = FlowManager.getModelAdapter(Channel.class);
            Channel channel = w.channel;

            // Writes through the database that owns the Channel table, found from the adapter's
            // model class, so the channel row is stored before stats for its id are fetched.
            DatabaseWrapper writable = FlowManager.getDatabaseForTable(channelAdapter.getModelClass()).getDatabase();
            channelAdapter.save(channel, writable);

            String channelId = w.channel.channelId;
            SocialRepository repository = SocialRepository.getInstance();
            // doOnError sends the error toast first, then the subscribe error consumer hands the
            // same throwable to ErrorReporter.
            repository.getChannelStats(channelId)
            .doOnError(throwable -> onUpdateError(throwable))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(channelStats -> stopOnResult(channelStats), ErrorReporter::report);
        }
    }

    private void onUpdateError(Throwable e) throws Exception {
        handler.sendEmptyMessage(R.string.load_error);
    }

    @Override
    public boolean handleMessage(Message message) {
        Toast.makeText(this,message.what,Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (handler == null) {
            // Bound to the looper of the thread running onCreate, so sendEmptyMessage calls from
            // the I/O thread still show their toasts on that thread.
            handler = new Handler(this);
        }

        this.subject = PublishSubject.create();
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // ObservableTimeInterval wraps each Widget with the time since the previous one, measured
        // on the computation scheduler, and is passed through RxJavaPlugins.onAssembly the way
        // timeInterval does; only value() is read downstream.
        RxJavaPlugins.onAssembly(new ObservableTimeInterval<Widget>(subject, unit, scheduler))
                .observeOn(Schedulers.io())
                .subscribe(widget -> handleWidgetUpdate(widget.value()),
                        throwable -> ErrorReporter.report(throwable));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The loading toast is sent even when the intent or its widget is missing, in which case
        // nothing is pushed to the subject.
        handler.sendEmptyMessage(R.string.loading);
        if(intent != null) {
            Widget w = intent.getParcelableExtra("widget");
            if(w != null) {
                subject.onNext(w);
            }else {
                Logger3.errorMessage(tag, "WidgetService onStartCommand widget parcel is null");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
