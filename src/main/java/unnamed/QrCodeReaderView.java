/*
 * The one callback the reader presenter uses to register itself with its view.
 */
package unnamed;

public interface QrCodeReaderView extends ViewHost {
    void setPresenter(QrCodeReaderPresenter presenterBase);
}
