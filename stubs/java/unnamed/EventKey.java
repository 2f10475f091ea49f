// Stands in for the Mobile Ads SDK's request stage keys.
package unnamed;

public enum EventKey {
    SIGNALS, RENDERER
}
