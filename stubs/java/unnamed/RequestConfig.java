// Stands in for the Mobile Ads SDK's logged request configuration.
package unnamed;

public final class RequestConfig {
    public String appIdentifier;
    public String appVersion;
    public int mode;
}
