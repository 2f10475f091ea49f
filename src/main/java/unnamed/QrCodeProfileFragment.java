/*
 * Shows a channel's QR code and lets the user change its background colour, either through the
 * colour picker or at random. newInstance stores the channel and thumbnail URLs as arguments, and
 * createPresenter builds a QrCodeProfilePresenter, whose constructor calls setPresenter back on
 * this fragment. Both colour paths change the binding's qrCodeView and then redraw it through
 * refreshView. The hosting context must implement QrCodeHost, which is held only between onAttach
 * and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyretra.ytb.ui.colorpicker.ColorPickerActivity;

public final class QrCodeProfileFragment extends BaseMvpFragment implements QrCodeProfileView {
    private QrCodeHost host;

    /**
     * The bundle keys match the ones QrCodeProfilePresenter.onViewCreated reads from its args.
     */
    public static QrCodeProfileFragment newInstance(String channelUrl, String thumbnailUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("channelUrl", channelUrl);
        bundle.putString("thumbnailUrl", thumbnailUrl);
        QrCodeProfileFragment qrCodeProfileFragment = new QrCodeProfileFragment();
        qrCodeProfileFragment.setArguments(bundle);
        return qrCodeProfileFragment;
    }

    /**
     * Both colour changes end here, so the QR view is invalidated and the code is drawn again with
     * the new background.
     */
    private void refreshView() {
        QrCodeBindingBase qrCodeBindingBase = (QrCodeBindingBase) this.binding;
        qrCodeBindingBase.qrCodeView.invalidate();
        qrCodeBindingBase.qrCodeView.drawQrCode();
    }

    @Override
    public final int getLayoutResId() {
        return 2131624026;
    }

    @Override
    public final String getTitle() {
        return "QRCodeProfileMvpView";
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Color chosen in the color picker
        if (i == 0 && i2 == -1) {
            QrCodeBindingBase qrCodeBindingBase = (QrCodeBindingBase) this.binding;
            qrCodeBindingBase.qrCodeView.setBackgroundColor(intent.getIntExtra("color", qrCodeBindingBase.qrCodeView.getBackgroundColor()));
            refreshView();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the activity does not implement QrCodeHost.
        this.host = (QrCodeHost) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the fragment keeps no reference to its host once the view is
        // gone.
        this.host = null;
        super.onDestroyView();
    }

    @Override
    public final LifecycleView createPresenter(Context context) {
        // The presenter's constructor calls setPresenter(this), so this.presenter is already set
        // when the method returns.
        return new QrCodeProfilePresenter(this);
    }

    @Override // unnamed.QrCodeProfileView
    public final void pickColor() {
        // Starts the picker seeded with the current background; the chosen colour comes back
        // through onActivityResult.
        ColorPickerActivity.start(this, ((QrCodeBindingBase) this.binding).qrCodeView.getBackgroundColor());
    }

    @Override // unnamed.QrCodeProfileView
    public final void setPresenter(QrCodeProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // unnamed.QrCodeProfileView
    public final void showNavigation() {
        ((QrCodeBindingBase) this.binding).qrCodeView.pickRandomBackgroundColor();
        refreshView();
    }
}
