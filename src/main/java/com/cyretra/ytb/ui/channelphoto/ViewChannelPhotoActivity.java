/*
 * Full-screen viewer for a channel's photo that opens with a shared element transition from a
 * thumbnail on the calling screen. The static start methods pack the channel fields and transition
 * settings into intent extras. When the caller is QuickChannelActivity, they dismiss it at a time
 * that depends on the platform version. onCreate reads those extras to set up fade and image
 * transforms before the window is built, and it postpones the enter transition until Glide has
 * loaded the thumbnail into imageView. At the end of the fade it hands the transition name over to
 * photoView. The save menu item goes through ChannelPhotoPermissions, and startSharing hands the
 * title, channel URL and thumbnail URL to a share task.
 */
package com.cyretra.ytb.ui.channelphoto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;

import unnamed.SkipThemeMarker;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import unnamed.ChangeImageTransform;
import unnamed.TransitionUtils;
import unnamed.YouTubeLinks;
import unnamed.Channel;
import unnamed.PhotoViewerBaseBinding;
import unnamed.ChannelPhotoShareTask;
import unnamed.ChannelPhotoPermissions;
import unnamed.ChannelDetailsView;
import unnamed.ChannelDetailsViewModel;

public class ViewChannelPhotoActivity extends MvpActivity implements SkipThemeMarker,ChannelDetailsView {

    /**
     * Injected by presenterHolder in initView and returned from getPresenter.
     */
    public ChannelDetailsViewModel presenter;
    /**
     * The binding is cast to PhotoViewerBaseBinding throughout, so the layout from getLayoutResId
     * has to produce that binding type or the casts fail.
     */
    @Override public final Toolbar findToolbar() { return ((PhotoViewerBaseBinding)binding).toolbar; }
    @Override public final int getLayoutResId() {
        return R.layout.activity_view_channel_photo;
    }

    @Override public final void initView() {
        presenterHolder.inject(this);
    }

    @Override public final LifecycleView getPresenter(){
        return presenter;
    }
    /**
     * Uses the channel's high thumbnail as the photo, starts with a circular image and forces no
     * start alpha; a null channel opens nothing.
     */
    public static void start(Activity activity, View photo,
                                        Channel channel,String tn) {
        if(channel == null){
            return;
        }
        // The channel's customUrl goes into the parameter named channelPublishedAt, which is
        // stored under the "customUrl" extra.
        start(activity, photo,channel.channelId,channel.title,
                channel.highThumbnail,channel.customUrl,tn,true,0.0F);
    }

