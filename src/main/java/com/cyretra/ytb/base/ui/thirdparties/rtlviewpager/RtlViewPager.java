/*
 * Wraps the caller's adapter so ViewPager lays out pages in reverse order under RTL, and converts
 * every position that crosses between the two: the current item, page-change callbacks and the
 * adapter calls ViewPager makes. convert holds the single mapping that all of these use. Each
 * listener is wrapped when added, and the wrapper is kept in a map keyed by the caller's listener
 * so that remove and clear can find it. getAdapter is not overridden, so it returns the wrapping
 * adapter.
 */
package com.cyretra.ytb.base.ui.thirdparties.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import unnamed.WrappingPagerAdapter;

/**
 * ViewPager that shows its pages in reverse order when the layout direction is right-to-left, so the
 * first page sits at the right. Callers always see the adapter's own positions.
 */
public class RtlViewPager extends ViewPager {

    private final Map<OnPageChangeListener, OnPageChangeListener> wrappers = new HashMap<>();

    public RtlViewPager(final Context context) {
        super(context);
    }

    public RtlViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /** Maps between adapter and shown positions (the mapping is its own inverse). */
    int convert(final int position) {
        final PagerAdapter adapter = super.getAdapter();
        // Example with five pages under RTL: 0 and 4 swap, 1 and 3 swap, and 2 stays. Under LTR,
        // or with no adapter, positions pass through unchanged. The direction is read on every
        // call.
        return adapter != null && ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
                ? adapter.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        // Null passes through so the pager can drop its adapter.
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(final int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(final int item, final boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        final OnPageChangeListener wrapper = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
                // convert(0) is 0 under LTR, with no adapter, or with a single page. In those
                // cases, or when resting exactly on a page, positions pass through.
                if (convert(0) == 0 || offset == 0f) {
                    listener.onPageScrolled(convert(position), offset, offsetPixels);
                } else {
                    // Between shown pages p and p+1 under RTL, the lower adapter page is the one
                    // on the right, so progress is reported from it. Example with five pages:
                    // shown page 1 at offset 0.25 becomes adapter page 2 at 0.75, which is still
                    // mostly adapter page 3.
                    listener.onPageScrolled(convert(position + 1), 1f - offset, getWidth() - offsetPixels);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                listener.onPageSelected(convert(position));
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        wrappers.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(final OnPageChangeListener listener) {
        final OnPageChangeListener wrapper = wrappers.remove(listener);
        // A listener that was never wrapped is removed as it is.
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        // Clearing the map releases the wrappers together with the callers' listeners they hold.
        wrappers.clear();
        super.clearOnPageChangeListeners();
    }

    /** Hands each shown position to the wrapped adapter as its own position. */
    private final class ReversingAdapter extends WrappingPagerAdapter {

        ReversingAdapter(final PagerAdapter delegate) {
            super(delegate);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            return super.instantiateItem(container, convert(position));
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, convert(position), object);
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            super.setPrimaryItem(container, convert(position), object);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return super.getPageTitle(convert(position));
        }

        @Override
        public float getPageWidth(final int position) {
            return super.getPageWidth(convert(position));
        }

        @Override
        public int getItemPosition(final Object item) {
            final int position = super.getItemPosition(item);
            // Negative results are PagerAdapter's POSITION_UNCHANGED and POSITION_NONE flags,
            // which must not be mapped.
            return position < 0 ? position : convert(position);
        }
    }
}
