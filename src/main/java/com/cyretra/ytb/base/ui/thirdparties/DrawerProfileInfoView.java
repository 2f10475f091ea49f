package com.cyretra.ytb.base.ui.thirdparties;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.components.WindowInsetsFrameLayout;

/**
 * Sets its own height to the stable top inset (the status bar) plus the
 * default drawer header height, so the content is not covered by a
 * translucent status bar.
 */
public class DrawerProfileInfoView extends WindowInsetsFrameLayout {

  public DrawerProfileInfoView(final Context context) {
    this(context, null);
  }

  public DrawerProfileInfoView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawerProfileInfoView(final Context context, final AttributeSet attrs, final int theme) {
    super(context, attrs, theme);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // getRootWindowInsets() exists only from API 23. On older versions the height stays as
    // inflated.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      final WindowInsets insets = getRootWindowInsets();
      final ViewGroup.LayoutParams params = getLayoutParams();
      final Resources resources = getResources();
      final int defaultHeight = resources.getDimensionPixelSize(R.dimen.drawer_profile_info_height);
      // For example, a 24px stable top inset plus a 160px header gives 184px. This runs once per
      // attach, so later inset changes do not resize the view.
      params.height = insets.getStableInsetTop() + defaultHeight;
    }
  }

}
