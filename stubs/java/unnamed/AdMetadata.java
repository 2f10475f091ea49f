// Stands in for the Mobile Ads SDK's ad metadata (passed to listeners, not read).
package unnamed;

public final class AdMetadata {
}
