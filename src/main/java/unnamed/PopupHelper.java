/*
 * Shows a given view inside a 1x1 PopupWindow placed just off an Activity's window, and tears it
 * down again. show dismisses any earlier popup first. The host context is kept only while a popup
 * exists, so that dismiss can skip touching a destroyed Activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import javax.annotation.Nullable;

@TargetApi(19)
public final class PopupHelper {
	@Nullable
	private PopupWindow popupWindow;
	@Nullable
	private Context hostContext;

	private static PopupWindow showOffscreenPopup(Context context, View view) {
		Window window = null;
		if (context instanceof Activity) {
			window = ((Activity) context).getWindow();
		}
		// A window is obtained only from an Activity, so reaching the cast below means the context
		// is an Activity.
		if (window == null || window.getDecorView() == null) {
			return null;
		}
		if (((Activity) context).isDestroyed()) {
			return null;
		}
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		frameLayout.addView(view, -1, -1);
		PopupWindow popupWindow = new PopupWindow(frameLayout, 1, 1, false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setClippingEnabled(false);
		DebugLog.log("Displaying the 1x1 popup off the screen.");
		try {
			// Gravity 0 at offset (-1, -1) against the decor view puts the 1x1 popup outside the
			// visible area. If showing throws, null is returned and no popup is kept.
			popupWindow.showAtLocation(window.getDecorView(), 0, -1, -1);
		} catch (Exception e) {
			return null;
		}
		return popupWindow;
	}

	public final void dismiss() {
		if (this.hostContext == null || this.popupWindow == null) {
			return;
		}
		// On a destroyed Activity the popup is not dismissed, but both references are still
		// cleared below.
		if (!(this.hostContext instanceof Activity) || !((Activity) this.hostContext).isDestroyed()) {
			if (this.popupWindow.isShowing()) {
				this.popupWindow.dismiss();
			}
		}
		this.hostContext = null;
		this.popupWindow = null;
	}

	public final void show(Context context, View view) {
		if (VersionChecker.isSupported() && !VersionChecker.isBlocked()) {
			// Clearing any earlier popup first means at most one popup exists per helper.
			dismiss();
			this.popupWindow = showOffscreenPopup(context, view);
			// The context is only kept while a popup is shown
			if (this.popupWindow == null) {
				context = null;
			}
			this.hostContext = context;
		}
	}
}
