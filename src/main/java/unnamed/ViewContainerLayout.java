/*
 * Full-size FrameLayout wrapping one content view. A TouchInterceptor sees every touch before the
 * children do, and DestroyableView children are destroyed when all views are removed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewContainerLayout extends FrameLayout {
	private final TouchInterceptor touchInterceptor;

	public ViewContainerLayout(Context context, View view, TouchInterceptor touchInterceptor) {
		super(context);
		LayoutParams layoutParams = new LayoutParams(-1, -1);
		setLayoutParams(layoutParams);
		addView(view);
		this.touchInterceptor = touchInterceptor;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		this.touchInterceptor.intercept(motionEvent);
		// Returning false never claims the gesture, so children still receive each event after the
		// interceptor has seen it.
		return false;
	}

	@Override
	public final void removeAllViews() {
		// Collect destroyable children first, then destroy them once they are detached
		List list = new ArrayList();
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			// Children that are not DestroyableView are detached by super.removeAllViews() but not
			// destroyed.
			if (view != null && (view instanceof DestroyableView)) {
				list.add((DestroyableView) view);
			}
		}
		super.removeAllViews();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			((DestroyableView) it.next()).destroy();
		}
	}
}
