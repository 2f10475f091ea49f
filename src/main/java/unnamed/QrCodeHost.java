package unnamed;

/**
 * Marker for the activity hosting the QR profile and reader pages; the pages cast to it in onAttach.
 */
public interface QrCodeHost {
}
