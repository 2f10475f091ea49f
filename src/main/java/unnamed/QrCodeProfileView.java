/*
 * Callbacks through which QrCodeProfilePresenter drives the QR profile fragment.
 */
package unnamed;

public interface QrCodeProfileView extends ViewHost {
    void pickColor();
    void setPresenter(QrCodeProfilePresenter presenter);
    void showNavigation();
}
