/*
 * Draws one dot per adapter item of a ViewPager2, evenly spaced and centred, with the current
 * item's dot opaque. setViewPager links page selection and adapter changes to a redraw. onDraw
 * reads the count and the current item from the pager on every pass.
 */
package com.cyretra.ytb.base.ui.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Row of dots, one per page of the attached pager, centred; the current page's dot is opaque and
 * the others faint. The dot colour is the text colour of the theme.
 */
public class InkPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;

    public InkPageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to opaque black when the theme has no textColorPrimary.
        paint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
    }

    public void setViewPager(final ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                invalidate();
            }
        });
        // The adapter must be set on the pager before this call, or its changes never cause a
        // redraw. Only notifyDataSetChanged reaches onChanged; range notifications do not.
        final RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        final int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        // The dot diameter is half the height, and each gap is 1.5 diameters. Example: width 200,
        // height 16 and three pages give radius 4, gap 12, a row width of 48, and centres at 80,
        // 100 and 120.
        final float radius = getHeight() / 4f;
        final float gap = radius * 3;
        float x = (getWidth() - (count * 2 * radius + (count - 1) * gap)) / 2 + radius;
        for (int i = 0; i < count; i++, x += 2 * radius + gap) {
            // setAlpha replaces the colour's alpha, so the faint dots are about 31% opaque.
            paint.setAlpha(i == pager.getCurrentItem() ? 255 : 80);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
