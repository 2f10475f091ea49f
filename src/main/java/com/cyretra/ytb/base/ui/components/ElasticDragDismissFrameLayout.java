/*
 * Frame layout that translates itself, and optionally scales, as nested vertical scrolls run past
 * the ends of a scrolling child, with log-damped resistance. Unconsumed scroll from onNestedScroll
 * starts and extends a drag. onNestedPreScroll consumes scroll in the opposite direction to pull
 * it back. onStopNestedScroll either reports a dismiss, once the drag reaches dismissDistance, or
 * springs back to rest. Listeners get progress on every applied offset, and
 * WindowColorDragListener uses it to fade the activity's status and navigation bar colours and to
 * finish the activity after a dismiss.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import com.cyretra.ytb.R;
import unnamed.BaseActivity;
import unnamed.ColorTint;
import unnamed.InsetDividerView;

public class ElasticDragDismissFrameLayout extends FrameLayout {
    /**
     * Created on the first addDragListener; null means no one is notified.
     */
    private List<DragListener> dragListeners;
    /**
     * Raw sum of the applied scroll deltas for the current drag, before damping, and compared
     * directly with dismissDistance.
     */
    private float dragOffset;
    /**
     * Last action seen by onInterceptTouchEvent, used to decide whether the release snaps back or
     * animates.
     */
    private int lastAction;
    /**
     * Negative means unset; a positive value makes onSizeChanged derive dismissDistance from the
     * view height.
     */
    private float dismissFraction = -1;
    /**
     * With neither dismiss attribute set it stays Float.MAX_VALUE, so the damped fraction is
     * effectively 0 and the view never moves or dismisses.
     */
    private float dismissDistance = Float.MAX_VALUE;
    private float targetScale = 1;
    private boolean scaleEnabled = false;
    private float dragMultiplier = 0.8f;
    /**
     * At most one of these two flags is set; the direction is fixed by the first nonzero delta and
     * cleared when the drag returns past its start.
     */
    private boolean draggingUp = false;
    private boolean draggingDown = false;

    public ElasticDragDismissFrameLayout(Context context) {
        this(context, null, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ElasticDragDismissFrameLayout, 0, 0);
        // An explicit distance (index 0) takes precedence; the fraction at index 1 is read only
        // when no distance is given.
        if (array.hasValue(0)) {
            dismissDistance = array.getDimensionPixelSize(0, 0);
        } else if (array.hasValue(1)) {
            dismissFraction = array.getFloat(1, dismissFraction);
        }
        if (array.hasValue(2)) {
            targetScale = array.getFloat(2, targetScale);
            // Scaling stays off unless a target scale other than 1 is supplied.
            scaleEnabled = targetScale != 1;
        }
        if (array.hasValue(3)) {
            dragMultiplier = array.getFloat(3, dragMultiplier);
        }
        array.recycle();
    }

    private void notifyDragListeners(float translationY, float percent) {
        if (dragListeners == null || dragListeners.isEmpty()) return;
        for (final DragListener listener : dragListeners) {
            listener.onDragProgress(translationY, percent);
        }
    }

    private void applyDragOffset(final int dy) {
        if (dy == 0) return;
        dragOffset += dy;
        // Direction locks on the first delta. The pivot goes to the bottom when dragging up and to
        // the top when dragging down, so the shrink anchors at the side away from the drag.
        if (dy < 0 && !draggingDown && !draggingUp) {
            draggingUp = true;
            if (scaleEnabled) setPivotY(getHeight());
        } else if (dy > 0 && !draggingUp && !draggingDown) {
            draggingDown = true;
            if (scaleEnabled) setPivotY(0);
        }

        // Example with dismissDistance 100, dragMultiplier 0.8 and an offset of 100: fraction is
        // log10(2), about 0.301, so translation is about 24.1px. That is positive when dragging up
        // and negative when dragging down. With targetScale 0.9 the scale is about 0.97.
        float fraction = (float) Math.log10(Math.abs(dragOffset) / dismissDistance + 1);
        final float translationY = (dismissDistance * fraction) * dragMultiplier * (draggingDown ? -1 : 1);
        setTranslationY(translationY);

        if (scaleEnabled) {
            float scale = 1 - ((1 - targetScale) * fraction);
            setScaleX(scale);
            setScaleY(scale);
        }

        // Once the offset returns through zero the drag ends and the view is restored, so the
        // listener then receives a translation of 0.
        if ((draggingUp && dragOffset >= 0) || (draggingDown && dragOffset <= 0)) {
            dragOffset = 0;
            draggingDown = draggingUp = false;
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);
        }
        // Progress is the raw offset's share of dismissDistance capped at 1, for example an offset
        // of 150 with distance 100 gives 1.
        notifyDragListeners(draggingUp || draggingDown ? translationY : 0f, Math.min(1f, Math.abs(dragOffset) / dismissDistance));
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        lastAction = ev.getAction();
        return super.onInterceptTouchEvent(ev);
    }

    @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Consumes scroll opposite to the active drag so the child doesn't scroll while the frame
        // is being pulled back; all other pre-scroll passes through.
        if ((draggingUp && dy > 0) || (draggingDown && dy < 0)) {
            applyDragOffset(dy);
            consumed[1] = dy;
        }
    }

    @Override public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only scroll the child could not use, such as a list already at its top or bottom, feeds
        // the drag.
        applyDragOffset(dyUnconsumed);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (dismissFraction > 0) dismissDistance = h * dismissFraction;
    }

    @Override public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override public void onStopNestedScroll(View target) {
        // After a dismiss the offset and flags are left as they are, so the view stays displaced
        // for the listener to handle.
        if (Math.abs(dragOffset) >= dismissDistance) {
            if (dragListeners != null && !dragListeners.isEmpty()) {
                for (final DragListener listener : dragListeners) {
                    listener.onDragDismissed();
                }
            }
            return;
        }

        // When the last intercepted action was a down, the view is restored without an animation.
        if (lastAction == MotionEvent.ACTION_DOWN) {
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);
        } else {
            animate().translationY(0f).scaleX(1f).scaleY(1f)
                .setDuration(200L)
                .setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.fast_out_slow_in))
                .setListener(null)
                .start();
        }
        dragOffset = 0;
        draggingDown = draggingUp = false;
        notifyDragListeners(0f, 0f);
    }

    public final void addDragListener(DragListener listener) {
        if (dragListeners == null) dragListeners = new ArrayList<DragListener>();
        dragListeners.add(listener);
    }

    public static abstract class DragListener {
        /**
         * Both callbacks default to no-ops, so subclasses override only what they need.
         */
        public void onDragProgress(float translationY, float fraction) {}
        public void onDragDismissed() {}
    }

    /**
     * Before Lollipop it does no window work on progress, but a dismiss still finishes the
     * activity.
     */
    public static class WindowColorDragListener extends DragListener {
        private BaseActivity activity;
        /**
         * Bar alphas are captured once at construction and used as the base for fading and
         * restoring.
         */
        private int statusBarAlpha;
        private int navBarAlpha;
        private boolean fadeNavBar;

        public WindowColorDragListener(BaseActivity activity) {
            this.activity = activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarAlpha = Color.alpha(activity.getWindow().getStatusBarColor());
                navBarAlpha = Color.alpha(activity.getWindow().getNavigationBarColor());
                // only fade the nav bar if it sits at the bottom of the screen
                final Resources res = activity.getResources();
                final Configuration config = activity.getResources().getConfiguration();
                final DisplayMetrics metrics = res.getDisplayMetrics();
                // True when the display is square, the smallest width is at least 600dp, or the
                // display is taller than it is wide.
                fadeNavBar = !(metrics.widthPixels != metrics.heightPixels && config.smallestScreenWidthDp < 600) ||
                             metrics.widthPixels < metrics.heightPixels;
            }
        }

        @Override public final void onDragProgress(float translationY, float fraction) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Positive translation fades the status bar. For example, alpha 255 at fraction
                // 0.4 becomes 153.
                if (translationY > 0) {
                    activity.getWindow().setStatusBarColor(
                        ColorTint.withAlpha(activity.getWindow().getStatusBarColor(),
                                                 (int) (statusBarAlpha * (1f - fraction))));
                } else if (translationY == 0) {
                    activity.getWindow().setStatusBarColor(
                        ColorTint.withAlpha(activity.getWindow().getStatusBarColor(),
                                                 statusBarAlpha));
                    activity.getWindow().setNavigationBarColor(
                        ColorTint.withAlpha(activity.getWindow().getNavigationBarColor(),
                                                 navBarAlpha));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.getWindow().setNavigationBarDividerColor(
                            ColorTint.withAlpha(activity.getWindow().getNavigationBarDividerColor(),
                                                     navBarAlpha));
                    } else if (activity.findViewById(R.id.toolbar) != null) {
                        final ViewParent parent = activity.findViewById(R.id.toolbar).getParent();
                        if (parent instanceof ViewGroup) {
                            final View possibleDivider = ((ViewGroup) parent).getChildAt(0);
                            if (possibleDivider instanceof InsetDividerView) {
                                final InsetDividerView divider = (InsetDividerView) possibleDivider;
                                divider.setDividerColor(
                                    ColorTint.withAlpha(divider.getDividerColor(), navBarAlpha));
                            }
                        }
                    }
                } else if (fadeNavBar) {
                    activity.getWindow().setNavigationBarColor(
                        ColorTint.withAlpha(activity.getWindow().getNavigationBarColor(),
                                                 (int) (navBarAlpha * (1f - fraction))));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.getWindow().setNavigationBarDividerColor(
                            ColorTint.withAlpha(activity.getWindow()
                                                          .getNavigationBarDividerColor(),
                                                     (int) (navBarAlpha * (1f - fraction))));
                    } else if (activity.findViewById(R.id.toolbar) != null) {
                        final ViewParent parent = activity.findViewById(R.id.toolbar).getParent();
                        if (parent instanceof ViewGroup) {
                            final View possibleDivider = ((ViewGroup) parent).getChildAt(0);
                            if (possibleDivider instanceof InsetDividerView) {
                                final InsetDividerView divider = (InsetDividerView) possibleDivider;
                                divider.setDividerColor(
                                    ColorTint.withAlpha(divider.getDividerColor(),
                                                             (int) (navBarAlpha * (1f - fraction))));
                            }
                        }
                    }
                }
            }
        }

        @Override public void onDragDismissed() {
            ActivityCompat.finishAfterTransition(activity);
        }
    }
}
