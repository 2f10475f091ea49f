/*
 * Binds a RatingPresenter.RatingChangeHandler to the rating layout: the handler's listener()
 * result is attached to ratingBarFirst, and the submit, cancel and skip buttons report to the
 * presenter's view through handleClick. setVariable registers the handler as observable slot 0 and
 * sets bit 0, invalidateAll sets bit 1, and executeBindings applies whatever those bits select.
 * The title text comes from a string resource and is set only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RatingBinding extends RatingBaseBinding implements ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions and take slots 6 to 12, after the tagged slots 0
        // to 5.
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingTitle, 6);
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingsContainer, 7);
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingBarFirst, 8);
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingBarSecond, 9);
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingBarThird, 10);
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingBarFourth, 11);
        sViewsWithIds.put(com.cyretra.ytb.R.id.ratingBarFifth, 12);
    }
    // views
    private final LinearLayoutCompat mboundView0;
    /**
     * Click adapters and their handleClick ids: mCallback5 id 1 on submit, mCallback6 id 2 on
     * cancel, mCallback7 id 3 on skip.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public RatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the view with id ratingTitle, is passed as ratingSubtitle while the ratingTitle
        // field gets tagged slot 2; likewise ratingBarFirst gets slot 1 and the bars with ids
        // ratingBarFirst to ratingBarFifth fill ratingBarSecond to ratingBarSixth.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatRatingBar) bindings[1]
            , (AppCompatRatingBar) bindings[8]
            , (AppCompatRatingBar) bindings[9]
            , (AppCompatRatingBar) bindings[10]
            , (AppCompatRatingBar) bindings[11]
            , (AppCompatRatingBar) bindings[12]
            , (AppCompatButton) bindings[5]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the layout tags of the six tagged views, slots 0 to 5.
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.ratingTitle.setTag(null);
        this.ratingBarFirst.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListenerAdapter(this, 2);
        mCallback7 = new ClickListenerAdapter(this, 3);
        mCallback5 = new ClickListenerAdapter(this, 1);
        // Full rebind, so listeners and the title text are set even when no handler has been
        // bound.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    private boolean markDirtyForField(int fieldId) {
		switch (fieldId) {
			case 0 : {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		// Any property id other than 0 is ignored, so only a report that the whole handler changed
		// sets bit 0 and refreshes the rating bar listener.
		return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirtyForField(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        RatingPresenter.RatingChangeHandler viewModel = (RatingPresenter.RatingChangeHandler) variable;
        // Moves slot 0 to the new handler; the dirty bit and rebind request that follow make the
        // next pass re-read listener().
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock so a change made during binding triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingPresenter.RatingChangeHandler viewModel = mViewModel;
        RatingBar.OnRatingBarChangeListener viewModelListener = null;
        // 0x3 is bit 0 (handler set or changed) or bit 1 (full rebind). With no handler
        // viewModelListener stays null, and setting null clears the rating bar's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.listener()
                viewModelListener = viewModel.listener();
            }
        }
        // Bit 1 alone: the click listeners and the linked title text never depend on the handler,
        // so they are applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback6);
            BindingAdapters.setLinkedText(this.ratingTitle, this.ratingTitle.getResources().getString(2131886376), false);
            this.skipButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ratingBarFirst.setOnRatingBarChangeListener(viewModelListener);
        }
    }
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Dispatches on the adapter id; each case reads mViewModel once and does nothing when it
        // is null.
        switch(callbackArg_0) {
            // Id 2, cancel: shows the view's error state, only if the presenter has a view.
            case 2: {
                // localize variables for thread safety
                // viewModel
                RatingPresenter.RatingChangeHandler viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    RatingView viewModelPresenterView = (RatingView) viewModel.presenter.view;
                    if (viewModelPresenterView != null) {
                        viewModelPresenterView.showError();
                    }
                }
                break;
            }
            // Id 3, skip: calls showLoading on the presenter's view.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RatingPresenter.RatingChangeHandler viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ((RatingView) viewModel.presenter.view).showLoading();
                }
                break;
            }
            // Id 1, submit: calls hideLoading on the presenter's view.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RatingPresenter.RatingChangeHandler viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ((RatingView) viewModel.presenter.view).hideLoading();
                }
                break;
            }
        }
    }
}
