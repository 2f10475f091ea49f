/*
 * Shows a translucent scrim with one floating child that animates in from, or out to, a rect given
 * in screen coordinates. Callers set the target, the reveal mode and the outside-touch listener
 * first, and animateChild reads them each time it builds an animation. The two scrim alpha
 * animators are built here, but nothing in this class starts them. childState, which isChildShown
 * reads, moves only from 1 to 2 in this class, when an enter animation ends.
 */
package com.cyretra.ytb.base.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

/**
 * Full-screen layout with a dimmed background scrim and one floating child. The child grows out of
 * (and shrinks back into) a rect given in screen coordinates, optionally as a circular reveal.
 * Touches outside the child go to the outside touch listener.
 * States of background and child: 0 not started, 1 entering or shown, 2 shown, 3 leaving.
 */
public class FloatingChildLayout extends FrameLayout {
    public int backgroundState;
    public int childState;
    public Animator backgroundInAnimator;
    public Animator backgroundOutAnimator;
    public long animationDuration;
    public View child;
    /**
     * Translucent black. Setting the drawable's alpha scales the colour's own alpha, so 255 gives
     * the colour's full tint and 0 clears it.
     */
    private final ColorDrawable scrim = new ColorDrawable(0x99000000);
    private Rect childTargetScreen;
    private boolean circularReveal;
    private OnTouchListener outsideTouchListener;

    public FloatingChildLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        scrim.setAlpha(0);
        setBackground(scrim);
        backgroundInAnimator = ObjectAnimator.ofInt(scrim, "alpha", 0, 255);
        backgroundOutAnimator = ObjectAnimator.ofInt(scrim, "alpha", 255, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least one inflated child. The first child floats and stays hidden until
        // animateChild shows it.
        child = getChildAt(0);
        child.setVisibility(INVISIBLE);
    }

    public void setOnOutsideTouchListener(final OnTouchListener listener) {
        outsideTouchListener = listener;
    }

    public void setChildTargetScreen(final Rect rect) {
        childTargetScreen = rect;
    }

    public void setCircularReveal(final boolean circularReveal) {
        this.circularReveal = circularReveal;
    }

    public boolean isChildShown() {
        return childState == 1 || childState == 2;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The hit rect and the event's x and y are both in this layout's coordinates. Outside the
        // child, the listener's return value decides whether the touch is consumed.
        final Rect hit = new Rect();
        child.getHitRect(hit);
        if (outsideTouchListener != null && !hit.contains((int) event.getX(), (int) event.getY())) {
            return outsideTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Animates the child in (out = false) or out (out = true), then runs end.
     */
    public void animateChild(final boolean out, final Runnable end) {
        child.setVisibility(VISIBLE);
        final int[] location = new int[2];
        child.getLocationOnScreen(location);
        final Animator animator;
        if (childTargetScreen != null && circularReveal) {
            // The target's centre is moved from screen to child coordinates. Example: a child at
            // screen (0, 100) sized 1080 by 1920, with target (500, 600, 600, 700), gives cx 550
            // and cy 550. The small radius is 50, half the shorter side, and the large one is
            // hypot(550, 1370), about 1476, which reaches the farthest corner.
            final int cx = childTargetScreen.centerX() - location[0];
            final int cy = childTargetScreen.centerY() - location[1];
            final float small = Math.min(childTargetScreen.width(), childTargetScreen.height()) / 2f;
            final float large = (float) Math.hypot(Math.max(cx, child.getWidth() - cx), Math.max(cy, child.getHeight() - cy));
            animator = ViewAnimationUtils.createCircularReveal(child, cx, cy, out ? large : small, out ? small : large);
        } else {
            // Without a target, or with reveal off, the child fades and scales between 80% and
            // full size.
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(child, ALPHA, out ? 1f : 0f, out ? 0f : 1f),
                    ObjectAnimator.ofFloat(child, SCALE_X, out ? 1f : 0.8f, out ? 0.8f : 1f),
                    ObjectAnimator.ofFloat(child, SCALE_Y, out ? 1f : 0.8f, out ? 0.8f : 1f));
            animator = set;
        }
        animator.setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // A shrunk reveal still leaves a disc of the small radius visible, so the child is
                // hidden at the end. end always runs, so it must not be null.
                if (out) {
                    child.setVisibility(INVISIBLE);
                } else if (childState == 1) {
                    childState = 2;
                }
                end.run();
            }
        });
        animator.start();
    }
}
