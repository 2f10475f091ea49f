// Stands in for the Mobile Ads SDK's client registry: its client factory and its experiment flags.
package unnamed;

public final class AdsClient {
    private static final AdClientFactory clientFactory = new AdClientFactory();

    public static AdClientFactory getClientFactory() {
        return clientFactory;
    }

    public static ExperimentFlags getFlags() {
        return ExperimentFlags.getInstance();
    }
}
