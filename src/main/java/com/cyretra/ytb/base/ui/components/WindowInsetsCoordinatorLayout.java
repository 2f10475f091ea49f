package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.WindowColorInset;

/**
 * CoordinatorLayout that applies the top window inset as padding and paints it with the colour from its
 * WindowInsetsHelper attributes (see WindowColorInset).
 */
public class WindowInsetsCoordinatorLayout extends CoordinatorLayout {
    private final WindowColorInset insetsHelper;

    public WindowInsetsCoordinatorLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindowInsetsCoordinatorLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        insetsHelper = WindowColorInset.install(this, context, attrs);
    }

    public WindowColorInset getInsetsHelper() {
        return insetsHelper;
    }
}
