// Stand-in for the spark line chart view (com.robinhood.spark.SparkView), which no registry serves.
// It draws the adapter's points as a line scaled into the view, lets a SparkAnimatorFactory animate
// the line, and reports the nearest point while the user scrubs with a long press.
package com.robinhood.spark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScrubTouchListener;
import unnamed.SparkAdapter;
import unnamed.SparkAnimatorFactory;

public class SparkView extends View implements ScrubTouchListener.ScrubCallbacks {

    public interface OnScrubListener {
        /**
         * The adapter item under the finger, or null once scrubbing ends.
         */
        void onScrubbed(Object value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path renderPath = new Path();
    private final List<Float> xPoints = new ArrayList<>();
    private final List<Float> yPoints = new ArrayList<>();
    private final ScrubTouchListener scrubTouchListener;
    private SparkAdapter adapter;
    private SparkAnimatorFactory sparkAnimator;
    private Animator pathAnimator;
    private Path animationPath;
    private OnScrubListener scrubListener;
    private float scrubX = -1;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populatePath();
            if (sparkAnimator != null) doPathAnimation();
        }

        @Override
        public void onInvalidated() {
            populatePath();
        }
    };

    public SparkView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes reach only View: unlike the library, which styles the line and scrubbing
     * from them, this stub always starts with a black, round-capped 2dp line and a grey 1dp scrub
     * line.
     */
    public SparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.BLACK);
        scrubPaint.setStyle(Paint.Style.STROKE);
        scrubPaint.setStrokeWidth(density);
        scrubPaint.setColor(Color.GRAY);
        scrubTouchListener = new ScrubTouchListener(this, new Handler(Looper.getMainLooper()),
                ViewConfiguration.get(context).getScaledTouchSlop());
        setOnTouchListener(scrubTouchListener);
    }

    public void setAdapter(SparkAdapter adapter) {
        if (this.adapter != null) this.adapter.dataSetObservable.unregisterObserver(dataSetObserver);
        this.adapter = adapter;
        if (adapter != null) adapter.dataSetObservable.registerObserver(dataSetObserver);
        populatePath();
    }

    public void setSparkAnimator(SparkAnimatorFactory sparkAnimator) {
        this.sparkAnimator = sparkAnimator;
    }

    public void setScrubListener(OnScrubListener scrubListener) {
        this.scrubListener = scrubListener;
        // Scrubbing is on only while a listener is set, whereas the library has its own
        // scrub-enabled setting.
        scrubTouchListener.enabled = scrubListener != null;
    }

    public void setLineColor(int lineColor) {
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setScrubLineColor(int scrubLineColor) {
        scrubPaint.setColor(scrubLineColor);
        invalidate();
    }

    public List<Float> getXPoints() {
        return new ArrayList<>(xPoints);
    }

    public List<Float> getYPoints() {
        return new ArrayList<>(yPoints);
    }

    /**
     * A copy of the line, so an animator may reset and refill it.
     */
    public Path getSparkLinePath() {
        return new Path(renderPath);
    }

    /**
     * Path drawn instead of the line while an animation runs.
     */
    public void setAnimationPath(Path animationPath) {
        this.animationPath = animationPath;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        populatePath();
    }

    // Scales the points into the padded content area; the lowest value sits at the bottom.
    private void populatePath() {
        xPoints.clear();
        yPoints.clear();
        renderPath.reset();
        int count = adapter == null ? 0 : adapter.getCount();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (count > 0 && width > 0 && height > 0) {
            RectF bounds = adapter.getBounds();
            float xRange = bounds.right - bounds.left;
            float yRange = bounds.bottom - bounds.top;
            float inset = linePaint.getStrokeWidth() / 2;
            for (int i = 0; i < count; i++) {
                // X comes from the index i, not from the adapter's getX as in the library, so with
                // bounds.left 0, bounds.right 4 and width 400, item 2 lands 200 past the left
                // padding whatever getX returns.
                float x = getPaddingLeft() + (xRange == 0 ? width / 2 : (i - bounds.left) / xRange * width);
                float y = getPaddingTop() + inset + (yRange == 0 ? (height - 2 * inset) / 2
                        : (bounds.bottom - adapter.getY(i)) / yRange * (height - 2 * inset));
                xPoints.add(x);
                yPoints.add(y);
                if (i == 0) renderPath.moveTo(x, y); else renderPath.lineTo(x, y);
            }
        }
        invalidate();
    }

    private void doPathAnimation() {
        if (pathAnimator != null) pathAnimator.cancel();
        pathAnimator = sparkAnimator.createAnimator(this);
        if (pathAnimator != null) {
            pathAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animationPath = null;
                    invalidate();
                }
            });
            pathAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the line and the scrub line are drawn; the library's fill and base line options do
        // not exist here.
        canvas.drawPath(animationPath != null ? animationPath : renderPath, linePaint);
        if (scrubX >= 0) {
            canvas.drawLine(scrubX, getPaddingTop(), scrubX, getHeight() - getPaddingBottom(), scrubPaint);
        }
    }

    @Override
    public void onScrubMove(float x) {
        if (adapter == null || xPoints.isEmpty()) return;
        // Keeps a surrounding pager from taking the gesture while scrubbing.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        int nearest = 0;
        for (int i = 1; i < xPoints.size(); i++) {
            if (Math.abs(xPoints.get(i) - x) < Math.abs(xPoints.get(nearest) - x)) nearest = i;
        }
        scrubX = xPoints.get(nearest);
        invalidate();
        if (scrubListener != null) scrubListener.onScrubbed(adapter.getItem(nearest));
    }

    @Override
    public void onScrubEnd() {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
        scrubX = -1;
        invalidate();
        if (scrubListener != null) scrubListener.onScrubbed(null);
    }
}
