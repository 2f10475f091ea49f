/*
 * View contract for the QR code screen, adding click handlers for close, flash, share, profile,
 * reader and import buttons.
 */
package unnamed;

import android.view.View;

public interface QRCodeView2 extends ViewHost, QRCodeActions {

    void onCloseButtonClicked(View view);

    void onFlashButtonClicked(View view);

    void onShareButtonClicked(View view);

    void onQRCodeProfileButtonClicked(View view);

    void onQRCodeReaderButtonClicked(View view);

    void onImportButtonClicked(View view);
}
