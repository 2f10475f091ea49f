/*
 * Binds a ChannelState to a pager screen with a back button, two tab titles and a loading bar. The
 * title and subtitle are marked activated and selected by the state's tabIndex, and the loading
 * bar follows its visible flag. Clicks on the three views go through ClickListenerAdapter back
 * into handleClick, which calls the matching AnalyticsView method. Property changes set bits in
 * mDirtyFlags, and executeBindings updates only the views those bits cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.thirdparties.rtlviewpager.RtlViewPager;
import com.cyretra.ytb.R;

public final class ProgressPagerBinding extends ImageViewerBinding implements ClickListenerAdapter.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager has an id but no binding tag, so mapBindings finds it by id and places it at index
    // 5.
    sViewsWithIds.put(R.id.trackViewPager, 5);
  }

  private final CoordinatorLayout coordinatorLayout;

  private final AppCompatTextView titleText;

  private final AppCompatTextView subtitleText;

  private final View.OnClickListener titleClickListener;

  private final View.OnClickListener buttonClickListener;

  private final View.OnClickListener subtitleClickListener;

  private long mDirtyFlags = -1L;

  public ProgressPagerBinding(DataBindingComponent bindingComponent, View root) {
    // Indices: 0 root, 1 title, 2 back button, 3 subtitle, 4 loading bar, 5 pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProgressPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((AppCompatImageButton) bindings[2])
        , ((RtlViewPager) bindings[5])
        , ((ProgressBar) bindings[4]));
    this.backButton.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.titleText = (AppCompatTextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[3];
    this.subtitleText.setTag(null);
    this.loadingBar.setTag(null);
    setRootTag(root);
    // listeners
    this.titleClickListener = new ClickListenerAdapter(this, 1);
    this.buttonClickListener = new ClickListenerAdapter(this, 2);
    this.subtitleClickListener = new ClickListenerAdapter(this, 3);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.model) {
        return false;
    }
    // A value of another type throws ClassCastException. With null, both tabs are unselected, the
    // loading bar is visible and clicks do nothing.
    ChannelPresenter.ChannelState model = (ChannelPresenter.ChannelState) variable;
    // Observing the presenter as local field 0 routes its property changes through onFieldChange.
    updateRegistration(0, model);
    this.presenter = model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return setDirtyBit(fieldId);
    }
    return false;
  }

  // fieldId values come from the generated BR class
  private boolean setDirtyBit(int fieldId) {
    // Bits: 0x1 whole state, 0x2 field 70 for the title, 0x4 field 103 for the subtitle, 0x8 field
    // 77 for the loading bar, 0x10 full invalidation.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 70) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 103) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 77) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ChannelPresenter.ChannelState presenter = this.presenter;
    boolean presenterTabIndexInt1Int = false;
    int loadingBarVisibility;
    boolean presenterTabIndexInt0Int;

    if ((dirtyFlags & 0x1fL) != 0) {
        // the loading bar is only shown while loading
        loadingBarVisibility = (dirtyFlags & 0x19L) != 0 && presenter != null && !presenter.visible
            ? View.GONE : View.VISIBLE;
        // For example, tabIndex 0 selects only the title, 1 only the subtitle, and any other value
        // leaves both unselected.
        presenterTabIndexInt0Int = (dirtyFlags & 0x13L) != 0 && presenter != null && presenter.tabIndex == 0;
        if ((dirtyFlags & 0x15L) != 0 && presenter != null && presenter.tabIndex == 1) {
            presenterTabIndexInt1Int = true;
        }
    }
    else {
        // Unused defaults: with no dirty bits, none of the checks below pass.
        loadingBarVisibility = 0;
        presenterTabIndexInt0Int = false;
    }
    // The listeners never change, so they are attached only on the full-invalidation pass that the
    // constructor triggers.
    if ((dirtyFlags & 0x10L) != 0) {

        this.backButton.setOnClickListener(buttonClickListener);
        this.titleText.setOnClickListener(titleClickListener);
        this.subtitleText.setOnClickListener(subtitleClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // Each tab's mask pairs its own bit with 0x1 and 0x10, so a field 70 change (0x2) updates
        // only the title.
        BindingAdapters.setActivatedAndSelected(this.titleText, null, Boolean.valueOf(presenterTabIndexInt0Int));
    }
    if ((dirtyFlags & 0x15L) != 0) {

        BindingAdapters.setActivatedAndSelected(this.subtitleText, null, Boolean.valueOf(presenterTabIndexInt1Int));
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.loadingBar.setVisibility(loadingBarVisibility);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // The state and its view are read at click time, so a click before setVariable, or while the
    // view is null, does nothing.
    ChannelPresenter.ChannelState presenter = this.presenter;

    switch(sourceId) {
        case 1: {
            if (presenter != null) {
                // The cast throws ClassCastException if the presenter's view is not an
                // AnalyticsView.
                AnalyticsView presenterPresenterView = (AnalyticsView) presenter.presenter.view;

                if (presenterPresenterView != null) {
                    presenterPresenterView.selectFirstTab();
                }
            }
            break;
        }

        case 2: {
            if (presenter != null) {
                AnalyticsView presenterPresenterView = (AnalyticsView) presenter.presenter.view;

                if (presenterPresenterView != null) {
                    presenterPresenterView.showNavigation();
                }
            }
            break;
        }

        case 3: {
            if (presenter != null) {
                AnalyticsView presenterPresenterView = (AnalyticsView) presenter.presenter.view;

                if (presenterPresenterView != null) {
                    presenterPresenterView.selectSecondTab();
                }
            }
            break;
        }
    }
  }
}
