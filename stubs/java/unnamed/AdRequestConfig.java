// Stands in for the Mobile Ads SDK's ad request configuration.
package unnamed;

public final class AdRequestConfig {
    public String appIdentifier;
    public String appVersion;
    public boolean debugEnabled;
}
