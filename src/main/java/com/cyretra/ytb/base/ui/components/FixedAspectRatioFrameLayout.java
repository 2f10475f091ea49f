/*
 * Frame layout whose width-to-height ratio comes from the aspectRatio attribute, defaulting to 1.
 * One exact side fixes the other; if neither side is exact, normal frame measurement applies.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** {@link FrameLayout} that scales width and height based on a pre-defined aspect ratio. */
public class FixedAspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;

    public FixedAspectRatioFrameLayout(final Context context) {
        super(context);
        // Set default aspect ratio to 1.
        aspectRatio = 1.0f;
    }

    public FixedAspectRatioFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[] { com.cyretra.ytb.R.attr.aspectRatio });
        // Read as a fraction with base 1, so a plain 1.5 and "150%" give the same value.
        aspectRatio = a.getFraction(0, 1, 1, 1.0f);
        a.recycle();
    }

    @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Based on either width or height, make a measurement based on aspectRatio.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact width wins: with a width of 300 and ratio 1.5, height is forced to 200,
            // truncated by the int cast.
            super.onMeasure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(widthMeasureSpec) / aspectRatio),
                                                        MeasureSpec.EXACTLY));
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // Only with an exact height: a height of 200 at ratio 1.5 forces a width of 300.
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) ((float) MeasureSpec.getSize(heightMeasureSpec) * aspectRatio),
                                                        MeasureSpec.EXACTLY),
                            heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
