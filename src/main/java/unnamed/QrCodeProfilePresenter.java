/*
 * Presenter for the QR profile screen. It keeps the channel and thumbnail URLs in an observable
 * ProfileState that the data binding reads as its "model" variable. The constructor wires itself
 * into the view. The URLs are then copied from the args bundle in onViewCreated, and
 * onBindingCreated hands the state to the binding.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class QrCodeProfilePresenter extends BasePresenter<QrCodeProfileView> {
    private final ProfileState state;

    public QrCodeProfilePresenter(QrCodeProfileView qrCodeProfileView) {
        this.view = qrCodeProfileView;
        // setPresenter runs before state is assigned, so the view must not reach the state from
        // inside that call.
        qrCodeProfileView.setPresenter(this);
        this.state = new ProfileState();
    }

    @Override
    public final void onViewCreated(Bundle viewState, Bundle args) {
        super.onViewCreated(viewState, args);
        // With null args the state keeps its previous URLs. Each URL is written only when present
        // and different. For example, if thumbnailUrl "a" is already stored and "a" arrives again,
        // the write and the notification are both skipped.
        if (args != null) {
            String channelUrl = args.getString("channelUrl");
            String thumbUrl = args.getString("thumbnailUrl");
            if (channelUrl != null) {
                ProfileState profileState = state;
                if (!CommonUtils.equalsSafe(profileState.channelUrl, channelUrl)) {
                    profileState.channelUrl = channelUrl;
                }
            }
            if (thumbUrl != null) {
                ProfileState profileState = state;
                if (!CommonUtils.equalsSafe(profileState.thumbnailUrl, thumbUrl)) {
                    profileState.thumbnailUrl = thumbUrl;
                    // Tell the binding that the thumbnail changed
                    profileState.notifyPropertyChanged(71);
                }
            }
        }
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D d) {
        super.onBindingCreated(d);
        // Hands the state to the binding through setVariable.
        d.setVariable(BR.model, this.state);
    }
    /**
     * An inner class, so presenter points at the owning QrCodeProfilePresenter. Binding
     * expressions can reach it as model.presenter, while the public URL fields are read directly.
     */
    public final class ProfileState extends BaseObservable {
        public final QrCodeProfilePresenter presenter = QrCodeProfilePresenter.this;
        public String channelUrl;
        public String thumbnailUrl;

        ProfileState() {
        }
    }
}
