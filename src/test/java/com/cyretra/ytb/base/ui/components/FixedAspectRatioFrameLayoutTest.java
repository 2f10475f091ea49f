/*
 * Measures FixedAspectRatioFrameLayout built with an aspectRatio attribute given as a percent
 * string, checking which side it derives from the other. The ratio reads as width over height.
 * 150% with an exact width of 300 gives height 200 (300 / 1.5). 200% with an exact height of 100
 * gives width 200 (100 × 2).
 */
package com.cyretra.ytb.base.ui.components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View.MeasureSpec;

import com.cyretra.ytb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Running under a plain Application keeps these measurements independent of the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)  // BaseApplication is not in the build yet
public class FixedAspectRatioFrameLayoutTest {

    /**
     * The attribute set is built in code, not inflated from XML; the activity supplies a themed
     * context.
     */
    private FixedAspectRatioFrameLayout inflate(String ratio) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new FixedAspectRatioFrameLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.aspectRatio, ratio).build());
    }

    @Test public void exactWidthSetsHeightFromTheXmlRatio() {
        FixedAspectRatioFrameLayout view = inflate("150%");
        // Both sides are exact, but the width wins and the height of 999 is overridden.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(999, MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
    }

    @Test public void exactHeightAloneSetsWidth() {
        FixedAspectRatioFrameLayout view = inflate("200%");
        // The width is only an AT_MOST bound of 500, so the exact height drives it, and 200 fits
        // inside that bound.
        view.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(100, view.getMeasuredHeight());
    }
}
