/*
 * Abstract base that holds the ten views of the QR scanner layout and the ChannelProfileState that
 * QrScannerBinding binds to them. The constructor only stores the views it receives. The 1 passed
 * to ViewDataBinding reserves one observed-object slot, which the subclass fills in setVariable.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyretra.ytb.base.ui.components.ElasticDragDismissFrameLayout;
import com.cyretra.ytb.ui.qr.camera.CameraSourcePreview;

public abstract class QrScannerBindingBase extends ViewDataBinding {

    @NonNull public final AppCompatImageView backButton;
    @NonNull public final ElasticDragDismissFrameLayout dismissLayout;
    @NonNull public final CameraSourcePreview cameraPreview;
    @NonNull public final AppCompatImageView flashButton;
    @NonNull public final AppCompatImageView importButton;
    @NonNull public final AppCompatImageView qrReaderButton;
    @NonNull public final AppCompatImageView profileButton;
    @NonNull public final AppCompatImageView shareButton;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ViewPager2 pager;
    /**
     * Set in QrScannerBinding.setVariable and read by both executeBindings and handleClick. While
     * it is null, every click is a no-op.
     */
    protected ChannelProfilePresenter.ChannelProfileState mViewModel;

    /**
     * Parameter order differs from field order in the middle: shareButton comes before
     * qrReaderButton and profileButton. Subclasses must follow this signature, not the field list.
     */
    protected QrScannerBindingBase(Object o, View view, AppCompatImageView backButton, ElasticDragDismissFrameLayout dismissLayout, CameraSourcePreview cameraPreview, AppCompatImageView flashButton, AppCompatImageView importButton, AppCompatImageView shareButton, AppCompatImageView qrReaderButton, AppCompatImageView profileButton, FrameLayout contentFrame, ViewPager2 pager) {
        super(o, view, 1);
        this.backButton = backButton;
        this.dismissLayout = dismissLayout;
        this.cameraPreview = cameraPreview;
        this.flashButton = flashButton;
        this.importButton = importButton;
        this.shareButton = shareButton;
        this.qrReaderButton = qrReaderButton;
        this.profileButton = profileButton;
        this.contentFrame = contentFrame;
        this.pager = pager;
    }
}
