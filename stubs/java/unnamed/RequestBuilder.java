// Stands in for the Mobile Ads SDK's logged-request builder: only the fields the request mutators write.
package unnamed;

public final class RequestBuilder {
    public String requestId;
    public final AdInfo adInfo = new AdInfo();
    public final RequestInfo requestInfo = new RequestInfo();

    public static final class AdInfo {
        public int adFormat;
        public final Response response = new Response();
    }

    public static final class Response {
        public String responseId;
    }

    public static final class RequestInfo {
        public String adUnitId;
        public RequestConfig requestConfig;
    }
}
