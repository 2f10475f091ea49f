/*
 * LinearLayout that caps its width at a styled maximum by narrowing the width measure spec before
 * normal measurement.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyretra.ytb.R;

public class MaxWidthLinearLayout extends LinearLayout {
    private int maxWidth;

    public MaxWidthLinearLayout(Context context) {
        this(context, null);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MaxWidthLinearLayout);
        // Index 0 of the styleable array; a missing attribute gives 0, which disables the cap.
        maxWidth = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidthSpec = View.MeasureSpec.getSize(widthMeasureSpec);
        // With maxWidth 600 and an offered width of 1000, the spec becomes EXACTLY 600; an offer
        // of 400 passes through unchanged.
        if (maxWidth > 0 && maxWidth < maxWidthSpec) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
