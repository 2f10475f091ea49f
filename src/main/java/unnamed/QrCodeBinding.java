/*
 * Binds a QrCodeProfilePresenter.ProfileState to a QR code screen: the state's channel URL goes to
 * the QR code view and its thumbnail URL is loaded into the image view held as shareButton.
 * setVariable registers the state as observable slot 0, property changes set bits in mDirtyFlags
 * through onFieldChange, and executeBindings later applies only the parts those bits select. A tap
 * and a long press on the QR code view go through listener adapters to handleClick and
 * handleLongClick, which call the presenter's view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.ui.qr.view.QRCodeView;

public final class QrCodeBinding extends QrCodeBindingBase implements ClickListenerAdapter.ClickHandler, LongClickListenerAdapter.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3, the view with id qrLogo, has no expressions and is found by id only; slots 0 to
        // 2 are the tagged root, QR code view and image view.
        sViewsWithIds.put(com.cyretra.ytb.R.id.qrLogo, 3);
    }
    // views
    private final LinearLayoutCompat mboundView0;
    /**
     * The long-click adapter carries id 2 and the click adapter id 1, but neither handler below
     * branches on an id.
     */
    private final View.OnLongClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    // bit 0: view model, bit 1: field 71, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[3]
            , (QRCodeView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCodeView.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new LongClickListenerAdapter(this, 2);
        mCallback11 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit; masks 0x5 and 0x7 both contain it, so both URLs and
                // the listeners are bound on the next pass.
                mDirtyFlags = 0x4L;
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

    /**
     * Property id 71 sets 0x2, which only the thumbnail mask 0x7 contains, so that change reloads
     * the image without touching the QR code; id 0 marks the whole state as changed.
     */
    private boolean markDirtyForField(int fieldId) {
		switch (fieldId) {
			case 0 : {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}			case 71 : {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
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
        QrCodeProfilePresenter.ProfileState viewModel = (QrCodeProfilePresenter.ProfileState) variable;
        // Moves observable slot 0 to the new state so its property changes reach onFieldChange,
        // then marks the model bit and schedules a rebind.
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
        // Copied and cleared under the lock so a change made during binding starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelUrl = null;
        java.lang.String viewModelThumbnailUrl = null;
        QrCodeProfilePresenter.ProfileState viewModel = mViewModel;

        // Example: after setVariable the flags are 0x1, which passes both 0x7 and 0x5, so both
        // URLs are read; after property 71 alone the flags are 0x2, so only thumbnailUrl is read,
        // and channelUrl stays null but is not applied.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.thumbnailUrl;
                }
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.channelUrl
                    viewModelChannelUrl = viewModel.channelUrl;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.qrCodeView.setOnClickListener(mCallback11);
            this.qrCodeView.setOnLongClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setQrUrl(this.qrCodeView, viewModelChannelUrl);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same resource drawable is given for two of loadImage's arguments.
            BindingAdapters.loadImage(this.shareButton, viewModelThumbnailUrl, null, getDrawableFromResource(shareButton, 2131230882), getDrawableFromResource(shareButton, 2131230882), 0, true, true, null);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {

        // localize variables for thread safety
        // viewModel
        QrCodeProfilePresenter.ProfileState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The tap does nothing unless both the state and its presenter's view exist.
        if (viewModelJavaLangObjectNull && viewModel.presenter.view != null) {



            ((QrCodeProfileView) viewModel.presenter.view).showNavigation();
        }
    }
    @Override
    public final boolean handleLongClick(View callbackArg_1) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        QrCodeProfilePresenter.ProfileState viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Returns true, consuming the long press, whenever a state is bound, even if the presenter
        // has no view; with no state it returns false and the press is not consumed.
        if (viewModelJavaLangObjectNull) {

            if (viewModel.presenter.view != null) {
                ((QrCodeProfileView) viewModel.presenter.view).pickColor();
            }
            return true;
        }
        return false;
    }
}
