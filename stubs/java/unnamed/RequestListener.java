// Stands in for the Mobile Ads SDK's request stage listener.
package unnamed;

public interface RequestListener {
    void onRequest(String requestId);

    void onWill(EventKey eventKey, String requestId);

    void onDid(EventKey eventKey, String requestId);

    void onFailed(EventKey eventKey, String requestId, Throwable throwable);
}
