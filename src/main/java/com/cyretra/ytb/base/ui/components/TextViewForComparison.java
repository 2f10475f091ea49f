package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cyretra.ytb.R;

/**
 * Text view for a change between two values: green with an up arrow when positive, red with a down
 * arrow otherwise.
 */
public class TextViewForComparison extends AppCompatTextView {

    public TextViewForComparison(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPositive(final boolean positive) {
        setTextColor(ContextCompat.getColor(getContext(), positive ? R.color.trend_up : R.color.trend_down));
        setCompoundDrawablesRelativeWithIntrinsicBounds(positive ? R.drawable.ic_trending_up : R.drawable.ic_trending_down, 0, 0, 0);
    }
}
