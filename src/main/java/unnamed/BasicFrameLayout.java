/*
 * FrameLayout that only passes its context to the base constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class BasicFrameLayout extends FrameLayout {
	public BasicFrameLayout(Context context) {
		super(context);
	}
}
