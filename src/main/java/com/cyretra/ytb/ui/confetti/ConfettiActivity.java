/*
 * start packs the channel title and subscriber count into extras for the view model. onCreate adds
 * the drag listener and queues the confetti emitter on the view. The presenter field reaches the
 * base class through getPresenter.
 */
package com.cyretra.ytb.ui.confetti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.components.ElasticDragDismissFrameLayout;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import unnamed.ChannelHeaderView;
import unnamed.ChannelHeaderViewModel;
import unnamed.ConfettiBinding;
import unnamed.LifecycleView;
import unnamed.MvpActivity;

/**
 * Celebrates a channel: its title and subscriber count under falling confetti. Dragging the
 * screen away closes it.
 */
public class ConfettiActivity extends MvpActivity implements ChannelHeaderView {
    public ChannelHeaderViewModel presenter;

    /**
     * The title and count travel as extras, which the view model reads as its arguments.
     */
    public static void start(Activity activity, String channelTitle, long channelSubscribers) {
        final Intent intent = new Intent(activity, ConfettiActivity.class);
        intent.putExtra("channelTitle", channelTitle);
        // This is a long extra, so a reader must use getLongExtra to get the count back.
        intent.putExtra("channelSubscribers", channelSubscribers);
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_confetti;
    }

    @Override
    public final Toolbar findToolbar() {
        return ((ConfettiBinding) binding).toolbar;
    }

    @Override
    public final void initView() {
        presenterHolder.inject(this);
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public final String getScreenName() {
        return "Confetti";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConfettiBinding confettiBinding = (ConfettiBinding) binding;
        confettiBinding.dragDismissLayout.addDragListener(new ElasticDragDismissFrameLayout.WindowColorDragListener(this));
        final KonfettiView konfettiView = confettiBinding.konfettiView;
        // Posted so the view has its width; the confetti falls from just above the top edge.
        konfettiView.post(() -> konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.RED)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L));
    }
}
