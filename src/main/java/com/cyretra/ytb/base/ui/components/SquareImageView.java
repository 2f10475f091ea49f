/*
 * Makes the view square by measuring normally and then copying the measured width into the height.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height always equals its measured width.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a width of 300 px gives 300 by 300, whatever height the
        // parent offers.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
