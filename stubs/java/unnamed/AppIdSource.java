// Stands in for the Mobile Ads SDK's application id source: the app is not registered with an ad service, so its id is empty.
package unnamed;

public final class AppIdSource {
    public static String get() { return ""; }
}
