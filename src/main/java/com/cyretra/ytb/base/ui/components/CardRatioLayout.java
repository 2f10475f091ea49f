/*
 * Measures a linear layout twice so that it keeps a fixed height-to-width ratio. The first pass
 * finds its natural size, then one side is derived from the other and both are forced with EXACTLY
 * specs.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cyretra.ytb.R;
import unnamed.MaxWidthLinearLayout;

public class CardRatioLayout extends MaxWidthLinearLayout {

    /**
     * Attribute index 0, default true: when set, the measured width drives the height, otherwise
     * the measured height drives the width.
     */
    private final boolean fillWidth;
    private final double aspectRatio;

    public CardRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CardRatioLayout);
        fillWidth = array.getBoolean(0, true);
        aspectRatio = array.getFloat(1, 0.6306075f);
        array.recycle();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int newHeight;
        if (fillWidth) {
            // Example with a ratio of 0.5: a measured width of 400 gives a height of 200, with the
            // int cast truncating any fraction.
            newHeight = (int) (getMeasuredWidth() * aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        } else {
            newHeight = getMeasuredHeight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight() / aspectRatio), MeasureSpec.EXACTLY);
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        // The second measure pass makes the children lay out against the derived size rather than
        // the first-pass one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
