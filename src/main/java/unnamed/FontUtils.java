/*
 * Applies a named font family to a view. It acts only when the view is non-null, the family string
 * is non-empty and the view is a TickerView.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.robinhood.ticker.TickerView;

public final class FontUtils {

    public static void applyFontFamily(@Nullable View view,
                                       @Nullable String fontFamily) {
        if (view == null) {
            return;
        }

        view.getContext();

        Typeface typeface = null;
        if (!TextUtils.isEmpty(fontFamily)) {
            Integer style = Typeface.NORMAL;
            String fontFamilyVal = fontFamily;
            // Before Lollipop, sans-serif-medium is mapped to bold sans-serif.
            if ("sans-serif-medium".equals(fontFamily) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                fontFamilyVal = "sans-serif";
                style = style >= Typeface.ITALIC ? Typeface.BOLD_ITALIC : Typeface.BOLD;
            }
            // Typeface.create builds the typeface from the family name and style; the resulting
            // typeface is applied further down.
            typeface = Typeface.create(fontFamilyVal, style);
        }

        if (typeface != null) {
            if (view instanceof TickerView) {
                TickerView textView = (TickerView) view;
                // setTypeface is only called when the new typeface differs from the current one
                // according to CommonUtils.equalsSafe.
                if (!CommonUtils.equalsSafe(typeface, textView.getTypeface())) {
                    textView.setTypeface(typeface);
                }
            }
        }
    }
}
