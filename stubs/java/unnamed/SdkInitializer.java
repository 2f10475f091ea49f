// Stands in for the Mobile Ads SDK's lazy initialisation: a plain stand-in with nothing to set up.
package unnamed;

public final class SdkInitializer {
    public static void initialize() {}
}
