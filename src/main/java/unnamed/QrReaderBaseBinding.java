/*
 * Typed view holder for a QR reader layout's binding: a container frame, the reader overlay and
 * the target finder, plus a protected ReaderState a subclass stores. The constructor reserves one
 * observable slot and assigns the views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.ui.qr.view.QRCodeReaderOverlay;
import com.cyretra.ytb.ui.qr.view.QRCodeTargetFinder;

public abstract class QrReaderBaseBinding extends ViewDataBinding {
  protected QrCodeReaderPresenter.ReaderState mViewModelState;

  public final FrameLayout container;

  public final QRCodeReaderOverlay overlay;

  public final QRCodeTargetFinder targetFinder;

  protected QrReaderBaseBinding(Object _bindingComponent, View _root,
      FrameLayout container, QRCodeReaderOverlay overlay, QRCodeTargetFinder targetFinder) {
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.overlay = overlay;
    this.targetFinder = targetFinder;
  }
}
