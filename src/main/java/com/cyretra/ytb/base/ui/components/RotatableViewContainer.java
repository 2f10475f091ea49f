package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container whose children (an arrow) point down for direction 0 and up for direction 1. The turn
 * is animated.
 */
public class RotatableViewContainer extends FrameLayout {
    private int viewDirection;

    public RotatableViewContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewDirection(final int direction) {
        viewDirection = direction;
        refresh();
    }

    /**
     * Turns the children to the current direction.
     */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.animate().rotation(viewDirection * 180f).start();
        }
    }
}
