/*
 * A QR reader screen whose fragment holds only the MVP wiring. newInstance attaches an empty
 * arguments bundle. createPresenter builds a QrCodeReaderPresenter that registers itself through
 * setPresenter. The hosting context must implement QrCodeHost, which is kept only between onAttach
 * and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class QrCodeReaderFragment extends BaseMvpFragment implements QrCodeReaderView {
    private QrCodeHost host;

    public static QrCodeReaderFragment newInstance() {
        Bundle bundle = new Bundle();
        QrCodeReaderFragment qrCodeReaderFragment = new QrCodeReaderFragment();
        qrCodeReaderFragment.setArguments(bundle);
        return qrCodeReaderFragment;
    }

    @Override
    public final String getTitle() {
        return "QRCodeReaderMvpView";
    }

    @Override
    public final int getLayoutResId() {
        return 2131624027;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the activity does not implement QrCodeHost.
        this.host = (QrCodeHost) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onDestroyView() {
        // Released before super so no reference to the activity outlives the view.
        this.host = null;
        super.onDestroyView();
    }

    @Override
    public final void setPresenter(QrCodeReaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final LifecycleView createPresenter(Context context) {
        // The constructor calls setPresenter(this), which fills this.presenter.
        return new QrCodeReaderPresenter(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
