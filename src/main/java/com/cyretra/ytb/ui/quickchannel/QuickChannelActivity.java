/*
 * Shows a channel's quick-action card as a floating panel that grows out of the tapped view and
 * shrinks away before the screen closes. start2 packs the channel, an optional transition name and
 * the view's on-screen rectangle into the launch intent. onCreate hands that rectangle to the
 * FloatingChildLayout and starts the enter animation once layout has run. Back presses and outside
 * taps go through dismiss, which plays the exit animation, waits for a redraw, then finishes 60 ms
 * later with no window animation. The layout's backgroundState and childState fields are shared
 * with the layout: this class moves them from 0 to 1 on enter and to 3 on exit.
 */
package com.cyretra.ytb.ui.quickchannel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.components.FloatingChildLayout;
import com.cyretra.ytb.ui.channelphoto.ViewChannelPhotoActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageActivity;

import java.util.UUID;

import unnamed.AnalyticsEvent;
import unnamed.SkipThemeMarker;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import unnamed.DialogHelper;
import unnamed.CommonUtils;
import unnamed.EnterAnimationListener;
import unnamed.PreDrawListener;
import unnamed.Channel;
import unnamed.ChannelStats;
import unnamed.ChannelResource;
import unnamed.ChannelActionsBaseBinding;
import unnamed.QrCodeShareActions;
import unnamed.ChannelInfoFragment;

public class QuickChannelActivity extends MvpActivity implements SkipThemeMarker, QrCodeShareActions {
    public ChannelInfoFragment presenter;
    private FloatingChildLayout childLayout;

