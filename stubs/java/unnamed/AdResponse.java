// Stands in for the Mobile Ads SDK's ad response: only the response id the request log reads.
package unnamed;

public final class AdResponse {
    public Metadata metadata;

    public static final class Metadata {
        public Info info;
    }

    public static final class Info {
        public String id;
    }
}
