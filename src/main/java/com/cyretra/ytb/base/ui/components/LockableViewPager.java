/*
 * Puts ViewPager's drag handling behind a flag that callers can flip at any time.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off. Pages still change through setCurrentItem.
 */
public class LockableViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public LockableViewPager(final Context context) {
        super(context);
    }

    public LockableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(final boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override public boolean onInterceptTouchEvent(final MotionEvent event) {
        // When paging is disabled, super is never called, so the pager does not take touches away
        // from its pages, and the children still get them.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override public boolean onTouchEvent(final MotionEvent event) {
        // Returning false without calling super leaves the drag unhandled, so no page change
        // starts.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
