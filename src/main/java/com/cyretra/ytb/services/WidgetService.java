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

import unnamed.gqc;
import unnamed.grh;
import unnamed.grq;
import unnamed.Logger3;
import unnamed.CommonUtils;
import unnamed.SocialRepository;
import unnamed.Channel;
import unnamed.ChannelStats;
import unnamed.Widget;
import unnamed.hnc;
import unnamed.hnh;
import unnamed.hok;
import unnamed.hqw;
import unnamed.hss;
import unnamed.hst;
import unnamed.hsu;
import unnamed.ue11;

public class WidgetService extends Service implements Handler.Callback {
    private String tag = WidgetService.class.getSimpleName();

    private Handler handler;
    private hsu<Widget> subject;

    /**
     * The service stops itself after the first successful stats result. On error it keeps running.
     */
    private void stopOnResult(ChannelStats stats) throws Exception {
        stopSelf();
    }

    private void handleWidgetUpdate(Widget w)  throws Exception {
        handler.sendEmptyMessage(R.string.loading);
        // A missing widget, channel or channel id only produces a toast; nothing is stored or
        // fetched.
        if(w == null ||
                w.channel == null ||
                CommonUtils.isNullOrEmpty(w.channel.channelId)){
            this.handler.sendEmptyMessage(R.string.no_channel_to_update);
        }else {
            // store the widget's channel before refreshing its stats
            grh channelAdapter = FlowManager.ͺ(Channel.class);
            Channel channel = w.channel;

            grq writable = FlowManager.ˋ(channelAdapter.ʾ()).ᐝ();
            channelAdapter.ˉ().ˊ(writable, gqc.ˊ().ˊ(channelAdapter.ʾ())
                    .ˊ(channelAdapter.ˊ(channel))
                    .ˊ(), channel);

            // Stats are fetched after the channel row is written.
            String channelId = w.channel.channelId;
            SocialRepository repository = SocialRepository.getInstance();
            repository.getChannelStats(channelId)
            .ˋ(throwable -> onUpdateError(throwable))
            .ˊ(hnh.ˊ())
            .ˊ(channelStats -> stopOnResult(channelStats), ue11::ˊ);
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

        // Created before the subject pipeline, since handleWidgetUpdate and onUpdateError post to
        // it.
        if (handler == null) {
            handler = new Handler(this);
        }

        this.subject = hsu.ˎ();
        TimeUnit unit = TimeUnit.SECONDS;
        hnc scheduler = hst.ˊ();
        hok.ˊ(unit, "unit is null");
        hok.ˊ(scheduler, "scheduler is null");
        hss.ˊ(new hqw<Widget>(subject, unit, scheduler))
                .ˋ(hst.ˋ())
                .ˊ(widget -> handleWidgetUpdate(widget),
                        throwable -> ue11.ˊ(throwable));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.sendEmptyMessage(R.string.loading);
        // The default return of onStartCommand lets the system restart the service with a null
        // intent. That case only shows the loading toast.
        if(intent != null) {
            Widget w = intent.getParcelableExtra("widget");
            if(w != null) {
                // Each widget parcel is handed to the subject. A missing parcel is logged and no
                // refresh is done for it.
                subject.c_(w);
            }else {
                Logger3.errorMessage(tag, "WidgetService onStartCommand widget parcel is null");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
