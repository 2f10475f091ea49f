package unnamed;

/**
 * Actions the QR screen offers to its permission helper (QRCodePermissions).
 */
public interface QRCodeActions {
}
