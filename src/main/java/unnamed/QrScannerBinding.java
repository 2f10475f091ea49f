/*
 * Binds a ChannelProfileState to a QR scanner screen in which six image buttons forward their
 * clicks to the presenter's QRCodeView2. The flash button's image follows the state's expanded
 * flag. setVariable and property changes mark bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the lock. Bit 0x4 is set only by invalidateAll
 * and attaches the listeners, while any of the three bits refreshes the flash image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyretra.ytb.base.ui.components.ElasticDragDismissFrameLayout;
import com.cyretra.ytb.ui.qr.camera.CameraSourcePreview;
import com.cyretra.ytb.R;

public final class QrScannerBinding extends QrScannerBindingBase implements ClickListenerAdapter.ClickHandler {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id into slots 7 to 9, and the seven tagged views fill
        // slots 0 to 6.
        QrScannerBinding.sViewsWithIds.put(R.id.content_frame, 7);
        QrScannerBinding.sViewsWithIds.put(R.id.camera_preview, 8);
        QrScannerBinding.sViewsWithIds.put(R.id.view_pager, 9);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor then replaces this value with
     * the single bit 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries the id of one handleClick case: close 1, flash 2, import 3, share 4,
     * QR reader 5, profile 6.
     */
    @Nullable private final View.OnClickListener mCallbackClose;
    @Nullable private final View.OnClickListener mCallbackProfile;
    @Nullable private final View.OnClickListener mCallbackShare;
    @Nullable private final View.OnClickListener mCallbackQrReader;
    @Nullable private final View.OnClickListener mCallbackFlash;
    @Nullable private final View.OnClickListener mCallbackImport;

    public QrScannerBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Ten slots, matching the ten views passed to the base constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private QrScannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot-to-field mapping: 0 dismissLayout, 1 backButton, 2 flashButton, 3 importButton, 4
        // profileButton, 5 qrReaderButton, 6 shareButton, 7 contentFrame, 8 cameraPreview, 9
        // pager.
        super(dataBindingComponent, view, (AppCompatImageView) objects[1], (ElasticDragDismissFrameLayout) objects[0], (CameraSourcePreview) objects[8], (AppCompatImageView) objects[2], (AppCompatImageView) objects[3], (AppCompatImageView) objects[6], (AppCompatImageView) objects[5], (AppCompatImageView) objects[4], (FrameLayout) objects[7], (ViewPager2) objects[9]);
        // Tags are cleared only on views that mapBindings found by tag. The three id-mapped views
        // keep theirs.
        this.backButton.setTag(null);
        this.dismissLayout.setTag(null);
        this.flashButton.setTag(null);
        this.importButton.setTag(null);
        this.shareButton.setTag(null);
        this.qrReaderButton.setTag(null);
        this.profileButton.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings has non-null listeners to
        // attach.
        this.mCallbackClose = new ClickListenerAdapter(this, 1);
        this.mCallbackProfile = new ClickListenerAdapter(this, 6);
        this.mCallbackShare = new ClickListenerAdapter(this, 4);
        this.mCallbackQrReader = new ClickListenerAdapter(this, 5);
        this.mCallbackFlash = new ClickListenerAdapter(this, 2);
        this.mCallbackImport = new ClickListenerAdapter(this, 3);
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View clickedView) {
        // Every case follows the same pattern: read the current model, cast its presenter's view
        // to QRCodeView2, and call the matching handler with the clicked view. A null model, a
        // null view or an unknown id makes the click a no-op.
        switch (sourceId) {
            case 1: {
                ChannelProfilePresenter.ChannelProfileState presenterChannelProfileState = this.mViewModel;
                if (presenterChannelProfileState != null) {
                    final QRCodeView2 qrCodeView2 = (QRCodeView2) presenterChannelProfileState.presenter.view;
                    if (qrCodeView2 != null) {
                        qrCodeView2.onCloseButtonClicked(clickedView);
                    }
                    break;
                }
                break;
            }
            case 2: {
                ChannelProfilePresenter.ChannelProfileState presenterChannelProfileState = this.mViewModel;
                if (presenterChannelProfileState != null) {
                    final QRCodeView2 qrCodeView2 = (QRCodeView2) presenterChannelProfileState.presenter.view;
                    if (qrCodeView2 != null) {
                        qrCodeView2.onFlashButtonClicked(clickedView);
                    }
                    break;
                }
                break;
            }
            case 3: {
                ChannelProfilePresenter.ChannelProfileState presenterChannelProfileState = this.mViewModel;
                if (presenterChannelProfileState != null) {
                    final QRCodeView2 qrCodeView2 = (QRCodeView2) presenterChannelProfileState.presenter.view;
                    if (qrCodeView2 != null) {
                        qrCodeView2.onImportButtonClicked(clickedView);
                    }
                    break;
                }
                break;
            }
            case 4: {
                ChannelProfilePresenter.ChannelProfileState presenterChannelProfileState = this.mViewModel;
                if (presenterChannelProfileState != null) {
                    final QRCodeView2 qrCodeView2 = (QRCodeView2) presenterChannelProfileState.presenter.view;
                    if (qrCodeView2 != null) {
                        qrCodeView2.onShareButtonClicked(clickedView);
                    }
                    break;
                }
                break;
            }
            case 5: {
                ChannelProfilePresenter.ChannelProfileState presenterChannelProfileState = this.mViewModel;
                if (presenterChannelProfileState != null) {
                    final QRCodeView2 qrCodeView2 = (QRCodeView2) presenterChannelProfileState.presenter.view;
                    if (qrCodeView2 != null) {
                        qrCodeView2.onQRCodeReaderButtonClicked(clickedView);
                    }
                    break;
                }
                break;
            }
            case 6: {
                ChannelProfilePresenter.ChannelProfileState presenterChannelProfileState = this.mViewModel;
                if (presenterChannelProfileState != null) {
                    final QRCodeView2 qrCodeView2 = (QRCodeView2) presenterChannelProfileState.presenter.view;
                    if (qrCodeView2 != null) {
                        qrCodeView2.onQRCodeProfileButtonClicked(clickedView);
                    }
                    break;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
        switch (n) {
            case 0: {
                return onChangeViewModel(n2);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final int n) {
        // Id 0 (whole model) sets 0x1, and id 7 sets 0x2. Both feed only the flash image. Any
        // other id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Only BR.model is accepted, and any other variable returns false without changes.
        if (variableId != BR.model) {
            return false;
        }
        final ChannelProfilePresenter.ChannelProfileState mViewModel = (ChannelProfilePresenter.ChannelProfileState) o;
        // Moves observer slot 0 onto the new model, so property changes of the previous model no
        // longer arrive.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0;
        // Snapshot and clear happen under the lock, so bits set concurrently are kept for the next
        // pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ChannelProfilePresenter.ChannelProfileState mViewModel = this.mViewModel;
        int n = 0;
        // The flash image is one drawable when expanded is true and another when it is false. It
        // stays 0 when the model is null.
        if ((0x7L & mDirtyFlags) != 0x0L) {
            if (mViewModel != null) {
                if (mViewModel.expanded) {
                    n = 2131230897;
                } else {
                    n = 2131230896;
                }
            }
        }
        // Listeners are attached only on the 0x4 pass from invalidateAll. For example, a
        // property-7 change sets 0x2, which matches 0x7, so the flash image is reset, but it does
        // not match 0x4.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.backButton.setOnClickListener(this.mCallbackClose);
            this.flashButton.setOnClickListener(this.mCallbackFlash);
            this.importButton.setOnClickListener(this.mCallbackImport);
            this.shareButton.setOnClickListener(this.mCallbackShare);
            this.qrReaderButton.setOnClickListener(this.mCallbackQrReader);
            this.profileButton.setOnClickListener(this.mCallbackProfile);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            BindingAdapters.setImageRes(this.flashButton, n);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only 0x4, which is also inside the 0x7 mask, so
            // both blocks of executeBindings run.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // A non-zero value means some change has not yet been applied by executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
