/*
 * Abstract base that holds a back button, a QRCodeView and a share button together with a
 * ProfileState model, which is exposed read-only through getViewModel. The 1 passed to
 * ViewDataBinding reserves one observed-object slot for a subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.ui.qr.view.QRCodeView;

public abstract class QrCodeBindingBase extends ViewDataBinding {

    @NonNull public final AppCompatImageView backButton;
    @NonNull public final QRCodeView qrCodeView;
    @NonNull public final AppCompatImageView shareButton;
    protected QrCodeProfilePresenter.ProfileState mViewModel;

    protected QrCodeBindingBase(Object o, View view, AppCompatImageView backButton, QRCodeView qrCodeView, AppCompatImageView shareButton) {
        super(o, view, 1);
        this.backButton = backButton;
        this.qrCodeView = qrCodeView;
        this.shareButton = shareButton;
    }

    @Nullable
    public final QrCodeProfilePresenter.ProfileState getViewModel() {
        return this.mViewModel;
    }

}
