/*
 * Reads an inset flag and a color from a view's XML attributes and attaches a window-insets
 * listener. When the flag is set, the listener applies the top system window inset as top padding
 * of the view, or as top margin of each child, and paints that strip through InsetColorDrawable.
 * setColor on the base does nothing; install returns the listener subclass, whose setColor
 * overrides the XML color and recolors the strip in place. After applying them, the listener
 * returns the insets with system window insets consumed.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cyretra.ytb.R;

/**
 * Applies the top window inset of a view as padding or child margins and paints that area with a color.
 */
public abstract class WindowColorInset {

    public interface ColorProvider {
        /**
         * DEFAULT is used when the view does not implement this interface.
         */
        ColorProvider DEFAULT = new ColorProvider(){};
    }

    public static WindowColorInset install(final View view, final Context context, final AttributeSet attrs) {

        // Load attributes
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WindowInsetsHelper);
        // When an attribute is absent the color defaults to 0 and the flag to false, and with the
        // flag false the listener only records insets.
        final int color = array.getColor(1, 0);
        final boolean hasInset = array.getBoolean(0, false);
        array.recycle();
        // Setup wrapper
        final ColorProvider colorProvider = view instanceof ColorProvider ? (ColorProvider) view : ColorProvider.DEFAULT;
        final ColorInsetListener listener = new ColorInsetListener(view, colorProvider, hasInset, color);
		ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        return listener;
    }

    public void setColor(final Integer overrideColor) {}

    static final class ColorInsetListener extends WindowColorInset implements OnApplyWindowInsetsListener {

        private boolean                    applyColor;
        private boolean                    applyToChildren;
	    private int                        color;
	    private ColorProvider              colorProvider;
	    private Integer                    overrideColor;
	    private WindowInsetsCompat         lastInsets;
	    private View                       view;
	    private String                     viewName;

        ColorInsetListener(final View view, final ColorProvider colorProvider, final boolean applyColor, final int color) {

            this.view = view;
            this.viewName = view.getClass().getSimpleName();
            this.colorProvider = colorProvider;
            this.applyColor = applyColor;
            this.color = color;
            this.applyToChildren = false;
        }

        /**
         * An override set through setColor wins over the XML color; passing null falls back to the
         * XML color.
         */
        private int resolveColor() {

            if (overrideColor != null) {
                return overrideColor;
            }
            return color;
        }

        @Override
		public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {

			// Insets are recorded even when color is off, and in that case they are returned
			// unconsumed.
			lastInsets = insets;
            if (!applyColor) return insets;
            Logger3.debug("INSETS", String.format("%s applying color inset %08x", viewName, resolveColor()));
            InsetColorDrawable.applyInsets(view, lastInsets, resolveColor());
			if (applyToChildren) {
				// This branch casts the view to ViewGroup and each child's params to
				// MarginLayoutParams, so it needs a container whose children use margin params.
				for (int i = 0, childCount = ((ViewGroup)view).getChildCount(); i < childCount; i++) {
					((android.view.ViewGroup.MarginLayoutParams) ((ViewGroup)view).getChildAt(i).getLayoutParams()).topMargin = insets.getSystemWindowInsetTop();
					view.requestLayout();
				}
			} else {
				// Sets all four sides, leaving left, right and bottom at 0 and top at the inset.
				view.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
			}
            return insets.consumeSystemWindowInsets();
        }

	    @Override
	    public void setColor(final Integer overrideColor) {

		    this.overrideColor = overrideColor;
		    // Recolors only once the background is an InsetColorDrawable, that is after the first
		    // inset pass; until then the stored override is used when that pass runs.
		    InsetColorDrawable.setBackgroundColor(view, resolveColor());
    	}
    }
}
