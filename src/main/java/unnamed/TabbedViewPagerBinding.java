/*
 * Abstract base for a binding over a toolbar, a TabLayout and a ViewPager2, with a protected vm
 * slot for a ColorPickerViewModel.ColorPickerState; the constructor stores the three views and
 * reserves one observable slot.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedViewPagerBinding extends ViewDataBinding {
  protected ColorPickerViewModel.ColorPickerState vm;
  public final TabLayout tabLayout;
  public final Toolbar toolbar;
  public final ViewPager2 viewPager;

  protected TabbedViewPagerBinding(
      Object bindingComponent, View root, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
    super(bindingComponent, root, 1);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