    /**
     * Does nothing for a null channel. The source bounds are the view's screen rectangle shrunk by
     * its padding, with 0.5 added before truncating to int. For example, a view at x=100 that is
     * 48 px wide with 4 px side padding gives left=104 and right=144.
     */
    public static void start2(Context context, View v, Channel channel) {
        if (channel == null) return;
        final Intent intent = new Intent(context, QuickChannelActivity.class);
        intent.putExtra("channel", channel);
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A fresh random name each launch keeps the shared-element name unique among
                // views. It is set only on API 21 and later.
                final String s = UUID.randomUUID().toString();
                ViewCompat.setTransitionName(v, s);
                intent.putExtra("transitionName", s);
            }
            Rect bounds;
            if (v == null) {
                bounds = null;
            } else {
                final int[] array = new int[2];
                v.getLocationOnScreen(array);
                final Rect rect = new Rect();
                rect.left = (int)(array[0] + 0.5f) + v.getPaddingLeft();
                rect.top = (int)(array[1] + 0.5f) + v.getPaddingTop();
                rect.right = (int)(array[0] + v.getWidth() + 0.5f) - v.getPaddingRight();
                rect.bottom = (int)(array[1] + v.getHeight() + 0.5f) - v.getPaddingBottom();
                bounds = rect;
            }
            intent.setSourceBounds(bounds);
        }
        // The system animation is turned off because the floating layout plays its own reveal.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_quick_channel;
    }

    @Override
    public final Toolbar findToolbar() {
        return null;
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
        return "QuickChannel";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The inflated layout must be a ChannelActionsBaseBinding with a floatingLayout, or this
        // cast fails.
        childLayout = ((ChannelActionsBaseBinding) binding).floatingLayout;
        childLayout.setOnOutsideTouchListener((view, motionEvent) -> onOutsideTouch(view, motionEvent));
        final Rect sourceBounds = intent.getSourceBounds();
        // Without source bounds, no target rectangle is set and circular reveal is not turned on
        // here.
        if (sourceBounds != null) {
            childLayout.setChildTargetScreen(sourceBounds);
            childLayout.setCircularReveal(true);
        }
        View view = childLayout;
        // The enter animation is handed to a global layout listener, so it starts only after the
        // view has been laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new EnterAnimationListener(view, () -> runEnterAnimation()));
    }

    @Override
    public void onBackPressed() {
        dismiss(true);
    }

    /**
     * Every outside touch is consumed. It dismisses only while isChildShown is true.
     */
    private boolean onOutsideTouch(View view, MotionEvent motionEvent) {
        if (childLayout.isChildShown())
            dismiss(true);
        return true;
    }

    /**
     * Each part starts only from state 0 and moves to 1, so another call cannot restart an
     * animation that already began.
     */
    private void runEnterAnimation() {
        FloatingChildLayout layout = childLayout;
        if (layout.backgroundState == 0) {
            layout.backgroundState = 1;
            layout.backgroundInAnimator.setDuration(layout.animationDuration).start();
        }
        if (layout.childState == 0) {
            layout.childState = 1;
            layout.animateChild(false, () -> {});
        }
    }

    @Override
    public final void confirmUnsubscribe(Channel channel, String title) {
        // Only the dialog's positive action reaches removeFavorite.
        DialogHelper.buildConfirmDialog(this, title, (dialogInterface, i) -> {
            removeFavorite(title, dialogInterface, i);
        }).show();
    }

    /**
     * Clears the favorite flag on the presenter's channelId, not on the channel given to
     * confirmUnsubscribe. Nothing happens when the title is null or empty.
     */
    private void removeFavorite(String title, DialogInterface dialogInterface, int i) {
        ChannelInfoFragment channelPresenter = presenter;
        if (CommonUtils.isNotNullOrEmpty(title)) {
            AnalyticsEvent.logClick("quickChannelRemoveFavorite");
            channelPresenter.repository.setChannelFavorite(channelPresenter.channelId, false);
        }
    }

    @Override
    public final void showQrCode(Channel channel, View view) {
        DialogHelper.onPremiumGate(channel, view);
    }

    @Override
    public final void showChannelInfo(String channelId, String title, String thumbnail, String customUrl, String transitionName) {
        // The photo screen opens only while the card's child is shown, and it uses iconView as the
        // source view.
        if (((ChannelActionsBaseBinding) binding).floatingLayout.isChildShown()) {
            ViewChannelPhotoActivity.start(this, ((ChannelActionsBaseBinding) binding).iconView, channelId, title, thumbnail, customUrl, transitionName, false, 0.5f);
        }
    }

    /**
     * With true, the panel's own exit animation runs. With false, the activity finishes through
     * the platform's transition instead. A background still entering is reversed from where it
     * stands, so it does not jump. Otherwise the out-animator plays. A child in state 1 or 2 moves
     * to 3, and its exit animation ends in showAlreadyOwned.
     */
    public final void dismiss(boolean b) {
        if (b) {
            FloatingChildLayout layout = childLayout;
            boolean animating = true;
            if (layout.backgroundState == 1) {
                layout.backgroundState = 3;
                if (layout.backgroundInAnimator.isRunning()) {
                    layout.backgroundInAnimator.reverse();
                } else {
                    layout.backgroundOutAnimator.setDuration(layout.animationDuration).start();
                }
            }
            FloatingChildLayout layout1 = childLayout;
            if (layout1.childState != 1 && layout1.childState != 2) {
                animating = false;
            } else {
                layout1.childState = 3;
                layout1.child.invalidate();
                layout1.animateChild(true, () -> showAlreadyOwned());
            }
            // Without a running exit animation there is nothing to wait for.
            if (!animating) {
                finish();
            }
            return;
        }
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public final void shareChannel(Channel channel, View view) {
        // The subscriber count comes from the stored ChannelStats row for this channel, or 0 when
        // there is none.
        final ChannelStats channelStats = (ChannelStats)ChannelStats.ChannelStatsQueries.queryByChannelId(channel.channelId).querySingle();
        final long subscriberCount = (channelStats != null) ? channelStats.subscriberCount : 0L;
        ChannelResource.BrandingSettings.BrandingImages images;
        String s;
        // Uses the HD mobile banner when it is non-empty, else the plain mobile banner. Missing
        // branding or images give a null banner.
        if (channel.brandingSettings == null) {
            s = null;
        } else if ((images = channel.brandingSettings.image) == null) {
            s = null;
        } else {
            s = (CommonUtils.isNotNullOrEmpty(images.bannerMobileHdImageUrl) ? images.bannerMobileHdImageUrl : images.bannerMobileImageUrl);
        }
        ShareImageActivity.start(view.getContext(), channel.title, channel.highThumbnail, s, subscriberCount);
    }

    private void showAlreadyOwned() {
        // Runs after the child's exit animation. It forces a redraw and waits for the next
        // pre-draw pass before scheduling the finish.
        childLayout.invalidate();
        View view = childLayout;
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(view, () -> scheduleFinish()));
    }

    private void scheduleFinish() {
        // Posts to the main looper so the finish runs 60 ms later on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> finishWithoutAnimation(), 60L);
    }

    private void finishWithoutAnimation() {
        finish();
        // Calling this right after finish suppresses the system's close animation, since the panel
        // has already animated out.
        overridePendingTransition(0, 0);
    }
}
