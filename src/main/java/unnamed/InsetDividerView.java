/*
 * A container that, while measuring, picks the screen edge with a stable system inset (left,
 * right, bottom or none), gives its children exact specs reduced by the divider size on that edge,
 * and paints the divider in the freed strip. insetEdge is written only in onMeasure and read by
 * onLayout and onDraw, so the last measure pass decides both layout and drawing. Color and size
 * come from styled attributes in the constructor and can be changed through the setters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.cyretra.ytb.R;

/**
 * ViewGroup that draws a divider along the edge that has a stable system inset and sizes its children around it.
 */
public final class InsetDividerView extends ViewGroup {

    private int          insetEdge;
    private Paint        mPaint;
    private int          mColor;
    private int          mSize;

    public InsetDividerView(Context context) {
        super(context, null, R.attr.navigationBarStyle, 2131951867);
        // ViewGroups skip onDraw by default; this enables it so the divider gets painted.
        setWillNotDraw(false);
        mPaint = new Paint();
	    final TypedArray a = context.obtainStyledAttributes(null, R.styleable.NavigationBar, R.attr.navigationBarStyle, 2131951867);
	    mColor = a.getColor(2, 0);
	    // The constructor clamps a negative dimension to zero, and a size of zero makes onDraw
	    // draw nothing.
	    mSize = Math.max(0, a.getDimensionPixelSize(3, 0));
        a.recycle();
        mPaint.setColor(mColor);
	    if (Build.VERSION.SDK_INT >= 21) {
		    // With no outline provider the view casts no elevation shadow, while a Z of 1 still
		    // draws it above siblings at lower Z.
		    setOutlineProvider(null);
			setZ(1.0f);
	    }
    }

    public final int getDividerColor() {
        return mColor;
    }

    public final int getDividerSize() {
        return mSize;
    }

    /**
     * Returns the live Paint, so changes to it show on the next draw.
     */
    public final Paint getPaint() {

        return mPaint;
    }

    @Override
    protected final void onDraw(final Canvas canvas) {

        // With edge 0 no case matches, so nothing is drawn either.
        if (mSize == 0) return;
        // Draw divider
        switch (insetEdge) {
            case 1: // Left
                canvas.drawRect(0.0f, 0.0f, mSize, getHeight(), mPaint);
                break;
            case 2: // Right
                canvas.drawRect(getWidth() - mSize, 0.0f, getWidth(), getHeight(), mPaint);
                break;
            case 3: // Bottom
                canvas.drawRect(0.0f, getHeight() - mSize, getWidth(), getHeight(), mPaint);
                break;
        }
    }

    @Override
    protected final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

        // Uses the measured size, not l/t/r/b. Children are placed after a left divider strip and
        // otherwise at the origin, so no divider strip is covered.
        final int targetWidth = getMeasuredWidth();
        final int targetHeight = getMeasuredHeight();
        // Leave room for the divider on the left, right or bottom edge
        int left = 0;
        final int adjustedWidth;
        final int adjustedHeight;
        switch (insetEdge) {
            case 1: // Left
                // Children start after the strip and end at the full width. For example, width
                // 1080 and size 2 give layout(2, 0, 1080, h), which is 1078 px wide and matches
                // the width measured for them.
                left = mSize;
                adjustedWidth = targetWidth;
                adjustedHeight = targetHeight;
                break;
            case 2: // Right
                adjustedWidth = targetWidth - mSize;
                adjustedHeight = targetHeight;
                break;
            case 3: // Bottom
                adjustedWidth = targetWidth;
                adjustedHeight = targetHeight - mSize;
                break;
            default:// None
                adjustedWidth = targetWidth;
                adjustedHeight = targetHeight;
                break;
        }
        // Layout children in adjusted size
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).layout(left, 0, adjustedWidth, adjustedHeight);
        }
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Find the edge with a stable system inset while the navigation bar is not hidden
        if (Build.VERSION.SDK_INT >= 23 && (getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            final WindowInsets insets = getRootWindowInsets();
            if (insets.getStableInsetLeft() != 0) {
                insetEdge = 1;
            } else if (insets.getStableInsetRight() != 0) {
                insetEdge = 2;
            } else if (insets.getStableInsetBottom() != 0) {
                insetEdge = 3;
            } else {
                insetEdge = 0;
            }
        } else {
            insetEdge = 0;
        }
        // Calculate adjusted size
        final int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int targetHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int adjustedWidth;
        final int adjustedHeight;
        switch (insetEdge) {
            case 1: // Left
            case 2: // Right
                adjustedWidth = targetWidth - mSize;
                adjustedHeight = targetHeight;
                break;
            case 3: // Bottom
                adjustedWidth = targetWidth;
                adjustedHeight = targetHeight - mSize;
                break;
            default:// None
                adjustedWidth = targetWidth;
                adjustedHeight = targetHeight;
                break;
        }
        // Measure children in adjusted size
        setMeasuredDimension(targetWidth, targetHeight);
        measureChildren(MeasureSpec.makeMeasureSpec(adjustedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY));
    }

    public final void setDividerColor(final int color) {

        if (mColor != color) {
            mColor = color;
            mPaint.setColor(color);
            // A color change only shows when the divider has size, so redraw is skipped otherwise.
            if (mSize > 0) invalidate();
        }
    }

    public final void setDividerSize(final int size) {

        if (mSize != size) {
            mSize = size;
            // A size change moves the children's area, so layout must rerun as well as drawing.
            requestLayout();
            invalidate();
        }
    }

    public final void setPaint(final Paint paint) {

        // The new Paint keeps its own color; mColor is written into it only when setDividerColor
        // is later called with a different color.
        mPaint = paint;
    }
}
