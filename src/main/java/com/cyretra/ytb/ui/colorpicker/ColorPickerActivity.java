/*
 * Hosts the colour picker tabs: one ColorPickerFragment page per ColorSource constant, each told
 * its source through the "type" argument, with tab titles attached by TabLayoutMediator. The two
 * start helpers differ in who receives the result and in whether a current colour is passed; both
 * use request code 0. The presenter field reaches the base class through getPresenter.
 */
package com.cyretra.ytb.ui.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyretra.ytb.R;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ColorPickerFragment;
import unnamed.ColorPickerScreen;
import unnamed.ColorPickerViewModel;
import unnamed.LifecycleView;
import unnamed.MvpActivity;
import unnamed.TabbedViewPagerBinding;

/**
 * Colour picker with recent, basic and all colours on three tabs. A pick finishes with RESULT_OK
 * and the int extra "color"; callers get it with request code 0.
 */
public class ColorPickerActivity extends MvpActivity implements ColorPickerScreen {
    public ColorPickerViewModel presenter;

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ColorPickerActivity.class), 0);
    }

    /**
     * The current colour travels as the int extra "color". Because the fragment starts the
     * activity, the fragment's own onActivityResult receives the pick under request code 0.
     */
    public static void start(Fragment fragment, int color) {
        final Intent intent = new Intent(fragment.requireContext(), ColorPickerActivity.class);
        intent.putExtra("color", color);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_color_picker;
    }

    @Override
    public final Toolbar findToolbar() {
        return ((TabbedViewPagerBinding) binding).toolbar;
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
        return "ColorPicker";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TabbedViewPagerBinding views = (TabbedViewPagerBinding) binding;
        // Pages follow the enum's declaration order. The titles below are indexed by the same
        // position, so they need one entry per constant, in that order.
        final ColorPickerFragment.ColorSource[] sources = ColorPickerFragment.ColorSource.values();
        views.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                final Bundle args = new Bundle();
                args.putSerializable("type", sources[position]);
                final ColorPickerFragment fragment = new ColorPickerFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return sources.length;
            }
        });
        final int[] titles = {R.string.colors_recent, R.string.colors_basic, R.string.colors_all};
        // attach builds one tab per adapter item and keeps the selected tab and the selected page
        // in step.
        new TabLayoutMediator(views.tabLayout, views.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
