/*
 * Appends an icon after text as an ImageSpan scaled to the text size. withTrailingIcon adds two
 * spaces, sizes the drawable and places the span over the second space. draw takes the drawable
 * from a weak-reference cache, fetching it again with getDrawable only when the cache is empty or
 * cleared, then translates the canvas so the icon's center meets the text's vertical center.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * An {@link ImageSpan} whose image is drawn vertically centered on the text.
 */
public final class TrailingImageSpan extends ImageSpan {

    public static String placeholder = "%s";

    private WeakReference<Drawable> drawableRef;

    private TrailingImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public static CharSequence withTrailingIcon(@NonNull CharSequence text, @NonNull Drawable drawable,
                                                @NonNull Paint textPaint) {
        final String textWithPlaceholder = text + "  ";
        // The span covers index length+1 to length+2, the second of the two added spaces. The
        // first space stays as a gap; for example, "Hi" puts the icon at index 3.
        final int imageFrom = text.length() + 1;
        final int imageTo = text.length() + 2;

        SpannableStringBuilder builder = new SpannableStringBuilder(textWithPlaceholder);
        int textSize = (int) textPaint.getTextSize();
        // Height is set to the text size and width scales to keep the aspect ratio. For example, a
        // 24x48 intrinsic size at text size 36 gives 18x36. The drawable must report a positive
        // intrinsic height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * textSize / drawable.getIntrinsicHeight(),
                textSize);
        builder.setSpan(new TrailingImageSpan(drawable),
                imageFrom,
                imageTo,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /* 自定义绘制逻辑，改变默认绘制逻辑 */

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float startX,
            int topOfRow,
            int baseLine,
            int bottomOfRow,
            @NonNull Paint paint) {
        // 初始化 Drawable（懒加载 + 弱引用缓存）
        Drawable drawable = drawableRef != null ? drawableRef.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            drawableRef = new WeakReference<>(drawable);
        }

        // Save State
        canvas.save();
        Rect b = drawable.getBounds();
        // 获取字体测量参数
        // ascent（基线以上偏移，通常为负） descent（基线以下偏移，正值）
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The sum ascent + descent is twice the offset of the text's center from the baseline,
        // which transY uses. For example, ascent -28, descent 8 and height 20 give transY = (-20 -
        // 20)/2 = -20. The icon then spans from the baseline minus 20 to the baseline, centered at
        // -10 like the text.
        float textHeight = fm.ascent + fm.descent;
        // 计算垂直居中偏移量
        float transY = (textHeight - b.height()) / 2f;

        // 位移画布
        canvas.translate(startX, baseLine + transY);
        drawable.draw(canvas);
        // Restore State
        canvas.restore();
    }
}
