/*
 * Defines an image view whose default CoordinatorLayout behavior lifts it above overlapping
 * Snackbars and scales it out or in as the AppBarLayout it is anchored to collapses or expands. In
 * the behavior's layout pass, visibility is first settled against an anchoring app bar, then the
 * CoordinatorLayout places the view, then the view is nudged outward by its padding where it meets
 * a parent edge. The app bar's bounds in parent coordinates come from DescendantRectHelper, which
 * picks once per process between a framework offset and DescendantRectMapper's matrix walk up the
 * view tree. The isAnimating flag is shared between the view and the behavior's animation
 * listeners.
 */
package com.cyretra.ytb.base.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/** An image view that hides when its anchoring AppBarLayout collapses and moves up above Snackbars */
@CoordinatorLayout.DefaultBehavior(value = CoordinatedImageView.Behavior.class)
public final class CoordinatedImageView extends AppCompatImageView {
    /**
     * Only stored by the setter; nothing in this class reads it.
     */
    private VisibilityChangeListener visibilityListener;
    /**
     * True from the start of a hide animation until it ends or is cancelled. It stops a second
     * hide from being queued and lets a show interrupt a running hide.
     */
    boolean isAnimating;

    public final void setOnChangeVisibilityListener(VisibilityChangeListener listener) {
        visibilityListener = listener;
    }

    @SuppressWarnings("unused") public CoordinatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the view above a Snackbar and shows or hides it with the anchoring AppBarLayout */
    @SuppressWarnings("unused")
    public static class Behavior extends CoordinatorLayout.Behavior<CoordinatedImageView> {
        /**
         * Evaluated once per class load from the SDK level; layoutDependsOn reports Snackbar
         * dependencies only when it is true.
         */
        private static final boolean hasSnackbarSupport = Build.VERSION.SDK_INT >= 11;

        /**
         * Reused scratch rect for the app bar bounds, created on first use so layouts without an
         * anchoring app bar never allocate it.
         */
        private Rect tempRect;

        @Override public final boolean onLayoutChild(CoordinatorLayout parent, CoordinatedImageView child, int layoutDirection) {
            return layoutAndOffset(parent, child, layoutDirection);
        }

        @Override public final boolean layoutDependsOn(CoordinatorLayout parent, CoordinatedImageView child, View dependency) {
            return hasSnackbarSupport && (dependency instanceof Snackbar.SnackbarLayout);
        }

        /**
         * Lifts the visible view by the largest overlap among overlapping Snackbars. For example,
         * a 48px Snackbar at rest gives -48, and one still sliding in with translation 20 gives
         * -28. Translation stays 0 when nothing overlaps. It always returns false because only
         * translation changes, not the laid-out bounds.
         */
        @Override public final boolean onDependentViewChanged(CoordinatorLayout parent, CoordinatedImageView child, View dependency) {
            if (dependency instanceof Snackbar.SnackbarLayout) {
                if (child.getVisibility() == View.VISIBLE) {
                    final List<View> dependencies = parent.getDependencies(child);
                    final int count = dependencies.size();
                    float translationY = 0;
                    for (int i = 0; i < count; i++) {
                        final View view = dependencies.get(i);
                        if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                            translationY = Math.min(translationY, ViewCompat.getTranslationY(view) - view.getHeight());
                        }
                    }
                    ViewCompat.setTranslationY(child, translationY);
                }
            } else if (dependency instanceof AppBarLayout) {
                updateVisibilityForAppBar(parent, (AppBarLayout) dependency, child);
            }
            return false;
        }

        /**
         * Animates the view back to rest only if a Snackbar had moved it; the null listener drops
         * any listener left from an earlier hide or show animation.
         */
        @Override public final void onDependentViewRemoved(CoordinatorLayout parent, CoordinatedImageView child, View snackbar) {
            if (snackbar instanceof Snackbar.SnackbarLayout && ViewCompat.getTranslationY(child) != 0) {
                ViewCompat.animate(child).translationY(0).scaleX(1).scaleY(1).alpha(1).setInterpolator(new FastOutSlowInInterpolator()).setListener(null);
            }
        }

        /**
         * Returns false when the view is anchored to some other view, and true once this app bar
         * has been handled, which lets layoutAndOffset stop searching.
         */
        private boolean updateVisibilityForAppBar(CoordinatorLayout parent, AppBarLayout appBarLayout, final CoordinatedImageView child) {
            if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getAnchorId() != appBarLayout.getId()) {
                return false; //Don't care unless attached to the AppBarLayout
            }

            if (tempRect == null) {
                tempRect = new Rect();
            }

