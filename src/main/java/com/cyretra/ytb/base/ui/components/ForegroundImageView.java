/*
 * Keeps one foreground drawable sized to the whole view and draws it after the image, so it sits
 * on top. setForeground and onSizeChanged keep its bounds in step with the view, and
 * verifyDrawable lets the drawable's own invalidations redraw the view.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with a foreground drawable drawn over the image on every API level (View has a
 * foreground only from API 23). The foreground fills the view.
 */
public class ForegroundImageView extends AppCompatImageView {
    private Drawable foreground;

    public ForegroundImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setForeground(final Drawable drawable) {
        // The old drawable's callback is cleared so it no longer invalidates this view.
        if (foreground != null) {
            foreground.setCallback(null);
        }
        foreground = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            // Before the first layout the size is 0 by 0; onSizeChanged sets the real bounds
            // later.
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foreground != null) {
            foreground.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected boolean verifyDrawable(final Drawable who) {
        return who == foreground || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }
}
