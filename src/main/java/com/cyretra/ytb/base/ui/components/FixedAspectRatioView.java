/*
 * Frame layout with the same aspect-ratio measuring as FixedAspectRatioFrameLayout. An exact width
 * sets height to width divided by the ratio; otherwise an exact height sets width to height times
 * the ratio.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FixedAspectRatioView extends FrameLayout {
    public float aspectRatio;

    public FixedAspectRatioView(final Context context) {
        super(context);
        // Set default aspect ratio to 1.
        aspectRatio = 1.0f;
    }

    public FixedAspectRatioView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[] { com.cyretra.ytb.R.attr.aspectRatio });
        // A missing attribute leaves the default 1, giving a square when one side is exact.
        aspectRatio = a.getFraction(0, 1, 1, 1.0f);
        a.recycle();
    }

    @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Based on either width or height, make a measurement based on aspectRatio.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // Example: an exact width of 320 with ratio 2 forces a height of 160.
            super.onMeasure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(widthMeasureSpec) / aspectRatio),
                                                        MeasureSpec.EXACTLY));
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(heightMeasureSpec) * aspectRatio),
                                                        MeasureSpec.EXACTLY),
                            heightMeasureSpec);
        } else {
            // With no exact side, for example wrap_content on both, the ratio is ignored entirely.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