            final Rect rect = tempRect;
            // Gives the app bar's bounds in the CoordinatorLayout's coordinates, so bottom is how
            // far its lower edge currently reaches.
            DescendantRectHelper.offsetToGroup(parent, appBarLayout, rect);
            final int bottom = rect.bottom;

            // Threshold is twice the app bar's minimum height, or twice its last child's minimum
            // height when the app bar has none. For example, 56 gives 112, so the view hides once
            // the app bar's bottom is at or above 112px.
            int minHeight = ViewCompat.getMinimumHeight(appBarLayout);
            if (minHeight != 0) {
                minHeight *= 2;
            } else {
                final int n = appBarLayout.getChildCount();
                minHeight = n > 0 ? ViewCompat.getMinimumHeight(appBarLayout.getChildAt(n - 1)) * 2 : 0;
            }

            if (bottom <= minHeight) {
                if (!child.isAnimating && child.getVisibility() == View.VISIBLE) {
                    // Before the first layout or in the editor there is nothing to animate, so
                    // visibility flips at once.
                    if (!ViewCompat.isLaidOut(child) || child.isInEditMode()) {
                        child.setVisibility(View.GONE);
                    } else {
                        child.animate().scaleX(0).scaleY(0).alpha(0).setDuration(200).setInterpolator(new FastOutSlowInInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                // Visibility stays VISIBLE while shrinking and becomes GONE only
                                // in onAnimationEnd, so a cancelled hide leaves the view visible
                                // with isAnimating cleared.
                                @Override public void onAnimationStart(Animator animation) {
                                    child.isAnimating = true;
                                    child.setVisibility(View.VISIBLE);
                                }

                                @Override public void onAnimationEnd(Animator animation) {
                                    child.isAnimating = false;
                                    child.setVisibility(View.GONE);
                                }

                                @Override public void onAnimationCancel(Animator animation) {
                                    child.isAnimating = false;
                                }
                            });
                    }
                }
            } else {
                // Shows again when hidden, and also when a hide is still running, so the shrink is
                // overridden by the grow below.
                if (child.getVisibility() != View.VISIBLE || child.isAnimating) {
                    if (!ViewCompat.isLaidOut(child) || child.isInEditMode()) {
                        child.setVisibility(View.VISIBLE);
                        child.setAlpha(1.0f);
                        child.setScaleY(1.0f);
                        child.setScaleX(1.0f);
                    } else {
                        // Starts from zero scale and alpha so the grow animation always runs from
                        // nothing, even when it interrupts a half-finished hide.
                        child.setAlpha(0.0f);
                        child.setScaleY(0.0f);
                        child.setScaleX(0.0f);
                        child.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200).setInterpolator(new FastOutSlowInInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override public void onAnimationStart(Animator animation) {
                                    child.setVisibility(View.VISIBLE);
                                }
                            });
                    }
                }
            }
            return true;
        }

        /** Updates visibility for an anchoring AppBarLayout, lays out the child and offsets it by its padding at the parent's
         * edges */
        private boolean layoutAndOffset(CoordinatorLayout parent, CoordinatedImageView child, int layoutDirection) {
            final List<View> dependencies = parent.getDependencies(child);
            for (int i = 0, count = dependencies.size(); i < count; i++) {
                final View dependency = dependencies.get(i);
                if (dependency instanceof AppBarLayout && updateVisibilityForAppBar(parent, (AppBarLayout) dependency, child)) break;
            }

            // The padding offset below has to run after this, since it reads the positions the
            // CoordinatorLayout just assigned.
            parent.onLayoutChild(child, layoutDirection); //First, let the CoordinatorLayout do its work

            final Rect padding = new Rect(child.getPaddingLeft(),
                                          child.getPaddingTop(),
                                          child.getPaddingRight(),
                                          child.getPaddingBottom());
            // centerX and centerY are (left + right) >> 1 and (top + bottom) >> 1, so the offset
            // applies only when the horizontal and the vertical padding each sum to at least 2px.
            if (padding.centerX() > 0 && padding.centerY() > 0) {
                // Offset by the padding when the view touches an edge of the parent
                final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                final int offsetTB;
                final int offsetLR;
                // Right and bottom edges are checked before left and top. For example, a view with
                // paddingRight 8 touching the right margin moves 8px right, pushing its padding
                // past the edge.
                if (child.getRight() >= parent.getWidth() - layoutParams.rightMargin) { //Check against margins
                    offsetLR = padding.right;
                } else if (child.getLeft() <= layoutParams.leftMargin) {
                    offsetLR = -padding.left;
                } else {
                    offsetLR = 0;
                }
                if (child.getBottom() >= parent.getHeight() - layoutParams.bottomMargin) {
                    offsetTB = padding.bottom;
                } else if (child.getTop() <= layoutParams.topMargin) {
                    offsetTB = -padding.top;
                } else {
                    offsetTB = 0;
                }
                child.offsetTopAndBottom(offsetTB);
                child.offsetLeftAndRight(offsetLR);
            }

            return true;
        }
    }

    /** A listener for listening for the CoordinatedImageView show/hide events */
    public interface VisibilityChangeListener {
    }

    /** A utility class to calculate the Descendant Rect */
    static final class DescendantRectHelper {
        /**
         * Chosen once in the static block and shared by every caller.
         */
        private static final DescendantRectHelper.DescendantRectImpl impl;

        static {
            final int version = Build.VERSION.SDK_INT;
            if (version >= 11) {
                impl = new DescendantRectHelper.MatrixDescendantRectImpl();
            } else {
                impl = new DescendantRectHelper.PlatformDescendantRectImpl();
            }
        }

        static void offsetToGroup(ViewGroup container, View descendant, Rect descendantBounds) {
            // The rect starts as the descendant's own bounds in its local coordinates, before it
            // is mapped into the container.
            descendantBounds.set(0, 0, descendant.getWidth(), descendant.getHeight());
            impl.offsetRect(container, descendant, descendantBounds);
        }

        interface DescendantRectImpl {
            void offsetRect(ViewGroup container, View descendant, Rect rect);
        }

        static final class PlatformDescendantRectImpl implements DescendantRectHelper.DescendantRectImpl {
            private PlatformDescendantRectImpl() {
            }

            @Override public final void offsetRect(ViewGroup container, View descendant, Rect rect) {
                // Uses the framework's ViewGroup offset mapping and builds no matrix.
                container.offsetDescendantRectToMyCoords(descendant, rect);
            }
        }

        static final class MatrixDescendantRectImpl implements DescendantRectHelper.DescendantRectImpl {
            private MatrixDescendantRectImpl() {
            }

            @Override public final void offsetRect(ViewGroup container, View descendant, Rect rect) {
                DescendantRectMapper.mapDescendantRect(container, descendant, rect);
            }
        }
    }

    /** A utility class to map the Descendant Rect */
    static final class DescendantRectMapper {
        /**
         * Per-thread scratch objects avoid allocating a Matrix on every mapping; identityMatrix is
         * used to reset the reused matrix.
         */
        private static final ThreadLocal<Matrix> threadMatrix;
        private static final ThreadLocal<RectF> threadRectF;
        private static final Matrix identityMatrix;

        static {
            threadMatrix = new ThreadLocal<>();
            threadRectF = new ThreadLocal<>();
            identityMatrix = new Matrix();
        }

        public static void mapDescendantRect(ViewGroup container, View descendant, Rect rect) {
            Matrix matrix = threadMatrix.get();
            if (matrix == null) {
                matrix = new Matrix();
                threadMatrix.set(matrix);
            } else {
                // Resetting is required because buildMatrixToParent only pre-multiplies, so a
                // reused matrix would otherwise keep the previous mapping.
                matrix.set(identityMatrix);
            }

            buildMatrixToParent(container, descendant, matrix);
            RectF rectF = threadRectF.get();
            if (rectF == null) {
                rectF = new RectF();
            }
            rectF.set(rect);
            // mapRect yields the axis-aligned bounding box of the transformed rect. The +0.5
            // before the int cast rounds each edge, for example 10.6 to 11.
            matrix.mapRect(rectF);
            rect.set((int) (rectF.left + 0.5f),
                     (int) (rectF.top + 0.5f),
                     (int) (rectF.right + 0.5f),
                     (int) (rectF.bottom + 0.5f));
        }

        /**
         * Recurses up to the container first, so outer transforms end up applied last. For each
         * intermediate parent it undoes that parent's scroll, then applies the view's left/top and
         * any non-identity view matrix. It stops at the container or at a non-View parent.
         */
        private static void buildMatrixToParent(ViewParent parent, View descendant, Matrix out) {
            final ViewParent p = descendant.getParent();
            if (p instanceof View && p != parent) {
                buildMatrixToParent(parent, (View) p, out);
                out.preTranslate(-((View) p).getScrollX(), -((View) p).getScrollY());
            }

            out.preTranslate(descendant.getLeft(), descendant.getTop());
            if (!descendant.getMatrix().isIdentity()) {
                out.preConcat(descendant.getMatrix());
            }
        }
    }
}