    public static void start(Activity activity, View sharedView,
                                           String channelId, String channelTitle,
                                           String channelPhotoUrl, String channelPublishedAt,
                                           String transitionName, boolean startCircular,
                                           float startTransitionAlpha) {
        // Without an activity or a photo URL there is nothing to show, so nothing is started.
        if (activity == null || TextUtils.isEmpty(channelPhotoUrl)) return;

        Intent intentStart = new Intent(activity, ViewChannelPhotoActivity.class);
        intentStart.putExtra("channelId", channelId);
        intentStart.putExtra("channelTitle", channelTitle);
        intentStart.putExtra("thumbnailUrl", channelPhotoUrl);
        intentStart.putExtra("customUrl",channelPublishedAt);

        // Transition extras are added only when a shared element animation is possible; otherwise
        // onCreate reads their defaults: no name, not circular, alpha 0.
        if (Build.VERSION.SDK_INT >= 21 && sharedView != null) {
            intentStart.putExtra("transitionName", transitionName);
            intentStart.putExtra("startCircular", startCircular);
            intentStart.putExtra("startTransitionAlpha", startTransitionAlpha);

            ActivityCompat.startActivity(activity, intentStart,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            sharedView, TextUtils.isEmpty(transitionName) ?
                                    activity.getString(R.string.thumbnail) : transitionName)
                            .toBundle()
            );

            // On API 24 and up, the quick channel is dismissed right after the start call.
            if (Build.VERSION.SDK_INT >= 24) {
                if (activity instanceof QuickChannelActivity) {
                    ((QuickChannelActivity) activity).dismiss(false);
                }
                return;
            }

            // older versions close the quick channel only after the transition had time to run
            if (activity instanceof QuickChannelActivity) {
                // The delay is the platform's medium animation duration, read from resources; the
                // instanceof check above makes the cast in closeQuickChannel valid.
                new Handler(Looper.getMainLooper()).postDelayed(() -> closeQuickChannel(activity),
                        activity.getResources().getInteger(android.R.integer.config_mediumAnimTime));
            }
        }else{
            // Plain start without a transition, and the quick channel is dismissed at once.
            activity.startActivity(intentStart);
            if (activity instanceof QuickChannelActivity) {
                ((QuickChannelActivity) activity).dismiss(false);
            }
        }
    }

    /**
     * The cast fails for any activity that is not a QuickChannelActivity, so callers check the
     * type first.
     */
    private static void closeQuickChannel(Activity activity) {
        ((QuickChannelActivity) activity).dismiss(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Everything before super.onCreate configures the window, because requestFeature has to run
     * before content is added; the binding is used only after super.onCreate.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        final String transitionNameExtra = getIntent().getStringExtra("transitionName");
        final boolean startCircular = getIntent().getBooleanExtra("startCircular", false);
        // A value of 0 means the fade's default starting alpha is kept.
        final float startTransitionAlpha = getIntent().getFloatExtra("startTransitionAlpha", 0.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            // Overriding captureStartValues stores the caller's alpha under the key Fade reads for
            // its starting transition alpha, so the fade begins from that value instead of the
            // default.
            Fade enter = new Fade() {
                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT) public final void captureStartValues(
                        TransitionValues transitionValues) {
                    super.captureStartValues(transitionValues);
                    if (startTransitionAlpha != 0.0f) {
                        transitionValues.values.put("android:fade:transitionAlpha",
                                startTransitionAlpha);
                    }
                }
            };
            enter.addListener(new TransitionUtils.ListenerAdapter() {
                @Override public final void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    // hand the shared element name over from the thumbnail to the photo view
                    ((PhotoViewerBaseBinding) binding).imageView.setImageDrawable(null);
                    ((PhotoViewerBaseBinding) binding).imageView.setVisibility(View.INVISIBLE);
                    ViewCompat.setTransitionName((View) ((PhotoViewerBaseBinding) binding).imageView,
                            (String) null);
                    ((PhotoViewerBaseBinding) binding).photoView.setVisibility(View.VISIBLE);
                    ViewCompat.setTransitionName(((PhotoViewerBaseBinding) binding).photoView,
                            transitionNameExtra);
                    // The status bar turns transparent only after the enter fade has ended.
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            });
            // Excluding the system bar backgrounds keeps them from fading along with the content.
            enter.excludeTarget(android.R.id.statusBarBackground, true);
            enter.excludeTarget(android.R.id.navigationBarBackground, true);
            window.setEnterTransition(enter);

            Fade exit = new Fade();
            exit.excludeTarget(android.R.id.statusBarBackground, true);
            exit.excludeTarget(android.R.id.navigationBarBackground, true);
            window.setReturnTransition(exit);
            // Shared element transforms are set only when a name was passed, and addTarget limits
            // each transform to the view carrying that name.
            if (transitionNameExtra != null && !transitionNameExtra.isEmpty()) {
                // The enter transform is told whether to start from a circular image; the return
                // transform uses the default constructor.
                ChangeImageTransform sharedEnter = new ChangeImageTransform(startCircular);
                sharedEnter.addTarget(transitionNameExtra);
                window.setSharedElementEnterTransition(sharedEnter);

                ChangeImageTransform sharedExit = new ChangeImageTransform();
                sharedExit.addTarget(transitionNameExtra);
                window.setSharedElementReturnTransition(sharedExit);
            }
        }

        super.onCreate(savedInstanceState);

        // The thumbnail view takes the shared name, so the transition from the caller's view lands
        // on it; when the enter fade ends, the name moves to photoView.
        if(!TextUtils.isEmpty(transitionNameExtra)) {
            ViewCompat.setTransitionName(((PhotoViewerBaseBinding) binding).imageView,
                    transitionNameExtra);
        }
        // Only a fresh start on API 21 and up waits for the image; on recreation or on older
        // versions, photoView is shown directly.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // the enter transition waits until the image has loaded or failed
            ActivityCompat.postponeEnterTransition(this);
            String loadingUrl = ((PhotoViewerBaseBinding)binding).getHandler().thumbnailUrl;
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.ic_sync_black_24dp)
                    .error(R.drawable.ic_sync_black_24dp);

            // Both callbacks resume the transition, so a failed load still lets the screen appear
            // with the error drawable; returning false lets Glide set the drawable into the target
            // itself.
            Glide.with(this)
                    .load(loadingUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ActivityCompat.startPostponedEnterTransition(ViewChannelPhotoActivity.this);
                            return false;
                        }

                        @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ActivityCompat.startPostponedEnterTransition(ViewChannelPhotoActivity.this);
                            return false;
                        }
                    })
                    .into(((PhotoViewerBaseBinding)binding).imageView);
        } else {
            ((PhotoViewerBaseBinding)binding).imageView.setVisibility(View.INVISIBLE);
            ((PhotoViewerBaseBinding)binding).photoView.setVisibility(View.VISIBLE);
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one matched in onOptionsItemSelected; SHOW_AS_ACTION_ALWAYS keeps it in
        // the toolbar.
        menu.add(0, 0, 0, R.string.save)
                .setIcon(R.drawable.ic_save_white_24dp).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem i) {
        switch (i.getItemId()) {
            case 0:
                // Saving goes through a permission check first, and the answer comes back in
                // onRequestPermissionsResult.
                ChannelPhotoPermissions.checkPermissionsThen(this);
                return true;
            default:
                return super.onOptionsItemSelected(i);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so ChannelPhotoPermissions can act on the grant result for its own request
        // code.
        ChannelPhotoPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    public final void startSharing() {
        final ChannelPhotoShareTask task = new ChannelPhotoShareTask(this);
        String youtubeUrl = YouTubeLinks.buildChannelUrl(((PhotoViewerBaseBinding)binding).getHandler().channelId,((PhotoViewerBaseBinding)binding).getHandler().customUrl);
        // The task receives its values in this order: channel title, channel URL, thumbnail URL.
        task.execute(new String[] {((PhotoViewerBaseBinding)binding).getHandler().channelTitle, youtubeUrl, ((PhotoViewerBaseBinding)binding).getHandler().thumbnailUrl});
    }

    @Override public final String getScreenName() {
        return "ViewChannelPhoto";
    }
}
