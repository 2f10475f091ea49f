/*
 * Presenter for the QR reader screen. It registers itself with its view on construction and
 * exposes an observable ReaderState, with no fields, as the binding's "model" variable.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class QrCodeReaderPresenter extends BasePresenter<QrCodeReaderView> {
    private final ReaderState state;

    QrCodeReaderPresenter(QrCodeReaderView qrCodeReaderView) {
        this.view = qrCodeReaderView;
        // Called before state exists, so setPresenter must not reach into the state.
        qrCodeReaderView.setPresenter(this);
        this.state = new ReaderState();
    }

    @Override
    public final void onViewCreated(Bundle viewState, Bundle args) {
        super.onViewCreated(viewState, args);
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D d) {
        super.onBindingCreated(d);
        // Hands the empty state to the binding through setVariable.
        d.setVariable(BR.model, this.state);
    }
    public final class ReaderState extends BaseObservable {
        ReaderState() {
        }
    }
}
