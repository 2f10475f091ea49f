/*
 * Activity with no toolbar, driven by ChannelStatsPresenter2. showAlreadyOwned opens the store
 * through DialogHelper and closes the whole task. Back must be pressed twice within three seconds
 * to leave, and hideProgress closes just this screen.
 */
package com.cyretra.ytb.ui.update;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.cyretra.ytb.R;

import unnamed.ChannelStatsPresenter2;
import unnamed.ChannelStatsView;
import unnamed.DialogHelper;
import unnamed.LifecycleView;
import unnamed.MvpActivity;

public class UpdateActivity extends MvpActivity implements ChannelStatsView {
    public ChannelStatsPresenter2 presenter;
    @Override
    public final Toolbar findToolbar() {
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_update;
    }

    @Override
    public final void initView() {
        presenterHolder.inject(this);
    }

    @Override
    public final String getScreenName() {
        return "Update";
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void showAlreadyOwned() {
        DialogHelper.openPlayStore(this);
        ActivityCompat.finishAffinity(this);
    }
    /**
     * Starts at 0, so the first back press always shows the hint.
     */
    long lastBackPressTime;
    @Override
    public void onBackPressed() {
        final long curr = System.currentTimeMillis();
        final long deltaMs = curr - lastBackPressTime;
        // For example, a second press 1200 ms after the first gives a deltaMs of 1200, which is
        // not over 3000, so finishAffinity closes every activity of this task's affinity; a press
        // exactly 3000 ms later also exits.
        if (deltaMs > 3000) {
            lastBackPressTime = curr;
            Toast.makeText(this, R.string.msg_press_again_leave, Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public final void hideProgress() {
        finish();
    }
}
